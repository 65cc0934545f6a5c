/*
 * Edits a profile: avatar, nickname and sex, with the phone number shown masked and read-only.
 * Injection in onAttach supplies the presenter, and showPassenger fills the form from a loaded
 * PassengerEntity. Edits collect in a shared params map: the nickname comes from the text watcher,
 * and sex and uuid are added at save time. With no new avatar, save sends the map straight to
 * updateProfile. Otherwise it calls loadName with the avatar path, and showNickname later adds its
 * value as face before calling updateProfile. Avatar picking goes through a source dialog, then a
 * permission check, then PictureSelector with Luban compression.
 */
package com.zenmevex.passenger.module.person;

import android.Manifest;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.AuthBaseActivity;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.data.entity.PassengerEntity;
import com.zenmevex.passenger.util.EmojiInputFilter;
import com.zenmevex.passenger.util.MaxLengthFilter;
import com.zenmevex.passenger.util.PhoneUtil;
import com.zenmevex.passenger.view.dialog.PhotoSelectorDialog;
import com.zenmevex.passenger.view.dialog.SexDialog;
import com.zenmevex.utils.ImageLoader;
import com.zenmevex.view.HeadView;
import com.zenmevex.view.base.AlertDialogBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class PersonFragment extends AuthBaseActivity implements PersonView, TextWatcher {


    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.head_view)
    HeadView headView;
    /**
     * 1 means male and 2 means female, matching selectMale, selectFemale and showPassenger's label
     * choice; the default is male.
     */
    private int sex = 1;
    /**
     * Accumulates request fields across calls and is never cleared in this class, so keys set
     * earlier, such as nickName and face, stay in place for later saves.
     */
    private HashMap<String, Object> params = new HashMap<>();
    /**
     * Set by showAvatar whenever a new image is chosen; a non-empty value makes save call loadName
     * instead of updateProfile.
     */
    private String avatarPath;
    /**
     * Filled from the loaded profile in showPassenger and sent as passengerUuid on save; it is
     * null until that profile arrives.
     */
    private String passengerUuid;
    PersonPresenter presenter;
    /**
     * Kept so that an earlier permission prompt can be dismissed before a new one is shown.
     */
    AlertDialogBuilder permissionDialog;


    private void selectFemale() {
        sex = 2;
        tvSex.setText(getString(R.string.sex_female));
    }

    private void onSaveClick(View v) {
        save();
    }

    public static PersonFragment newInstance() {
        Bundle args = new Bundle();
        PersonFragment fragment = new PersonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A blank or whitespace-only name stops the save with a message. The name is not copied here;
     * it reaches params only through afterTextChanged.
     */
    private void save() {
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            showMessage("昵称不能为空");
            return;
        }
        params.put("sex", sex);
        params.put("passengerUuid", passengerUuid);
        if (TextUtils.isEmpty(avatarPath)) {
            // With no new avatar, params is sent directly; otherwise loadName is called with the
            // avatar path, and updateProfile is not called from here.
            presenter.updateProfile(params);
        } else {
            presenter.loadName(avatarPath);
        }
    }


    /**
     * 相册选择
     */
    private void pickFromAlbum() {
        // Opens the gallery for one image. The compress engine runs Luban on the picked Uris and
        // reports each compressed file path back to the selector.
        PictureSelector.create(PersonFragment.this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .setImageEngine(com.zenmevex.passenger.util.ImageLoader.getInstance())
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        // Luban leaves files smaller than the ignoreBy threshold of 100 KB
                        // uncompressed.
                        Luban.with(context).load(source).ignoreBy(100).setCompressListener(new OnNewCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(String source, File compressFile) {
                                if (call != null) {
                                    call.onCallback(source, compressFile.getAbsolutePath());
                                }
                            }

                            @Override
                            public void onError(String source, Throwable e) {
                                if (call != null) {
                                    // A failure still answers the callback, with null in place of
                                    // a compressed path.
                                    call.onCallback(source, null);
                                }
                            }
                        }).launch();
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Only the first result is read, and with setMaxSelectNum(1) there is at
                        // most one. The compressed path, not the original, becomes the avatar.
                        String path = result.get(0).getCompressPath();
                        showAvatar(path);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 相机选择
     */
    private void takePhoto() {
        // Works like pickFromAlbum but captures a new photo with the camera; compression and
        // result handling are the same.
        PictureSelector.create(PersonFragment.this)
                .openCamera(SelectMimeType.ofImage())
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        Luban.with(context).load(source).ignoreBy(100).setCompressListener(new OnNewCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(String source, File compressFile) {
                                if (call != null) {
                                    call.onCallback(source, compressFile.getAbsolutePath());
                                }
                            }

                            @Override
                            public void onError(String source, Throwable e) {
                                if (call != null) {
                                    call.onCallback(source, null);
                                }
                            }
                        }).launch();
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        String path = result.get(0).getCompressPath();
                        showAvatar(path);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 检查权限，未授权时先弹出提示框
     * source:1fromAlbum，2fromCamera
     */
    private void checkPermissionAndPick(final int source) {
        // Both the storage-write and camera permissions must be granted before either source
        // opens, even for the album.
        final String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (XXPermissions.isGranted(getActivity(), perms)) {
            // Source 1 opens the album and 2 the camera; any other value does nothing.
            if (source == 1) {
                //相册选择
                pickFromAlbum();
            }
            if (source == 2) {
                //相机选择
                takePhoto();
            }
        } else {
            // Dismisses an earlier prompt so that repeated taps do not stack dialogs.
            if (null != permissionDialog) {
                permissionDialog.dismiss();
            }
            // Confirming does not request the permissions here; onPermissionConfirmed closes the
            // dialog and opens the picker directly.
            permissionDialog = new AlertDialogBuilder(getActivity())
                    .build()
                    .setTitle(getString(R.string.permission_title))
                    .setContent(getString(R.string.permission_sdcard))
                    .setConfirmButton("去授权", (d) -> onPermissionConfirmed(source, d))
                    .setCancelButton("不授权", d -> d.dismiss())
                    .show();
        }
    }

    private void onPermissionConfirmed(int source, AlertDialogBuilder dialog) {
        dialog.dismiss();
        if (source == 1) {
            //相册选择
            pickFromAlbum();
        }
        if (source == 2) {
            //相机选择
            takePhoto();
        }
    }

    /**
     * 选择照片
     * type:1fromAlbum，2fromCamera
     */
    private void onAvatarSourceSelected(PhotoSelectorDialog.PhotoSource source) {
        // Maps FROM_ALBUM to 1 and TAKE_PHOTO to 2; any other source returns before the permission
        // check.
        int type = 0;
        if (source == PhotoSelectorDialog.PhotoSource.FROM_ALBUM) {
            type = 1;
        } else if (source == PhotoSelectorDialog.PhotoSource.TAKE_PHOTO) {
            type = 2;
        } else {
            return;
        }
        checkPermissionAndPick(type);
    }

    private void selectMale() {
        sex = 1;
        tvSex.setText(getString(R.string.sex_male));
    }

    public void showAvatar(String path) {
        // The path is stored before loading, so the next save takes the avatar route even if
        // displaying the image fails.
        this.avatarPath = path;
        ImageLoader.getInstance()
                .with(getContext())
                .loadUrl(path)
                .placeholder(R.drawable.avatar_default)
                .transform(new CropCircleTransformation(Glide.get(getContext()).getBitmapPool()))
                .into(imgAvatar);
    }

    @Override
    public void showNickname(String value) {
        // Adds the value to the shared params as face and saves at once, so the nickname and sex
        // collected earlier go out in the same request.
        params.put("face", value);
        presenter.updateProfile(params);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Keeps the trimmed text: "  Ann " is stored as "Ann", and an entry of only spaces is
        // stored as an empty string.
        if (s.toString().trim().length() > 0) {
            params.put("nickName", s.toString().trim());
        } else {
            params.put("nickName", "");
        }
    }

    @Override
    public void showSaveSuccess() {
        // Reports success through the error-message helper, then finishes the host activity.
        showError(R.string.save_success);
        getActivity().finish();
    }

    @Override
    public void showPassenger(PassengerEntity entity) {
        ImageLoader.getInstance()
                .with(getContext())
                .loadUrl(entity.getFace())
                .placeholder(R.drawable.avatar_default)
                .transform(new CropCircleTransformation(Glide.get(getContext()).getBitmapPool()))
                .into(imgAvatar);
        // A nickname equal to the not_name placeholder is treated as absent: the field is cleared
        // and the placeholder becomes the hint.
        if (!TextUtils.isEmpty(entity.getNickname()) && !getString(R.string.not_name).equals(entity.getNickname())) {
            etName.setText(entity.getNickname());
        } else {
            etName.setText("");
            etName.setHint(getString(R.string.not_name));
        }
        // Moves the cursor to the end of whatever text was set, which is position 0 when the field
        // was cleared.
        etName.setSelection(etName.getText().toString().length());

        if (entity.getSex() != null) {
            // The sex string is parsed as an integer; 1 shows male and every other number shows
            // female. A non-numeric string throws NumberFormatException.
            sex = Integer.parseInt(entity.getSex());
            if (sex == 1) {
                tvSex.setText(getString(R.string.sex_male));
            } else {
                tvSex.setText(getString(R.string.sex_female));
            }
        }

        // Only the masked number is displayed; the raw phone number is not stored in a field.
        tvPhone.setText(PhoneUtil.maskPhone(entity.getMobile()));
        this.passengerUuid = entity.getUuid();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each attach builds a new component with this object as the view and injects into it.
        DaggerPersonComponent.builder()
                .appComponent(Application.getComponent())
                .personModule(new PersonModule(this))
                .build()
                .inject(this);
    }

    @OnClick({R.id.tv_head, R.id.ll_sex, R.id.et_name, R.id.ll_phone, R.id.img_avatar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_name:
                etName.setFocusable(true);
                break;
            case R.id.ll_sex:
                // The dialog opens with the current sex selected, and its callbacks update both
                // the sex field and the label.
                new SexDialog(getContext())
                        .create()
                        .setGender(sex)
                        .setMaleListener(() -> selectMale())
                        .setFemaleListener(() -> selectFemale())
                        .show();
                break;
            case R.id.ll_phone://手机号码
                // The phone row offers no editing; it only shows a message.
                showError(R.string.if_change_mobile);
                break;
            case R.id.img_avatar:
            case R.id.tv_head:
                // The avatar image and the header label both open the source chooser.
                new PhotoSelectorDialog(getActivity(), source -> onAvatarSourceSelected(source)).show();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_person, container, false);
        rootView = view;
        ButterKnife.bind(this, view);
        etName.addTextChangedListener(this);
        // Limits the nickname with MaxLengthFilter(20) and EmojiInputFilter, applied in that
        // order.
        etName.setFilters(new InputFilter[]{
                new MaxLengthFilter(20),
                new EmojiInputFilter(),
        });

        // The HeadView's right-hand action acts as the save button.
        headView.findViewById(R.id.tx_head_right).setOnClickListener(v -> onSaveClick(v));
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps the presenter's lifecycle in step with this screen.
        presenter.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }
}
