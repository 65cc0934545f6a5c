/*
 * Hosts the feedback screen: start() opens it with no extras, onCreate places a single
 * FeedbackFragment in the container, and the DPAD center and Enter keys are consumed before any
 * view sees them.
 */
package com.zenmevex.passenger.module.custom.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.PortraitBaseActivity;

public class FeedbackActivity extends PortraitBaseActivity {
    FeedbackFragment feedbackFragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Swallow DPAD center and Enter so they do not trigger anything on this screen
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // Returning true marks the event as handled, so super.dispatchKeyEvent is never
                // called to route it to the focused view.
                return true;
            default:
                return super.dispatchKeyEvent(event);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        // Skips adding a fragment when a FeedbackFragment has already been attached and reported
        // through onAttachFragment, for example one restored during super.onCreate. This avoids
        // stacking a second copy in the container.
        if (feedbackFragment == null) {
            feedbackFragment = FeedbackFragment.newInstance();
            addFragment(R.id.fragment_container, feedbackFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof FeedbackFragment) {
            // Keeps the field pointing at whichever FeedbackFragment instance was attached last.
            feedbackFragment = (FeedbackFragment) fragment;
        }
    }
}
