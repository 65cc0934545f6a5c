/*
 * Hosts a PassengerFragment in fragment_container. The static start helpers put an optional type
 * and MemberInfoVO into the Intent, and onCreate passes both to PassengerFragment.newInstance.
 * Activity results are forwarded to that fragment, and onAttachFragment keeps the field pointing
 * at whichever PassengerFragment is attached.
 */
package com.zenmevex.passenger.module.passenger;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.PortraitBaseActivity;
import com.zenmevex.passenger.module.vo.MemberInfoVO;

/**
 * 类描述：新增乘车人界面
 *
 */

public class PassengerActivity extends PortraitBaseActivity {

    private PassengerFragment passengerFragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, PassengerActivity.class);
        context.startActivity(intent);
    }

    /**
     * The fragment reads type back under KEY_TYPE. Calling start without a type leaves it null,
     * which sends the fragment to its default branch.
     */
    public static void startWithType(Context context, String type) {
        Intent intent = new Intent(context, PassengerActivity.class);
        intent.putExtra(PassengerFragment.KEY_TYPE, type);
        context.startActivity(intent);
    }

    /**
     * @param type 类型
     */
    public static void startWithMember(Context context, String type, MemberInfoVO info) {
        Intent intent = new Intent(context, PassengerActivity.class);
        intent.putExtra(PassengerFragment.KEY_TYPE, type);
        intent.putExtra(PassengerFragment.KEY_MEMBER_INFO, info);
        context.startActivity(intent);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the fragment can read the contact picker result. This relies on
        // passengerFragment having been set by onCreate or onAttachFragment.
        passengerFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passenger);
        // On recreation, restored fragments attach during super.onCreate and onAttachFragment sets
        // the field, so this check then skips adding a second copy.
        if (null == passengerFragment) {
            // 添加Fragment
            passengerFragment = PassengerFragment.newInstance(getIntent().getStringExtra(PassengerFragment.KEY_TYPE),
                    getIntent().getParcelableExtra(PassengerFragment.KEY_MEMBER_INFO));
            addFragment(R.id.fragment_container, passengerFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof PassengerFragment) {
            passengerFragment = (PassengerFragment) fragment;
        }
    }
}
