/*
 * Hosts the passenger home screen: map, controls and menu fragments in fixed containers, plus a
 * swappable service home fragment chosen through ARouter. Fields are injected in onCreate, which
 * also registers on EventBus (paired with the unregister in onDestroy), starts SocketService and,
 * with coarse location granted, checks the server for an unfinished order. The order check, the
 * socket ban event and the UI envelope events all drive the shared BookingPresenter and the two
 * dialog fields. onActivityResult turns camera, gallery and crop results into a file path passed
 * to the presenter as an order note.
 */
package com.zenmevex.passenger.module.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.common.PortraitBaseActivity;
import com.zenmevex.passenger.data.entity.HomeOrderEntity;
import com.zenmevex.passenger.envelope.CodePayloadEnvelope;
import com.zenmevex.passenger.envelope.FullEnvelope;
import com.zenmevex.passenger.envelope.TripleEnvelope;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.module.detail.OrderDetailActivity;
import com.zenmevex.passenger.module.home.controls.HomeControlsFragment;
import com.zenmevex.passenger.module.home.menu.MenuFragment;
import com.zenmevex.passenger.module.login.LoginActivity;
import com.zenmevex.passenger.module.map.MapFragment;
import com.zenmevex.passenger.repository.address.AddressRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.order.OrderRepository;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.service.socket.SocketData;
import com.zenmevex.passenger.service.socket.SocketService;
import com.zenmevex.passenger.view.dialog.PhotoSelectorDialog;
import com.zenmevex.utils.ImageUtils;
import com.zenmevex.utils.RxTransformers;
import com.zenmevex.view.base.AlertDialogBuilder;

