/*
 * Kotlin Function1 adapter that LaunchActivity hands to PrivacyDialog; invoke forwards its
 * argument, cast to Integer, to the activity's onAgreementResult and returns null.
 */
package com.zenmevex.passenger.module.launch;

import kotlin.jvm.functions.Function1;

public final class AgreementResultCallback implements Function1 {
    public final LaunchActivity activity;

    public AgreementResultCallback(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg) {
        // A non-Integer argument throws ClassCastException.
        activity.onAgreementResult(((Integer) arg));
        return null;
    }
}
