/*
 * Hosts one ChangeAddressFragment in the fragment_container of the activity_changeaddress layout.
 * start opens it with a plain intent, and onAttachFragment stores any ChangeAddressFragment that
 * the system attaches.
 */
package com.zenmevex.passenger.module.setting.changeaddress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.PortraitBaseActivity;

public class ChangeAddressActivity extends PortraitBaseActivity {

    ChangeAddressFragment fragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, ChangeAddressActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changeaddress);
        // super.onCreate reattaches a restored fragment through onAttachFragment, which fills the
        // field first, so this check keeps a recreated activity from adding a second copy.
        if (fragment == null) {
            fragment = ChangeAddressFragment.newInstance();
            addFragment(R.id.fragment_container, fragment);
        }

    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof ChangeAddressFragment) {
            this.fragment = (ChangeAddressFragment) fragment;
        }
    }
}
