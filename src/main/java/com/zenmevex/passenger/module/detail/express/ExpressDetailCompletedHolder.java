/*
 * Drives the completed-order panel of the express detail screen: it shows the paid fare, the
 * driver card and a star rating, and opens dialogs for rating, viewing a past rating, calling the
 * driver and sharing. bindOrder must come first, since setDriver and the view-details click read
 * order. The rating flow runs in steps: showRatingDialog builds the EvaluatingDialog and asks the
 * presenter for tags and ads. showEvaluatedDialog and showAds then fill and show that dialog, and
 * applyRating, called with the result, locks the bar. score, evaluateTags and comment keep the
 * rating so a tap on the stars can show it again.
 */
package com.zenmevex.passenger.module.detail.express;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.module.costdetail.CostDetailActivity;
import com.zenmevex.passenger.module.detail.DriverInfoHolder;
import com.zenmevex.passenger.module.vo.DriverVO;
import com.zenmevex.passenger.module.vo.OrderVO;
import com.zenmevex.passenger.module.vo.TagVO;
import com.zenmevex.passenger.view.dialog.EvaluatedDialog;
import com.zenmevex.passenger.view.dialog.EvaluatingDialog;
import com.zenmevex.passenger.view.dialog.InviteShareDialog;
import com.zenmevex.passenger.view.dialog.PrivateNumberDialog;
import com.zenmevex.utils.SpanUtils;
import com.zenmevex.view.admanager.AdFixedVO;

import java.util.ArrayList;
import java.util.List;

public class ExpressDetailCompletedHolder {
    private OrderVO order;
    private DriverVO driver;
    @BindView(R.id.tv_completed_money)
    TextView mTvCompletedMoney;
    @BindView(R.id.rb_completed_stars)
    RatingBar mRbCompletedStars;
    /**
     * Built lazily by showRatingDialog; showEvaluatedDialog and showAds dereference it, so they
     * need that call to have happened first.
     */
    private EvaluatingDialog ratingDialog;
    /**
     * Together with score and evaluateTags, a copy of the last rating; it is filled by applyRating
     * or from the order at status 610, and read back by the star click.
     */
    private String comment;
    private int score;
    private String evaluateTags;

    private final View rootView;
    private final ExpressDetailPresenter callback;
    private final ExpressDetailFragment fragment;
    private DriverInfoHolder driverInfoHolder;

    public ExpressDetailCompletedHolder(View itemView, ExpressDetailPresenter callback, ExpressDetailFragment fragment) {
        this.rootView = itemView;
        this.callback = callback;
        this.fragment = fragment;
        ButterKnife.bind(this, itemView);
        // The driver card lives in a child layout, so a separate DriverInfoHolder binds it.
        driverInfoHolder = new DriverInfoHolder(itemView.findViewById(R.id.ll_detail_driver_info));
        setupRatingBar();
    }

    /**
     * Layers follow the RatingBar order of background, secondary progress and progress: the empty
     * stars (layer 0) take divide_line and both filled layers take aid_minor. The cast and the
     * indexes need a progress drawable with at least three layers.
     */
    private void setupRatingBar() {
        LayerDrawable starsLd = (LayerDrawable) mRbCompletedStars.getProgressDrawable();
        tintDrawable(starsLd.getDrawable(2), ContextCompat.getColor(fragment.getContext(), R.color.aid_minor));
        tintDrawable(starsLd.getDrawable(1), ContextCompat.getColor(fragment.getContext(), R.color.aid_minor));
        tintDrawable(starsLd.getDrawable(0), ContextCompat.getColor(fragment.getContext(), R.color.divide_line));
    }

    private void onPayDismissed(Dialog dialog) {
        callback.callDriver();
    }

