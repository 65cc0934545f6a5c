/*
 * Hosts a single InvoiceFragment in a portrait screen that any Context can open through start.
 */
package com.zenmevex.passenger.module.invoice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.PortraitBaseActivity;

public class InvoiceActivity extends PortraitBaseActivity {

    InvoiceFragment fragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, InvoiceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);

        // When the activity is recreated, super.onCreate reattaches the saved fragment and
        // onAttachFragment stores it here. This check then stops a second copy from being added.
        if (fragment == null) {
            fragment = InvoiceFragment.newInstance();
            addFragment(R.id.fragment_container, fragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Only InvoiceFragment instances are kept, and other attached fragments are ignored.
        if (fragment instanceof InvoiceFragment) {
            this.fragment = (InvoiceFragment) fragment;
        }
    }
}
