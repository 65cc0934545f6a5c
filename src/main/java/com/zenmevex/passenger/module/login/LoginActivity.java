/*
 * Hosts the login fragment and shows an anti-hijacking toast when the screen is paused without a
 * deliberate exit. A static flag carries that decision: onResume sets it to true. The back key, or
 * LoginFragment before it finishes or opens an agreement page, sets it to false so onPause stays
 * quiet. The close-system-dialogs receiver is registered in onCreate and unregistered in
 * onDestroy.
 */
package com.zenmevex.passenger.module.login;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.PortraitBaseActivity;
import com.zenmevex.passenger.util.CloseDialogReceiver;
import com.zenmevex.utils.ToastUtils;

public class LoginActivity extends PortraitBaseActivity {

    private LoginFragment loginFragment;

    /**
     * Static state written by both this activity and LoginFragment, and read only in onPause.
     */
    public static boolean shouldShowAntiHijack = true;

    public static void start(Context context){
        context.startActivity(new Intent(context,LoginActivity.class));
    }

    private CloseDialogReceiver closeDialogReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Registration here is paired with unregisterReceiver in onDestroy, so each must stay in
        // its lifecycle method.
        closeDialogReceiver = new CloseDialogReceiver();
        IntentFilter filter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        registerReceiver(closeDialogReceiver, filter);

        // When a LoginFragment was attached before this check, for example one restored during
        // super.onCreate, onAttachFragment has already filled the field, so no second copy is
        // added.
        if (loginFragment == null) {
            loginFragment = LoginFragment.newInstance();
            addFragment(R.id.fragment_container, loginFragment);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(closeDialogReceiver);
    }


    /**
     * 通过监听返回键的单击事件，来判断退出动作是退出应用，还是退出页面
     * **/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first press counts; held-key repeats (repeat count above zero) leave the flag
        // as it is.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            shouldShowAntiHijack = false;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     *
     *非主动离开页面时弹出防劫持提示
     *
     * **/
    @Override
    protected void onPause() {

        if (shouldShowAntiHijack){
            ToastUtils.getInstance().show(getResources().getString(R.string.anti_hijacking));
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-armed on every return to the foreground, so suppressing the toast covers one pause
        // only.
        shouldShowAntiHijack = true;
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof LoginFragment) {
            loginFragment = (LoginFragment) fragment;
        }
    }
}
