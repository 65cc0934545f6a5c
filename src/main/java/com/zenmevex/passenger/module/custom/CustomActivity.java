/*
 * Portrait screen whose only content is a CustomFragment in fragment_container. start launches it
 * from any context, and onAttachFragment keeps the fragment field pointing at whichever
 * CustomFragment gets attached.
 */
package com.zenmevex.passenger.module.custom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.PortraitBaseActivity;

public class CustomActivity extends PortraitBaseActivity {

    CustomFragment fragment;

    public static void start(Context context){
        Intent intent = new Intent(context, CustomActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom);

        // A new fragment is added only while the field is still null, meaning onAttachFragment has
        // not already recorded one.
        if (fragment == null) {
            fragment = CustomFragment.newInstance();
            addFragment(R.id.fragment_container, fragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);

        if (fragment instanceof CustomFragment){
            this.fragment = (CustomFragment) fragment;
        }
    }

}
