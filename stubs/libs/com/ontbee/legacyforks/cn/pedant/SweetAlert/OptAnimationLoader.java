/*
 * Stand-in for OptAnimationLoader of the SweetAlert fork (com.ontbee.legacyforks), a library no
 * registry serves. Only what the app calls: loads an animation resource.
 */
package com.ontbee.legacyforks.cn.pedant.SweetAlert;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class OptAnimationLoader {

    public static Animation loadAnimation(Context context, int id) {
        return AnimationUtils.loadAnimation(context, id);
    }
}
