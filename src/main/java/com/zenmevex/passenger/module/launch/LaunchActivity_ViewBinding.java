/*
 * Connects LaunchActivity's splash ImageView to the launch_bg view in its layout and clears it
 * again on unbind.
 */
package com.zenmevex.passenger.module.launch;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;

public class LaunchActivity_ViewBinding implements Unbinder {
    private LaunchActivity target;

    public LaunchActivity_ViewBinding(LaunchActivity target, View source) {
        this.target = target;

        // Throws if launch_bg is missing or is not an ImageView, naming field 'mLaunchBg' in the
        // message.
        target.mLaunchBg = Utils.findRequiredViewAsType(source, R.id.launch_bg,
                "field 'mLaunchBg'", ImageView.class);
    }

    @Override
    public void unbind() {
        LaunchActivity target = this.target;
        // unbind can run only once, because target is nulled and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLaunchBg = null;
    }
}
