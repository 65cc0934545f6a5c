/*
 * Hosts the emergency-contact fragment: start() packs an auto-share status into the intent, and
 * onCreate() passes that status to a new EmergencyFragment placed in the container.
 */
package com.zenmevex.passenger.module.security.emergency;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.PortraitBaseActivity;

/**
 * desc：紧急联系人
 */
public class EmergencyActivity extends PortraitBaseActivity {

    private EmergencyFragment emergencyFragment;

    public static void start(Context context, int status) {
        Intent starter = new Intent(context, EmergencyActivity.class);
        // The same key is read back in onCreate(), where it defaults to 0 when absent.
        starter.putExtra("AUTO_SHARE_STATUS", status);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency);
        // Skips creation when onAttachFragment() has already stored a fragment, such as one
        // re-attached during super.onCreate() after the activity is recreated, so no second copy
        // is added.
        if (emergencyFragment == null) {
            emergencyFragment = EmergencyFragment.newInstance(getIntent().getIntExtra("AUTO_SHARE_STATUS", 0));
            addFragment(R.id.fragment_container, emergencyFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof EmergencyFragment) {
            emergencyFragment = (EmergencyFragment) fragment;
        }
    }
}
