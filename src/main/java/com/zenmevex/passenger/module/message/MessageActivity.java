/*
 * Opens the message screen: the static starter launches this activity, and onCreate inflates a
 * container and adds a single MessageFragment to it, which does the actual listing.
 */
package com.zenmevex.passenger.module.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.PortraitBaseActivity;

public class MessageActivity extends PortraitBaseActivity {
    /**
     * Builds an explicit intent with no extras, so the screen always starts from a fresh,
     * unfiltered state.
     */
    public static void start(Context context) {
        final Intent intent = new Intent(context, MessageActivity.class);
        context.startActivity(intent);
    }

    MessageFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // On recreation, super.onCreate re-attaches the old fragment and onAttachFragment fills
        // this field first, so this check stops a second copy from being added.
        if (null == fragment) {
            fragment = MessageFragment.newInstance();
            addFragment(R.id.fragment_container, fragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof MessageFragment) {
            this.fragment = (MessageFragment) fragment;
        }
    }
}
