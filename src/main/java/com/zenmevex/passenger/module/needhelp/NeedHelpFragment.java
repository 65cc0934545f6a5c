/*
 * Shows the help or complaint state for one trip order. When a new complaint is allowed, it lets
 * the passenger tick complaint tags, write free text for the "others" tag, attach one image and
 * submit. On attach it is injected, reads ORDER_ID and asks the presenter for the existing
 * complaint. showComment then picks the panel to show, and status 4 calls loadTags, whose answer
 * arrives in showTags. Submitting passes through a recording-consent dialog that sets commitType,
 * then either uploads the image first and continues in showUploadedImage, or sends directly.
 */
package com.zenmevex.passenger.module.needhelp;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.common.AuthBaseActivity;
import com.zenmevex.passenger.module.vo.CommentVO;
import com.zenmevex.passenger.module.vo.TagVO;
import com.zenmevex.passenger.util.PhoneUtil;
import com.zenmevex.passenger.view.dialog.PhotoSelectorDialog;
import com.zenmevex.utils.ImageLoader;
import com.zenmevex.view.base.AlertDialogBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class NeedHelpFragment extends AuthBaseActivity implements
        NeedHelpView {
    NeedHelpPresenter presenter;

    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_company_title)
    TextView tv_company_title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_complaint)
    TextView tvComplaint;

    @BindView(R.id.tv_company_content)
    TextView tv_company_content;

    @BindView(R.id.tv_processing)
    TextView tvProcessing;

    @BindView(R.id.tv_company_result)
    TextView tv_company_result;

    @BindView(R.id.ll_processing)
    LinearLayout llProcessing;

    @BindView(R.id.ll_complain_has_been_processed)
    LinearLayout llComplainProcessed;

    @BindView(R.id.btn_commit)
    TextView btnCommit;

    @BindView(R.id.tv_contract)
    TextView mTvContract;

    @BindView(R.id.ll_contract)
    LinearLayout mLlContract;

    /**
     * Replaced wholesale by showTags. onTagSelected writes each toggle into this list by adapter
     * position.
     */
    private List<TagVO> tagList = new ArrayList<>();
    /**
     * Tags currently ticked, in the order they were ticked, and buildComplaintContent joins them
     * in that order. The list is not cleared when showTags replaces tagList.
     */
    private List<TagVO> selectedTags = new ArrayList<>();
    private NeedHelpTagAdapter adapter;
    /**
     * These footer views stay null until initFooter runs from onCreateView. That is why
     * setImagePath checks addImageView before touching them.
     */
    private View otherContainer;
    private EditText otherInput;
    private ImageView addImageView;
    private ImageView deleteImageView;
    /**
     * Local path of the attached image, or null when there is none. A non-null value makes submit
     * upload the image before sending the complaint.
     */
    private String imagePath;
    /*是否允许调用录音*/
    private int commitType;
    private String orderId; // 需要投诉或求助的行程单号
    /**
     * Kept so that opening a new permission dialog can first dismiss the previous one.
     */
    AlertDialogBuilder permissionDialog;
    /**
     * The order id rides in the arguments bundle, which survives fragment recreation. onAttach
     * reads it back under the same ORDER_ID key.
     */
    public static NeedHelpFragment newInstance(String orderId) {
        Bundle args = new Bundle();
        args.putString("ORDER_ID",orderId);
        NeedHelpFragment fragment = new NeedHelpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 提交并上传我的投诉
     */
    private void submit(){
        // With an image, only the upload starts here, and showUploadedImage sends the complaint
        // once the upload answer arrives. Without one, the complaint goes out at once with a null
        // image path. The content is rebuilt from the tag selection at the moment of sending.
        if (null != imagePath){
            presenter.uploadImage(imagePath);
        }else
            presenter.submitComment(orderId,buildComplaintContent(),null,commitType);
    }

    /**
     * The adapter must already exist, because the finished footer is handed to adapter.addFooterView. That is
     * why initViews creates the adapter before calling this.
     */
    private void initFooter() {
        View footer = LayoutInflater.from(getContext()).inflate(R.layout.footer_other,recyclerView,false);
        otherContainer = footer.findViewById(R.id.clOther);
        addImageView = (ImageView) footer.findViewById(R.id.ivAdd);
        deleteImageView = (ImageView) footer.findViewById(R.id.ivDelete);
        otherInput = (EditText) footer.findViewById(R.id.etInput);
        otherInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, whatever tags are ticked. For example, 8 characters enables
                // commit and 7 disables it again.
                btnCommit.setEnabled(s.length()>=8);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        addImageView.setOnClickListener(this::showImageSourceDialog);
        deleteImageView.setOnClickListener(this::clearImage);
        adapter.addFooterView(footer);
    }

    private void initViews() {
        //默认不允许提交
        btnCommit.setEnabled(false);

        // Shows presenter.getUserId() when it is non-empty, otherwise the configured contact phone
        // string. The contact dialog and callCustomerService make the same choice.
        tvNumber.setText(TextUtils.isEmpty(presenter.getUserId()) ? getString(R.string.app_config_contact_us_phone) : presenter.getUserId());
        adapter = new NeedHelpTagAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // onTagSelected is registered for the check_help view id and receives the position, the
        // clicked view and the item.
        adapter.setOnItemChildClickListener(R.id.check_help, this::onTagSelected);
        // Must come after the adapter is created above.
        initFooter();
    }

    /**
     * Can be called by the host activity before the views exist, in which case only the path is
     * stored. With a path, the preview replaces the add icon, adding is disabled so only one image
     * is attached, and delete appears. An empty path re-enables adding and hides delete.
     */
    public void setImagePath(String path) {
        this.imagePath = path;
        if (addImageView != null){
            if (!TextUtils.isEmpty(path)) {
                ImageLoader.getInstance().with(this).loadUrl(path).into(addImageView);
                addImageView.setEnabled(false);
                deleteImageView.setVisibility(View.VISIBLE);
            }else {
                addImageView.setEnabled(true);
                deleteImageView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showMessage4(String content) {
        // Switches to the processing panel showing content and hides commit, then shows the
        // receive_complain toast.
        recyclerView.setVisibility(View.GONE);
        llProcessing.setVisibility(View.VISIBLE);
        tvComplaint.setText(content);
        btnCommit.setVisibility(View.GONE);
        showToastResId(R.string.receive_complain);
    }

    @Override
    public void showTags(List<TagVO> tags) {
        // tagList and the list given to B0 are the same object, so positions from onTagSelected
        // index into it.
        this.tagList = tags;
        recyclerView.setVisibility(View.VISIBLE);
        llProcessing.setVisibility(View.GONE);
        adapter.replaceAll(tags);
    }



    @Override
    public void showUploadedImage(String response) {
        JSONObject json = JSON.parseObject(response);
        String imagePath = json.getString("imagesPath");
        presenter.submitComment(orderId,buildComplaintContent(),imagePath,commitType);

    }

    @Override
    public void showComment(CommentVO commentVO) {
        // Statuses 1 and 2 show the submitted content with different progress text. Status 3 shows
        // the content in quotes plus the result. Status 4 reopens the tag form and loads tags.
        // Only statuses 1 to 3 reach the final line that hides commit.
        if (commentVO.getStatus() == 1){
            tv_company_title.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            llProcessing.setVisibility(View.VISIBLE);
            llComplainProcessed.setVisibility(View.GONE);
            tvComplaint.setText(commentVO.getContents());
            tvProcessing.setText(getString(R.string.complain_status_do));
        }else if (commentVO.getStatus() == 2){
            tv_company_title.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            llProcessing.setVisibility(View.VISIBLE);
            llComplainProcessed.setVisibility(View.GONE);
            tvComplaint.setText(commentVO.getContents());
            tvProcessing.setText(getString(R.string.complain_status_doing));
        }else if (commentVO.getStatus() == 3){
            //投诉已处理
            tv_company_title.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            llProcessing.setVisibility(View.GONE);
            llComplainProcessed.setVisibility(View.VISIBLE);
            tvProcessing.setText(getString(R.string.complain_status_done));
            tv_company_content.setText("\""+commentVO.getContents()+"\"");
            tv_company_result.setText(commentVO.getResult());
        }else {
            if (commentVO.getStatus() == 4){
                tv_company_title.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                llProcessing.setVisibility(View.GONE);
                llComplainProcessed.setVisibility(View.GONE);
                btnCommit.setVisibility(View.VISIBLE);
                presenter.loadTags();
            }
            // Status 4 keeps commit visible, and any status outside 1 to 4 returns with no view
            // changed.
            return;
        }
        btnCommit.setVisibility(View.GONE);
    }

    /**
     * Flips the tagList entry at position and passes that position to adapter.notifyItemChanged. The isSelected
     * check below reads the new state when tagVO is that same entry.
     */
    private void onTagSelected(int position, View view, TagVO tagVO){
        tagList.get(position).setSelected(!tagVO.isSelected());
        adapter.notifyItemChanged(position);
        if (tagVO.isSelected()){
            selectedTags.add(tagVO);
        }else{
            selectedTags.remove(tagVO);
        }
        boolean otherSelected = false;
        // The "others" tag is recognised by its tag code, not by its displayed name.
        for (TagVO t:selectedTags){
            if (t.isSelected() && "others".equals(t.getTagCode())) {
                otherSelected = true;
                break;
            }
        }
        //选了其他，但输入少于8个字则不可提交
        boolean isSubmittable = true;
        // otherSelected can only be true when selectedTags is non-empty, so the first test is just
        // the empty case. Example: only "others" ticked with 5 characters typed fails the second
        // test, so commit stays disabled.
        if (selectedTags.isEmpty() && !otherSelected){
            isSubmittable = false;
        }else if (otherSelected && otherInput.getText().toString().length() < 8){
            isSubmittable = false;
        }
        btnCommit.setEnabled(isSubmittable);
        // The free-text box shows only while "others" is ticked. Hidden text is kept, but
        // buildComplaintContent appends it only after the "others" tag.
        otherContainer.setVisibility(otherSelected?View.VISIBLE:View.GONE);
    }

    /**
     * Joins tag names with a full-width comma and adds ":" plus the free text after the "others"
     * tag. Example: ticking "Late", then "Other" (code others) with text "rude" gives
     * "Late，Other:rude". No ticked tags gives an empty string.
     */
    private String buildComplaintContent(){
        StringBuilder builder = new StringBuilder();
        for (TagVO t:selectedTags){
            if (builder.length() > 0) builder.append("，");
            boolean other = "others".equals(t.getTagCode());
            builder.append(t.getTagName());
            if (other){
                builder.append(":");
                builder.append(otherInput.getText().toString());
            }
        }
        return builder.toString();
    }

    /**
     * Internal source codes used by requestPermissionThenPick. In onImageSourceChosen the case
     * label TAKE_PHOTO names the enum constant, while the assignment reads this int.
     */
    private static final int TAKE_PHOTO = 2;
    private static final int AlBUM = 1;
    /**
     * Commit always goes through the consent dialog first. Either answer submits, and the two
     * differ only in the commitType they set.
     */
    @OnClick({R.id.btn_commit,R.id.ll_contract})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                AlertDialogBuilder builder = new AlertDialogBuilder(getContext())
                        .build()
                        .setTitle("是否同意调取录音？")
                        .setContent("为了更好的判定责任，客服人员需要您授权听取本次行程的录音，是否同意？")
                        .setConfirmButton("同意", (dialog -> onAgreeRecord(dialog)))
                        .setCancelButton("不同意", (dialog -> onRefuseRecord(dialog)));
                builder.show();
                break;
            case R.id.ll_contract:
                // The number shown is the same choice as tvNumber. Confirm dials it, and cancel
                // only closes the dialog.
                new AlertDialogBuilder(getContext())
                        .build()
                        .setContent(getString(R.string.call_customer_hot,
                                TextUtils.isEmpty(presenter.getUserId()) ? getString(R.string.app_config_contact_us_phone) : presenter.getUserId()))
                        .setCancelButton(getString(R.string.cancel), AlertDialogBuilder::dismiss)
                        .setConfirmButton(getString(R.string.confirm), dialog -> callCustomerService(dialog))
                        .show();
                break;
        }
    }

    private void callCustomerService(AlertDialogBuilder dialogBuilder) {
        dialogBuilder.dismiss();
        PhoneUtil.dialPhone(getContext(),
                TextUtils.isEmpty(presenter.getUserId()) ? getString(R.string.app_config_contact_us_phone) : presenter.getUserId());
    }

    /**
     * The dialog is closed first. Agreeing sets commitType to 1 and refusing sets it to 0, and
     * submit then passes that value to submitComment.
     */
    private void onAgreeRecord(AlertDialogBuilder dialogBuilder){
        dialogBuilder.dismiss();
        commitType = 1;
        submit();
    }

    private void onRefuseRecord(AlertDialogBuilder dialogBuilder){
        dialogBuilder.dismiss();
        commitType = 0;
        submit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before initViews, which uses them.
        rootView = inflater.inflate(R.layout.fragment_need_help, container, false);
        ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs here, before anything uses presenter, and the module receives this
        // fragment as its NeedHelpView. loadComment is issued before onCreateView has built any
        // views.
        DaggerNeedHelpComponent.builder()
                .setCommonComponent(Application.getComponent())
                .setNeedHelpModule(new NeedHelpModule(this))
                .build()
                .inject(this);
        // ORDER_ID is present only when the fragment was created through newInstance. Otherwise
        // getArguments() returns null.
        orderId = getArguments().getString("ORDER_ID");
        presenter.loadComment(orderId);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter's subscriptions exist only between onResume and onPause.
        presenter.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with the unsubscribe in onPause.
        presenter.subscribe();
    }

    /**
     * Reverses setImagePath. imagePath goes back to null, the add icon is restored and re-enabled,
     * and delete is hidden, so submit skips the upload.
     */
    private void clearImage(View view) {
        imagePath = null;
        addImageView.setImageResource(R.drawable.icon_add);
        deleteImageView.setVisibility(View.GONE);
        addImageView.setEnabled(true);
    }

    private void showImageSourceDialog(View view) {
        new PhotoSelectorDialog(getActivity(),(source -> onImageSourceChosen(source))).show();
    }

    /**
     * FROM_ALBUM maps to AlBUM (1) and TAKE_PHOTO maps to 2. Any other source returns without
     * asking for permission.
     */
    private void onImageSourceChosen(PhotoSelectorDialog.PhotoSource source){
        int type;
        switch (source){
            case FROM_ALBUM:
                type = AlBUM;
                break;
            case TAKE_PHOTO:
                type = TAKE_PHOTO;
                break;
            default:
                return;
        }
        requestPermissionThenPick(type);
    }

    /**
     * Runs from the permission dialog's confirm button. It closes the dialog, then opens the
     * picker matching type.
     */
    private void onPermissionGranted(int type,AlertDialogBuilder permissionDialog){
        permissionDialog.dismiss();
        if (AlBUM == type) {
            openAlbum();
        }
        if (TAKE_PHOTO == type) {
            openCamera();
        }
    }

    private void requestPermissionThenPick(int type){
        // Taking a photo asks for both storage and camera, while picking from the album asks only
        // for storage.
        String permissions[] = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        if (type == AlBUM) {
            permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
        }
        if (XXPermissions.isGranted(getActivity(),permissions)) {//已获得权限
            if (AlBUM == type) {
                openAlbum();
            }
            if (TAKE_PHOTO == type) {
                openCamera();
            }
        } else {
            // The earlier dialog is dismissed before the field is overwritten, so only one
            // permission dialog is shown.
            if (null != permissionDialog){
                permissionDialog.dismiss();
            }
            permissionDialog = new AlertDialogBuilder(getActivity()).build()
                    .setTitle(getString(R.string.permission_title))
                    .setContent(getString(R.string.permission_sdcard))
                    .setConfirmButton("去授权", dialog -> onPermissionGranted(type,dialog))
                    .setCancelButton("不授权", dialog -> dialog.dismiss())
                    .show();
        }
    }

    /**
     * The picked URIs go to Luban in the CompressFileEngine callback. When compression succeeds, the library
     * callback gets the compressed file's absolute path for that source; when it fails, the
     * callback gets null. The OnResultCallbackListener then receives the final list.
     */
    private void openAlbum() {
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setMaxSelectNum(1).setImageEngine(com.zenmevex.passenger.util.ImageLoader.getInstance()).setCompressEngine(new CompressFileEngine() {
            @Override
            public void onStartCompress(Context context, ArrayList<Uri> list, OnKeyValueResultCallbackListener callback) {
                Luban.with(context).load(list).ignoreBy(100).setCompressListener(new OnNewCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String source, File compressFile) {
                        if (callback != null){
                            callback.onCallback(source,compressFile.getAbsolutePath());
                        }
                    }

                    @Override
                    public void onError(String source, Throwable e) {
                        if (callback != null){
                            callback.onCallback(source,null);
                        }
                    }
                }).launch();
            }
        }).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // Only the first entry of result is read. Its getCompressPath() value becomes the attachment
                // through setImagePath, which also updates the preview.
                String path = result.get(0).getCompressPath();
                setImagePath(path);
            }

            // Cancelling leaves any previously attached image in place.
            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Compression and result handling are the same as in openAlbum; the chain differs only in its
     * opening calls.
     */
    private void openCamera() {
        PictureSelector.create(this).openCamera(SelectMimeType.ofImage()).setCompressEngine(new CompressFileEngine() {
            @Override
            public void onStartCompress(Context context, ArrayList<Uri> list, OnKeyValueResultCallbackListener callback) {
                Luban.with(context).load(list).ignoreBy(100).setCompressListener(new OnNewCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String source, File compressFile) {
                        if (callback != null){
                            callback.onCallback(source,compressFile.getAbsolutePath());
                        }
                    }

                    @Override
                    public void onError(String source, Throwable e) {
                        if (callback != null){
                            callback.onCallback(source,null);
                        }
                    }
                }).launch();
            }
        }).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // As in openAlbum, the first result's getCompressPath() value becomes imagePath.
                String path = result.get(0).getCompressPath();
                setImagePath(path);
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
