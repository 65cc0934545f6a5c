package com.zenmevex.passenger.common;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.zenmevex.base.BaseActivity;
import com.zenmevex.utils.PreferenceUtils;

/**
 * The app's activity base: a BaseActivity locked to portrait, with the shared preferences at hand.
 */
public abstract class PortraitBaseActivity extends BaseActivity {

    public PreferenceUtils prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        prefs = Application.getComponent().getUtils();
    }
}
