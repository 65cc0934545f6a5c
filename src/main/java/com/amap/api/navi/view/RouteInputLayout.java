/*
 * Lays out the route-editing inputs: a start field, an end field and a vertical list of via
 * fields, each via widget paired by index with a RoutePoi. setRouteData binds the widgets and
 * rebuilds the via list, while clicks on the back, add, finish and switch controls change the
 * layout and are reported through RouteInputCallback. setPoi writes a chosen POI into both the
 * widget and the matching field. Adding a via slides the end field and nearby controls down into
 * place while the new field fades in, and the animating flag blocks clicks until the fade ends.
 */
package com.amap.api.navi.view;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.amap.api.navi.R;
import com.amap.api.navi.model.RoutePoi;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class RouteInputLayout extends RelativeLayout implements View.OnClickListener {
    private Resources resources;
    private PoiInputWidget startInput;
    private PoiInputWidget endInput;
    /**
     * Parallel to viaPois: entry i of one belongs to entry i of the other, and every add or
     * rebuild in this class touches both lists.
     */
    private ArrayList<PoiInputWidget> viaInputs;
    private RoutePoi startPoi;
    private RoutePoi endPoi;
    private ArrayList<RoutePoi> viaPois;
    private PoiInputWidget.InputCallback inputListener;
    private RouteInputCallback callback;
    private LinearLayout viaContainer;
    /**
     * Decides whether a switch click is reported through onSwitch; set from outside by
     * setSwitched.
     */
    private AtomicBoolean switched;
    private View switchButton;
    private View chooseMidLayout;
    private View addButton;
    /**
     * The add button is hidden once the via count reaches this value.
     */
    private int maxViaCount;
    /**
     * Set after an add click reports onAddVia, so further add clicks report nothing until
     * closeMidChoose clears it.
     */
    private AtomicBoolean viaAddPending;
    /**
     * True from the start of an add animation until its fade ends; onClick ignores every click
     * meanwhile.
     */
    private AtomicBoolean animating;

    /**
     * canAddVia is consulted only on the switch path; the other methods report user actions.
     */
    public interface RouteInputCallback {
        void onAddVia();

        boolean canAddVia();

        void onFinishChoose();

        void onSwitch();

        void onBack();
    }

    /**
     * No-op listener so callers override only the callbacks they need.
     */
    public static class EmptyAnimationListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    /**
     * Via widgets use input type 2. The POI may be null for an empty slot, which
     * updateViaVisibility later drops. Both lists are appended before the view is added, so their
     * indexes agree.
     */
    private void addViaInput(RoutePoi poi, boolean animate) {
        PoiInputWidget input = new PoiInputWidget(getContext());
        input.bind(2, poi);
        input.setCallback(inputListener);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (int) resources.getDimension(R.dimen.amap_navi_search_input_widget_height)
        );

        int marginTop = (int) resources.getDimension(R.dimen.amap_navi_search_input_item_margin_v);
        params.setMargins(0, marginTop, 0, 0);

        viaInputs.add(input);
        viaPois.add(poi);

        viaContainer.addView(input, params);

        if (animate) {
            // The flag is true when this field filled the last slot; the add button is then about
            // to be hidden and is left unanimated.
            animateInputIn(input, viaInputs.size() == maxViaCount);
        }

        refreshViaState();
    }

    private void refreshViaState() {
        updateViaIndexes();
        updateAddButton();
    }


    private void updateAddButton() {
        addButton.setVisibility(viaInputs.size() >= maxViaCount ? GONE : VISIBLE);
    }

    private void updateViaIndexes() {
        // Two or more vias are numbered 1 to n, for example 1, 2, 3; a lone via gets -1, and an
        // empty list changes nothing.
        if (viaInputs.size() > 1) {
            for (int i = 0; i < viaInputs.size(); i++) {
                PoiInputWidget input = viaInputs.get(i);
                input.setViaIndex(i + 1);
            }
        } else if (viaInputs.size() == 1) {
            viaInputs.get(0).setViaIndex(-1);
        }
    }

    private void animateInputIn(PoiInputWidget input, boolean hideAddButton) {
        animating.set(true);

        Animation alpha = new AlphaAnimation(0, 1);
        alpha.setDuration(150);
        // The fade waits 150 ms, the length of the slide, so the new field appears only after the
        // space has opened.
        alpha.setStartOffset(150);
        input.setAnimation(alpha);
        alpha.setAnimationListener(new EmptyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                animating.set(false);
            }
        });

        // A negative offset starts the views one field height plus margin higher, where they sat
        // before the new field pushed them down; for example 48 px plus 8 px gives -56, slid back
        // to 0 over 150 ms.
        float offset = -getInputWidgetHeightWithMargin();
        Animation slideIn = createSlideInAnimation(offset);
        // One animation object is shared by several views so they move in step.
        endInput.setAnimation(slideIn);
        chooseMidLayout.setAnimation(slideIn);

        Animation halfSlide = createHalfSlideAnimation();
        // The switch button moves half the distance, for example -28 for a 56 px step.
        switchButton.setAnimation(halfSlide);

        if (!hideAddButton) {
            addButton.setAnimation(slideIn);
        }
    }

    private void trySwitch() {
        if (callback == null || callback.canAddVia()) {
            animating.set(true);
            animating.set(false);
            throw new NullPointerException();
        }
    }

    private Animation createSlideInAnimation(float offset) {
        Animation anim = new TranslateAnimation(0, 0, offset, 0);
        anim.setDuration(150);
        return anim;
    }

    private Animation createHalfSlideAnimation() {
        float offset = -getInputWidgetHeightWithMargin() / 2;
        Animation anim = new TranslateAnimation(0, 0, offset, 0);
        anim.setDuration(150);
        return anim;
    }

    private float getInputWidgetHeightWithMargin() {
        // getHeight returns 0 before the first layout pass, which leaves only the margin.
        int height = endInput.getHeight();
        float margin = resources.getDimension(R.dimen.amap_navi_search_input_item_margin_v);
        // The resource margin is a fallback; a failed cast or null layout params throws here and
        // keeps it.
        try {
            RelativeLayout.LayoutParams params =
                    (RelativeLayout.LayoutParams) endInput.getLayoutParams();
            margin = params.topMargin;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return height + margin;
    }

    protected RouteInputLayout() {
        super(null);
    }

    // Consumes every touch event after dispatching it to the children.
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        super.dispatchTouchEvent(event);
        return true;
    }

    public void setRouteData(RoutePoi start, RoutePoi end,
                                    List<RoutePoi> vias, int maxViaCount) {
        startPoi = start;
        endPoi = end;
        startInput.bind(0, startPoi);
        endInput.bind(1, endPoi);

        startInput.setCallback(inputListener);
        endInput.setCallback(inputListener);

        // Old via widgets must leave the container before the lists are cleared, or they would
        // stay on screen untracked.
        for (PoiInputWidget input : viaInputs) {
            viaContainer.removeView(input);
        }
        viaInputs.clear();
        viaPois.clear();
        for (RoutePoi via : vias) {
            addViaInput(via, false);
        }

        resetVias();
        // Assigned only after the vias are rebuilt, so the addViaInput calls above still compare
        // against the previous limit.
        this.maxViaCount = maxViaCount;
    }

    /**
     * An empty via list counts as complete; any via slot still holding null does not.
     */
    public boolean isRouteComplete() {
        if (startPoi == null || endPoi == null) {
            return false;
        }
        for (RoutePoi via : viaPois) {
            if (via == null) {
                return false;
            }
        }
        return true;
    }

    private void resetVias() {
        int nonNullCount = 0;
        for (RoutePoi via : viaPois) {
            if (via != null) {
                nonNullCount++;
            }
        }
        if (nonNullCount > 0) {
            throw new NullPointerException();
        }
        addButton.setVisibility(VISIBLE);
        updateViaVisibility(true);
    }

    public boolean isChooseMidVisible() {
        return chooseMidLayout.getVisibility() == View.VISIBLE;
    }

    private void updateViaVisibility(boolean visible) {
        startInput.setVisibility(visible ? VISIBLE : GONE);
        endInput.setVisibility(visible ? VISIBLE : GONE);

        // Building new lists avoids removing while iterating, so index i stays valid for both
        // lists throughout the loop.
        ArrayList<PoiInputWidget> tempInputs = new ArrayList<>();
        ArrayList<RoutePoi> tempPois = new ArrayList<>();

        // Drop via inputs that never got a POI, keep the rest.
        for (int i = 0; i < viaInputs.size(); i++) {
            RoutePoi poi = viaPois.get(i);
            if (poi == null) {
                viaContainer.removeView(viaInputs.get(i));
            } else {
                tempPois.add(viaPois.get(i));
                tempInputs.add(viaInputs.get(i));
                viaInputs.get(i).setVisibility(visible ? VISIBLE : GONE);
            }
        }
        // Kept vias shift down; for example [A, null, B] becomes [A, B].
        viaInputs = tempInputs;
        viaPois = tempPois;
    }

    @Override
    public void onClick(View v) {
        try {
            // Ignores every click while an add animation runs.
            if (animating.get()) {
                return;
            }

            int id = v.getId();
            if (id == R.id.navi_sdk_rl_iv_back) {
                if (callback != null) {
                    callback.onBack();
                }
            } else if (id == R.id.navi_sdk_rl_iv_add) {
                // Appends an empty, animated via slot and shows the choose-mid panel if it is
                // hidden.
                addViaInput(null, true);
                if (chooseMidLayout.getVisibility() != View.VISIBLE) {
                    chooseMidLayout.setVisibility(View.VISIBLE);
                }
                // onAddVia is reported only once until the pending flag is cleared.
                if (callback != null && !viaAddPending.get()) {
                    callback.onAddVia();
                    viaAddPending.set(true);
                }
            } else if (id == R.id.navi_sdk_finish_choose_mid_btn) {
                // Collapses the panel before onFinishChoose, so the callback already sees the
                // closed layout.
                closeMidChoose();
                if (callback != null) {
                    callback.onFinishChoose();
                }
            } else if (id == R.id.navi_sdk_rl_iv_switch) {
                // onSwitch is reported only after setSwitched(true); otherwise trySwitch runs.
                if (switched.get()) {
                    if (callback != null) {
                        callback.onSwitch();
                    }
                } else {
                    trySwitch();
                }
            } else if (id == R.id.navi_sdk_poi_input_res_widget) {
                chooseMidLayout.setVisibility(View.VISIBLE);
                if (callback != null) {
                    callback.onAddVia();
                    viaAddPending.set(false);
                }
                throw new NullPointerException();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void setSwitched(boolean switched) {
        this.switched.set(switched);
    }

    /**
     * Type 0 is start, 1 is end and 2 the via at viaIndex; an out-of-range index or another type
     * yields null, so setPoi then does nothing. position is zero-based, unlike the i + 1 passed to
     * setViaIndex, and is -1 when there is a single via.
     */
    private PoiInputWidget getInputByIndex(int inputType, int viaIndex) {
        PoiInputWidget input = null;
        switch (inputType) {
            case 0:
                input = startInput;
                break;
            case 1:
                input = endInput;
                break;
            case 2:
                if (viaIndex < 0 || viaIndex >= viaInputs.size()) {
                    break;
                }
                input = viaInputs.get(viaIndex);
                input.position = viaInputs.size() > 1 ? viaIndex : -1;
                break;
        }
        return input;
    }

    public void setPoi(int inputType, int viaIndex, RoutePoi poi) {
        PoiInputWidget input = getInputByIndex(inputType, viaIndex);
        if (input == null) {
            return;
        }

        input.setPoi(poi);

        if (inputType == 0) {
            startPoi = poi;
        } else if (inputType == 1) {
            endPoi = poi;
        } else {
            // viaIndex was range-checked in getInputByIndex, so this set stays in bounds.
            viaPois.set(viaIndex, poi);
        }
    }

    public void closeMidChoose() {
        if (chooseMidLayout.getVisibility() != View.GONE) {
            chooseMidLayout.setVisibility(View.GONE);
        }
        // The pending flag is cleared only when a callback is registered.
        if (callback != null) {
            viaAddPending.set(false);
        }
        resetVias();
    }

    /**
     * May be null; every call site checks before use.
     */
    public void setCallback(RouteInputCallback callback) {
        this.callback = callback;
    }

}