    private void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        showRatingDialog();
    }

    private void tintDrawable(Drawable drawable, int color) {
        // From Lollipop on, DrawableCompat.setTint tints the drawable; older versions fall back to
        // a color filter, where SRC_IN keeps the star shape and replaces its color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DrawableCompat.setTint(drawable, color);
        } else {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    private void showRatingDialog() {
        // Only one dialog at a time: a new one is built when none exists or the last one is
        // closed. It is not shown here; showEvaluatedDialog shows it once the tags arrive.
        if (ratingDialog == null || !ratingDialog.isShowing()) {
            ratingDialog = new EvaluatingDialog(fragment.getContext(), new EvaluatingDialog.EvaluatingCallback() {
                @Override
                public void onStarsChanged(int star) {
                    ratingDialog.showTagsForStar(star);
                }

                @Override
                public void onSubmit(int star, List<String> tags, String comment) {
                    ratingDialog.dismissWithAnimation();
                    // Tags are joined with commas and no trailing one: ["a","b","c"] gives
                    // "a,b,c", and an empty list gives an empty string.
                    StringBuilder appraiseTags = new StringBuilder();
                    for (int i = 0; i < tags.size(); i++) {
                        appraiseTags.append(tags.get(i));
                        if (i != tags.size() - 1) appraiseTags.append(",");
                    }
                    callback.loadCancelReason(star, comment, appraiseTags.toString());
                }
            });
            callback.loadTagList();
            callback.loadAdList();
        }
    }

    void applyRating(int stars, String comment, String evaluateTags) {
        // The listener is removed before setRating, since a rating change would otherwise call
        // onRatingChanged and open the dialog again.
        mRbCompletedStars.setOnRatingBarChangeListener(null);
        mRbCompletedStars.setRating(stars);
        // Indicator mode makes the bar read-only; it is also the flag the star click checks before
        // showing the saved rating.
        mRbCompletedStars.setIsIndicator(true);
        this.score = stars;
        this.evaluateTags = evaluateTags;
        this.comment = comment;
        if (ratingDialog != null) ratingDialog.dismissWithAnimation();
    }

    public void setDriver(DriverVO driver) {
        this.driver = driver;
        // Reads order, so bindOrder must have run first, or this throws NullPointerException.
        driverInfoHolder.setOrderStatus(order.getSubStatus());
        driverInfoHolder.bindDriver(driver);
    }

    public void showMoney(String money) {
        Context context = fragment.getContext();
        // The prefix and suffix use scaled size 13 around the amount at 25.
        SpanUtils.create(context.getString(R.string.pay_money_prefix))
                .setTextSizeDp(13, context)
                .append(money)
                .setTextSizeDp(25, context)
                .append(context.getString(R.string.pay_money_suffix))
                .setTextSizeDp(13, context)
                .into(mTvCompletedMoney);
    }

    public void bindOrder(OrderVO orderVO) {
        this.order = orderVO;
        showMoney(orderVO.getActualFareStr());
        int status = orderVO.getSubStatus();
        // Status 600 leaves the bar editable and opens the rating dialog; 610 restores the saved
        // comment in read-only mode; any other value updates only the fare.
        if (status == 600) {
            mRbCompletedStars.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> onRatingChanged(ratingBar, rating, fromUser));
            if (ratingDialog == null || !ratingDialog.isShowing()) showRatingDialog();
        } else if (status == 610) {
            mRbCompletedStars.setOnRatingBarChangeListener(null);
            mRbCompletedStars.setRating((float) order.getComment().getScore());
            mRbCompletedStars.setIsIndicator(true);
            // The (int) cast drops any fraction of the stored score.
            this.score = (int) order.getComment().getScore();
            this.evaluateTags = order.getComment().getEvaluateTag();
            this.comment = order.getComment().getContent();
        }
    }

    void showEvaluatedDialog(List<TagVO> tags) {
        // The current bar rating, truncated to int, preselects the stars in the dialog.
        ratingDialog.setEvaluationData((int) mRbCompletedStars.getRating(), tags);
        ratingDialog.show();
    }

    public void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    void showAds(List<AdFixedVO> ads) {
        ratingDialog.setBannerData(ads);
    }

    @OnClick({R.id.iv_driver_info_call, R.id.ll_completed_stars, R.id.tv_completed_view_details, R.id.tv_completed_share, R.id.tv_completed_need_help})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_driver_info_call:
                // The first tap shows the private number dialog and calls the driver only on
                // confirm; markPrivateNumberFirst then makes later taps call directly.
                if (callback.isPrivateNumberFirst()) {
                    new PrivateNumberDialog(fragment.getContext()).create()
                            .setConfirmListener(dialogInterface -> onPayDismissed(dialogInterface))
                            .show();
                    callback.markPrivateNumberFirst();
                } else {
                    callback.callDriver();
                }
                break;
            case R.id.tv_completed_need_help:
                callback.openNeedHelp();
                break;
            case R.id.ll_completed_stars:
                // Only an already rated order (bar in indicator mode) reacts. evaluateTags is
                // split back on commas, so "a,b" gives two tags, and an empty or null value gives
                // none.
                if (mRbCompletedStars.isIndicator()) {
                    List<TagVO> tagVos = new ArrayList<>();
                    if (!TextUtils.isEmpty(evaluateTags)) {
                        String[] split = evaluateTags.split(",");
                        for (String source : split) {
                            TagVO tag = new TagVO();
                            tag.setTagName(source);
                            tagVos.add(tag);
                        }
                    }
                    EvaluatedDialog dialog = new EvaluatedDialog(fragment.getContext());
                    dialog.setEvaluation(score, tagVos, comment);
                    dialog.show();
                }
                break;
            case R.id.tv_completed_view_details:
                // Reads order, which bindOrder sets.
                CostDetailActivity.startWithOrder(fragment.getContext(), ServiceType.EXPRESS, order.getUuid(), null);
                break;
            case R.id.tv_completed_share:
                // Uses driver, so setDriver must have run before a share tap.
                InviteShareDialog.shareTrip(fragment.getContext(), driver);
                break;
        }
    }
}
