/*
 * Activity base with a permission flow, fragment helpers, toasts and a loading dialog.
 * requestPermissionsWithCallback stores the missing permissions, the action and the rationale. It
 * then requests them, directly or after a rationale dialog, under code 1001.
 * onRequestPermissionsResult runs the action when everything is granted, or offers the app
 * settings screen. The return from that screen, under code 1027, is rechecked in onActivityResult.
 * That check runs the action or passes the still-denied permissions to the result callback. The
 * loading dialog exists only after onCreate.
 */
package com.zenmevex.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zenmevex.utils.LoadingDialog;
import com.zenmevex.view.base.BaseDialog;

import common.functions.Action;
import common.functions.Callback;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * onActivityResult compares against the literal 1027, so both must change together.
     */
    private static final int PERMISSION_SETTING_REQUEST_CODE = 1027;
    protected Context context;
    private Action permissionCallback;
    private Callback<String[]> permissionResultCallback;
    private String permissionRationale;
    private List<String> pendingPermissions = null;
    private LoadingDialog loadingDialog = null;

    /**
     * Ends a permission flow so a later return from settings does not re-run an old action.
     */
    private void clearPermissionState() {
        this.permissionCallback = null;
        this.permissionResultCallback = null;
        this.permissionRationale = null;
        this.pendingPermissions = null;
    }

    private void goToSettingsAndDismiss(BaseDialog dialog) {
        openAppSettings();
        dialog.dismissWithAnimation();
    }

    private void requestPendingPermissionsAndDismiss(BaseDialog dialog) {
        // Uses code 1001, the only code onRequestPermissionsResult handles.
        ActivityCompat.requestPermissions(this, this.pendingPermissions.toArray(new String[0]), 1001);
        dialog.dismissWithAnimation();
    }

    private void openAppSettings() {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The "package:" URI points the settings screen at this app's own details page.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, PERMISSION_SETTING_REQUEST_CODE);
    }

    protected void addFragment(int layoutId, Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(layoutId, fragment);
        transaction.commit();
    }

    public void hideLoadingView() {
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
    }

    /**
     * Clearing happens only when a result callback exists; without one, the pending state stays
     * until the next request.
     */
    protected void notifyPermissionResult(String[] permissions) {
        if (this.permissionResultCallback != null) {
            this.permissionResultCallback.call(permissions);
            clearPermissionState();
        }
    }

    protected void replaceFragment(int layoutId, Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(layoutId, fragment);
        transaction.commit();
    }

    public void requestPermissions(String[] permissions, Action runnable, String rationale) {
        requestPermissionsWithCallback(permissions, runnable, rationale, null);
    }

    public void requestPermissionsWithCallback(String[] permissions, Action runnable, String rationale, Callback<String[]> resultCallback) {
        this.permissionResultCallback = resultCallback;
        // Reset on every call; it stays null when every permission is already granted (check
        // result 0).
        this.pendingPermissions = null;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != 0) {
                if (this.pendingPermissions == null) {
                    this.pendingPermissions = new ArrayList<>();
                }
                this.pendingPermissions.add(permission);
            }
        }
        // Nothing missing: the action runs synchronously and the stored action and rationale are
        // left untouched.
        if (this.pendingPermissions == null) {
            runnable.call();
            return;
        }
        // One pending permission that needs a rationale is enough to show the dialog before
        // requesting.
        boolean isShouldShowRequestPermissionRationale = false;
        for (String permission : this.pendingPermissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                isShouldShowRequestPermissionRationale = true;
                break;
            }
        }
        // Stored before requesting so both result handlers can run the action later.
        this.permissionCallback = runnable;
        this.permissionRationale = rationale;
        if (isShouldShowRequestPermissionRationale) {
            new BaseDialog(this, BaseDialog.Type.NORMAL_TYPE).setTitleText("\u6743\u9650\u7533\u8bf7").setContentText(rationale).setConfirmListener(dialog -> requestPendingPermissionsAndDismiss(dialog)).show();
        } else {
            ActivityCompat.requestPermissions(this, this.pendingPermissions.toArray(new String[0]), 1001);
        }
    }

    /**
     * Before onCreate the dialog is null, so this only logs.
     */
    public void showLoadingView(boolean isCancelable) {
        if (this.loadingDialog == null) {
            Log.e("LibBaseActivity", "LibBaseActivity#showLoadingView(): DialogLoading \u4e0d\u5b58\u5728");
        } else {
            this.loadingDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Runs only on return from the settings screen while a flow is still pending.
        if(requestCode == 1027 && this.pendingPermissions != null) {
            // 权限设置页面返回
            List<String> actuallyDeniedPermissions = new ArrayList<>();
            for (String p : this.pendingPermissions) {
                int currentStatus = ContextCompat.checkSelfPermission(this, p);
                // -1 is PERMISSION_DENIED; each permission is rechecked because the user may have
                // changed it in settings.
                if (currentStatus == -1) {
                    actuallyDeniedPermissions.add(p);
                }
            }

            if (actuallyDeniedPermissions.size() > 0) {
                // 还有权限没授权，继续通知UI展示错误
                notifyPermissionResult(actuallyDeniedPermissions.toArray(new String[actuallyDeniedPermissions.size()]));
            } else {
                // 所有权限都已授权，调用permissionCallback.call()
                this.permissionCallback.call();
                clearPermissionState();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = (Context) this;
        // Built on every onCreate, which is what makes showLoadingView and hideLoadingView
        // effective afterwards.
        this.loadingDialog = new LoadingDialog(this).create();
    }

    public void showToast(String text) {
        Toast.makeText((Context) this, text, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        int allGranted;
        int i;
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1001) {
            int count = grantResults.length;
            // An empty result (an interrupted request) starts at 0 and counts as a denial. For [0,
            // -1]: 1 & 1 = 1, then 1 & 0 = 0, so the dialog is shown.
            allGranted = count > 0 ? 1 : 0;
            for (i = 0; i < count; i++) {
                allGranted &= grantResults[i] == 0 ? 1 : 0;
            }
            if (allGranted != 0) {
                this.permissionCallback.call();
            } else {
                // Confirm opens app settings, which returns through onActivityResult with code
                // 1027; cancel only dismisses and leaves the stored state as is.
                new BaseDialog(this, BaseDialog.Type.ERROR_TYPE).setTitleText("\u6743\u9650\u7533\u8bf7\u5931\u8d25").setContentText(this.permissionRationale + "\n\u662f\u5426\u524d\u5f80\u8bbe\u7f6e\uff1f").setCancelText("\u53d6\u6d88").setConfirmText("\u786e\u8ba4").setConfirmListener(dialog -> goToSettingsAndDismiss(dialog)).setCancelListener(dialog -> dialog.dismissWithAnimation()).show();
            }
        }
    }
}
