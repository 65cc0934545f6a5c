/*
 * Hosts a DetailsFragment in R.id.fragment_container and offers start() to open this screen from
 * any Context.
 */
package com.zenmevex.passenger.module.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.PortraitBaseActivity;

public class DetailsActivity extends PortraitBaseActivity {

    /**
     * Set either when onCreate adds a new fragment or when onAttachFragment sees a DetailsFragment
     * attach.
     */
    DetailsFragment fragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, DetailsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        // A non-null field means a DetailsFragment has already reached onAttachFragment, so no
        // second one is added to the container.
        if (fragment == null) {
             fragment = DetailsFragment.newInstance();
            addFragment(R.id.fragment_container, fragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if(fragment instanceof DetailsFragment) {
            this.fragment = (DetailsFragment) fragment;
        }
    }
}
