/*
 * First-launch agreement dialog: the confirmation dialog of AlertDialogBuilder, already built,
 * whose text explains the user agreement and privacy policy. The two titles in the text are
 * links; tapping one hands 1 (user agreement) or 2 (privacy policy) to the callback, which opens
 * that page. The caller adds the agree and refuse buttons and shows it.
 */
package com.zenmevex.passenger.view.dialog;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.zenmevex.passenger.R;
import com.zenmevex.utils.SpanUtils;
import com.zenmevex.view.base.AlertDialogBuilder;

import kotlin.jvm.functions.Function1;

public class PrivacyDialog extends AlertDialogBuilder {

    public PrivacyDialog(Context context, Function1<? super Integer, ?> onAgreementClick) {
        super(context);
        build();
        setTitle(context.getString(R.string.privacy_dialog_title));
        int linkColor = ContextCompat.getColor(context, R.color.privacy_dialog_link);
        styleContent(SpanUtils.create(context.getString(R.string.privacy_dialog_content_start))
                .append(context.getString(R.string.privacy_dialog_user_agreement))
                .setTextColor(linkColor)
                .setClickSpan(v -> onAgreementClick.invoke(1), false)
                .append(context.getString(R.string.privacy_dialog_and))
                .append(context.getString(R.string.privacy_dialog_privacy_policy))
                .setTextColor(linkColor)
                .setClickSpan(v -> onAgreementClick.invoke(2), false)
                .append(context.getString(R.string.privacy_dialog_content_end)));
    }
}
