/*
 * Hosts the security center page by placing one SecurityFragment into fragment_container; start
 * opens it from any Context.
 */
package com.zenmevex.passenger.module.security;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.PortraitBaseActivity;

public class SecurityActivity extends PortraitBaseActivity {

    private SecurityFragment fragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, SecurityActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security);
        // onAttachFragment runs during super.onCreate when a saved fragment is restored, so on
        // recreation this field is already set and no second instance goes to addFragment.
        if(fragment == null) {
            fragment = SecurityFragment.newInstance();
            addFragment(R.id.fragment_container, fragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if(fragment instanceof SecurityFragment) {
            this.fragment = (SecurityFragment) fragment;
        }
    }
}