import com.orhanobut.logger.Logger;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends PortraitBaseActivity {

    /**
     * Shared presenter: its state and service type gate the order dialogs, and it handles back
     * presses and order notes.
     */
    BookingPresenter homeController;
    OrderRepository orderApi;
    ConfigManager chatManager;
    PassengerRepository userSession;
    AddressRepository locationHelper;

    @BindView(R.id.dl_main)
    DrawerLayout mDlMain;

    private MapFragment mapFragment;
    private HomeControlsFragment controlsFragment;
    private MenuFragment menuFragment;
    /**
     * Holds the last fragment built by showHomeFragment.
     */
    private Fragment currentFragment;

    /**
     * At most one order dialog is kept; every show method dismisses the previous one before
     * replacing it.
     */
    private AlertDialogBuilder dialog;
    /**
     * Non-null while the ban dialog is on screen, which stops duplicate ban dialogs.
     */
    private AlertDialogBuilder bannedDialog;

    /**
     * Callers must pass an Activity, because the context is cast to one to turn off the transition
     * animation; any other Context throws ClassCastException.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ButterKnife.bind(this);
        // Injection has to come before checkLocationPermission, which uses locationHelper and
        // homeController.
        Application.getComponent().inject(this);

        // When the activity is recreated, fragments restored during super.onCreate reach
        // onAttachFragment, which fills these fields, so the null checks keep them from being
        // added twice.
        if (null == mapFragment) {
            mapFragment = MapFragment.newInstance();
            addFragment(R.id.fl_map_container, mapFragment);
        }
        if (null == controlsFragment) {
            controlsFragment = HomeControlsFragment.newInstance();
            addFragment(R.id.fl_controls_container, controlsFragment);
        }
        if (null == menuFragment) {
            menuFragment = MenuFragment.newInstance();
            addFragment(R.id.fl_menu_container, menuFragment);
        }

        EventBus.getDefault().register(this);
        SocketService.start(this);
        checkLocationPermission();
    }

    /**
     * Nothing is requested if the permission is missing; the order check only runs when it is
     * granted and no destination is set.
     */
    private void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (locationHelper.hasNoDestination()) {
                checkUnfinishedOrder();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);

        // Keeps the fields pointing at whatever instance the fragment manager attaches, including
        // restored ones.
        if (fragment instanceof MenuFragment) {
            menuFragment = (MenuFragment) fragment;
        }

        if (fragment instanceof MapFragment) {
            mapFragment = (MapFragment) fragment;
        }

        if (fragment instanceof HomeControlsFragment) {
            controlsFragment = (HomeControlsFragment) fragment;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(CodePayloadEnvelope envelope) {
        // Code 1 opens the drawer from the start edge, code 2 refreshes and swaps the service home
        // fragment, code 7 closes the activity, and other codes are ignored.
        switch (envelope.code) {
            case 1:
                mDlMain.openDrawer(GravityCompat.START);
                break;
            case 2:
                homeController.postRefresh();
                EventBus.getDefault().post(new FullEnvelope(305));
                // The payload must be a ServiceType, or the cast throws.
                showHomeFragment((ServiceType) envelope.payload);
                break;
            case 7:
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TripleEnvelope envelope) {
        // Only code 400 is handled; every other TripleEnvelope is ignored.
        if (envelope.code == 400) {
            SocketData socketData = (SocketData) envelope.payload;
            // A null payload falls back to the built-in title and content strings.
            String recTitle = socketData == null ? "封号" : socketData.getTitle();
            String recContent = socketData == null ? "账号被封" : socketData.getContent();

            // Synchronously handle this event. Otherwise, duplicated dialogs will appear!
            if (bannedDialog != null) return;

            // This reference blocks later code-400 dialogs until onLogout clears it.
            bannedDialog = new AlertDialogBuilder(this)
                    .build()
                    .setTitle(recTitle)
                    .setContent(recContent)
                    .setConfirmButton(getString(R.string.confirm), this::onLogout)
                    .show();
        }
    }

    public void showHomeFragment(ServiceType type) {
        // The route is the service type's path with "/home" appended, and whatever ARouter returns
        // is cast to Fragment.
        currentFragment = (Fragment) ARouter.getInstance().build(ServiceType.getPath(type) + "/home").navigation();
        replaceFragment(R.id.fl_home_car_container, currentFragment);
    }

    private void onLogout(AlertDialogBuilder dialog) {
        dialog.dismiss();
        // Cleared so that a later ban event can show a new dialog.
        bannedDialog = null;
        userSession.logout();
        userSession.clearHistory();
        // The session is cleared before LoginActivity opens; this activity is not finished here.
        LoginActivity.start(this);
    }

    private void checkUnfinishedOrder() {
        // While the presenter is in CONFIRM or WAITING, no request is made and any open order
        // dialog is closed.
        if (homeController.getState() == HomeState.CONFIRM || homeController.getState() == HomeState.WAITING) {
            if (dialog != null) {
                dialog.dismiss();
            }
            return;
        }

        orderApi.getHomeOrder().compose(RxTransformers.throttleClick())
                .subscribe(this::handleUnfinishedOrder, Logger::d);
    }

    private void handleUnfinishedOrder(HomeOrderEntity data) {
        // A null result or status 0 means nothing to resume, and any earlier dialog is closed.
        if (data == null || data.getStatus() == 0) {
            if (dialog != null) {
                dialog.dismiss();
            }
            return;
        }

        // In every listed case the presenter's CARPOOL service type suppresses the dialog.
        // Statuses 4, 2 and 3 share showOrderDialog with their own text and button label and lead
        // to order detail, 5 uses the timeout dialog, and 1 resumes the order on the home screen.
        // Any other status does nothing.
        switch (data.getStatus()) {
            case 4:
                if (homeController.getServiceType() == ServiceType.CARPOOL) return;
                String showDriverAssignedText = getString(R.string.dialog_title_has_booking_order);

                showOrderDialog(showDriverAssignedText, getString(R.string.continue_trip),
                        data.getOrderUuid(), ServiceType.fromCode(data.getTypeModule()));
                break;

            case 5:

                if (homeController.getServiceType() == ServiceType.CARPOOL) return;

                showTimeoutDialog(data.getOrderUuid(), ServiceType.fromCode(data.getTypeModule()));
                break;

            case 2:
                if (homeController.getServiceType() == ServiceType.CARPOOL) return;
                String showStartedText = getString(R.string.dialog_title_has_ongoing_order);
                showOrderDialog(showStartedText, getString(R.string.enter_trip),
                        data.getOrderUuid(), ServiceType.fromCode(data.getTypeModule()));
                break;

            case 3:
                if (homeController.getServiceType() == ServiceType.CARPOOL) return;
                String showFinishedText = getString(R.string.dialog_title_has_paying_order);
                showOrderDialog(showFinishedText, getString(R.string.continue_pay),
                        data.getOrderUuid(), ServiceType.fromCode(data.getTypeModule()));
                break;

            case 1:
                if (homeController.getServiceType() == ServiceType.CARPOOL) return;
                showWaitingDialog(data.getOrderUuid(), data.getTypeModule());
                break;

            default:
                break;
        }
    }

    /**
     * The confirm button opens order detail for this order, and the cancel button only closes the
     * dialog.
     */
    private void showOrderDialog(String message, String btnText, String orderId, ServiceType type) {
        if (dialog != null) {
            dialog.dismiss();
        }

        dialog = new AlertDialogBuilder(this)
                .build()
                .setContent(message)
                .setConfirmButton(btnText, (d) -> openOrderDetailForPending(type, orderId, d))
                .setCancelButton(getString(R.string.continue_know), AlertDialogBuilder::dismiss)
                .show();
    }

    /**
     * Has no cancel button, so the only action leads to order detail.
     */
    private void showTimeoutDialog(String orderId, ServiceType type) {

        if (dialog != null) {
            dialog.dismiss();
        }

        dialog = new AlertDialogBuilder(this)
                .build()
                .setContent(getString(R.string.dialog_title_has_timeout_order))
                .setConfirmButton(getString(R.string.continue_trip), (d) -> openOrderDetailForTimeout(type, orderId, d))
                .show();
    }

    /**
     * Takes the raw type code, which is converted only when the user confirms.
     */
    private void showWaitingDialog(String orderId, int type) {

        if (dialog != null) {
            dialog.dismiss();
        }

        dialog = new AlertDialogBuilder(this)
                .build()
                .setContent(getString(R.string.dialog_title_has_waiting_order))
                .setConfirmButton(getString(R.string.enter_trip), (d) -> onWaitingOrderConfirm(type, orderId, d))
                .show();
    }

    private void openOrderDetailForPending(ServiceType type, String orderId, AlertDialogBuilder dialog) {
        OrderDetailActivity.startOrderDetail(this, type, orderId);
        dialog.dismiss();
    }

    /**
     * The service home fragment is swapped in before the presenter resumes the order id.
     */
    private void onWaitingOrderConfirm(int type, String orderId, AlertDialogBuilder dialog) {
        showHomeFragment(ServiceType.fromCode(type));
        homeController.startOrder(orderId);
        dialog.dismiss();
    }

    private void openOrderDetailForTimeout(ServiceType type, String orderId, AlertDialogBuilder dialog) {
        OrderDetailActivity.startOrderDetail(this, type, orderId);
        dialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        homeController.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // 以下代码用于处理裁剪图片返回操作
    @SuppressWarnings("deprecation")
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Request codes 1 and 2 start a crop from a file path, and 5003 takes the crop result.
            switch (requestCode) {
                case 1:/* 拍照操作 **/
                    String bitmapUrl = PhotoSelectorDialog.getLastPhotoPath();
                    // Skipped unless the result is OK and a last photo path was recorded.
                    if (resultCode != RESULT_OK || TextUtils.isEmpty(bitmapUrl)) {
                        return;
                    }
                    PhotoSelectorDialog.startCrop(this, new File(bitmapUrl));
                    break;
                case 2:/* 选择照片操作 */
                    if (data != null) {
                        Uri uri = data.getData();
                        String photoFilePath;
                        // The path lookup differs by SDK level; a null path is logged and no crop
                        // starts.
                        if (Build.VERSION.SDK_INT <= 18) {
                            // 选择相册（1）4.4以下
                            photoFilePath = PhotoSelectorDialog.queryDataPath(this, data.getData());
                        } else {
                            // 选择相册（2）4.4及以上的处理
                            photoFilePath = PhotoSelectorDialog.getRealPathFromUri(this, uri);
                        }
                        if (photoFilePath == null) {
                            Logger.d("获取不到图片");
                            return;
                        }
                        PhotoSelectorDialog.startCrop(this, new File(photoFilePath));
                    }
                    break;
                case 5003:/* 得到裁剪后的照片 */
                    if (data != null) {
                        String path;
                        Bundle bundle = data.getExtras();

                        // The photo directory is created if it is missing.
                        File file = new File(Environment.getExternalStorageDirectory().toString() + "/ygcx/photo");

                        if (!file.exists()) {
                            file.mkdirs();
                        }

                        //裁剪照片
                        if (bundle != null) {
                            // When the result has extras, the bitmap under "data" is saved and its
                            // path set as the note. The cropOutputName path inside the photo
                            // directory is then set again afterwards.
                            Bitmap bitmap = (Bitmap) bundle.get("data");
                            // 保存图片
                            path = ImageUtils.saveBitmap(bitmap, PhotoSelectorDialog.generateFileName());
                            homeController.setOrderNote(path);
                        }

                        path = new File(file, PhotoSelectorDialog.cropOutputName).getPath();
                        Logger.d(path);

                        homeController.setOrderNote(path);
                    }
                    break;
                default:
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
