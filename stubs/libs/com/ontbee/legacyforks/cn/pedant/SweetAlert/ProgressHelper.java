/*
 * Stand-in for ProgressHelper of the SweetAlert fork (com.ontbee.legacyforks), a library no
 * registry serves. Only what the app calls: holds the dialog's progress wheel and keeps it
 * spinning.
 */
package com.ontbee.legacyforks.cn.pedant.SweetAlert;

import android.content.Context;

import com.pnikosis.materialishprogress.ProgressWheel;

public class ProgressHelper {

    private ProgressWheel progressWheel;

    public ProgressHelper(Context context) {
    }

    public void setProgressWheel(ProgressWheel progressWheel) {
        this.progressWheel = progressWheel;
        if (progressWheel != null && !progressWheel.isSpinning()) {
            progressWheel.spin();
        }
    }

    public ProgressWheel getProgressWheel() {
        return progressWheel;
    }
}
