/*
 * Portrait screen that hosts a single RouteFragment in R.id.fragment_container. start launches it
 * from any Context. onCreate adds a new fragment only when none is recorded. onAttachFragment stores
 * any RouteFragment handed to it in the same field that onCreate checks.
 */
package com.zenmevex.passenger.module.route;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.PortraitBaseActivity;

public class RouteActivity extends PortraitBaseActivity {
    RouteFragment fragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, RouteActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route);

        // A new fragment is created and added only while the field is still null.
        if (fragment == null) {
            fragment = RouteFragment.newInstance();
            addFragment(R.id.fragment_container, fragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof RouteFragment) {
            this.fragment = (RouteFragment) fragment;
        }
    }
}
