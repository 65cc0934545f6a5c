/*
 * Launches the settings screen and hosts a single SettingFragment in fragment_container. It keeps
 * a reference to that fragment whether the fragment was newly added in onCreate or attached by the
 * framework.
 */
package com.zenmevex.passenger.module.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.PortraitBaseActivity;

public class SettingActivity extends PortraitBaseActivity {


    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    SettingFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // If onAttachFragment already stored a restored fragment during super.onCreate, the field
        // is non-null and no second copy is added.
        if (fragment == null) {
            fragment = SettingFragment.newInstance();
            addFragment(R.id.fragment_container, fragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof SettingFragment) {
            this.fragment = (SettingFragment) fragment;
        }
    }
}
