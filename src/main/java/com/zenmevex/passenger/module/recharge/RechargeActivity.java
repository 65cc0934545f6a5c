/*
 * Hosts the recharge screen: it inflates activity_recharge and places one RechargeFragment into
 * fragment_container, and it keeps a reference to whichever RechargeFragment gets attached so that
 * it does not add a second copy.
 */
package com.zenmevex.passenger.module.recharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.PortraitBaseActivity;

public class RechargeActivity extends PortraitBaseActivity {
    RechargeFragment fragment;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RechargeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_recharge);

        // This is skipped when onAttachFragment has already recorded an attached RechargeFragment
        // before this point.
        if (fragment == null) {
            fragment = RechargeFragment.newInstance();
            addFragment(R.id.fragment_container, fragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment f) {
        super.onAttachFragment(f);

        // Fragments of any other type are ignored.
        if (f instanceof RechargeFragment) {
            fragment = (RechargeFragment) f;
        }
    }
}
