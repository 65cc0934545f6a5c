/*
 * Opens the invoice information screen. start packs the billing type, money and order ids into the
 * Intent, and onCreate reads them back to build an InformationFragment in the fragment container.
 * The fragment field is refreshed whenever a fragment of that type attaches. Confirm keys are
 * consumed before normal key dispatch.
 */
package com.zenmevex.passenger.module.invoice.information;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.PortraitBaseActivity;

public class InformationActivity extends PortraitBaseActivity {
    InformationFragment fragment;

    /**
     * These extra keys must match the ones onCreate reads; if BILLING_TYPE is missing, getIntExtra
     * falls back to 0 there.
     */
    public static void start(Context context, int billingType, String money, String orderIds) {
        Intent intent = new Intent(context, InformationActivity.class);
        intent.putExtra("BILLING_TYPE", billingType);
        intent.putExtra("MONEY", money);
        intent.putExtra("ORDER_IDS", orderIds);
        context.startActivity(intent);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Swallow confirm keys so they do not trigger the focused view
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                return true;
        }
        return super.dispatchKeyEvent(event);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        // A fragment is added only when none has been recorded, for example by onAttachFragment,
        // so the container never gets a second copy.
        if (fragment == null) {
            fragment = InformationFragment.newInstance(getIntent().getIntExtra("BILLING_TYPE", 0),
                    getIntent().getStringExtra("MONEY"),
                    getIntent().getStringExtra("ORDER_IDS"));
            addFragment(R.id.fragment_container, fragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment f) {
        super.onAttachFragment(f);
        // Keeps the field pointing at the live fragment instance, which the null check in onCreate
        // relies on.
        if (f instanceof InformationFragment) {
            fragment = (InformationFragment) f;
        }
    }

}
