/*
 * Activity that hosts the wallet screen: it inflates a container layout and adds one
 * WalletFragment, and it tracks the attached fragment so a recreated activity reuses the one
 * restored by the system.
 */
package com.zenmevex.passenger.module.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.PortraitBaseActivity;

public class WalletActivity extends PortraitBaseActivity {

    /**
     * Starts the activity with a plain explicit intent carrying no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, WalletActivity.class));
    }

    WalletFragment walletFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        // The field is set by onAttachFragment when a restored WalletFragment attaches during
        // super.onCreate, so this check stops a second copy being added after recreation.
        if (walletFragment == null) {
            walletFragment = WalletFragment.newInstance();
            addFragment(R.id.fragment_container, walletFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Only WalletFragment instances are kept; any other attached fragment is ignored.
        if (fragment instanceof WalletFragment) {
            walletFragment = (WalletFragment) fragment;
        }
    }
}
