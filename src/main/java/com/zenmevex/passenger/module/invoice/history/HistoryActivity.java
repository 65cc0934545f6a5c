/*
 * Portrait screen that hosts one HistoryFragment in fragment_container. start opens it with an
 * Intent that carries no extras.
 */
package com.zenmevex.passenger.module.invoice.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.PortraitBaseActivity;

public class HistoryActivity extends PortraitBaseActivity {

    HistoryFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        // The fragment field is set either here or by onAttachFragment when a HistoryFragment
        // attaches. If one is already recorded before this check, no second copy is added to the
        // container.
        if (fragment == null) {
            fragment = HistoryFragment.newInstance();
            addFragment(R.id.fragment_container, fragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof HistoryFragment) {
            this.fragment = (HistoryFragment) fragment;
        }
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, HistoryActivity.class);
        context.startActivity(starter);
    }

}
