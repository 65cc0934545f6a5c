/*
 * Shows a completed carpool order with its fare, the driver card and a star rating, and runs the
 * rating flow. For join status 600, bindOrder arms the rating bar and opens the evaluating flow;
 * for 700 it loads the saved comment into read-only stars. showEvaluatingDialog creates the dialog
 * and asks the presenter for tags and ads. showEvaluatingDialogWithTags and bindAdList then fill
 * and show that same dialog, so it must be created first. Submitting joins the chosen tags and
 * calls payOrder, and bindEvaluation afterwards locks the stars and keeps the score, tags and text
 * for the read-only dialog.
 */
package com.zenmevex.passenger.module.detail.carpool;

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
import com.zenmevex.passenger.model.OrderStatus;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.module.costdetail.CostDetailActivity;
import com.zenmevex.passenger.module.detail.DriverInfoHolder;
import com.zenmevex.passenger.module.vo.CarpoolOrderVO;
import com.zenmevex.passenger.module.vo.DriverVO;
import com.zenmevex.passenger.module.vo.TagVO;
import com.zenmevex.passenger.view.dialog.EvaluatedDialog;
import com.zenmevex.passenger.view.dialog.EvaluatingDialog;
import com.zenmevex.passenger.view.dialog.PrivateNumberDialog;
import com.zenmevex.utils.SpanUtils;
import com.zenmevex.view.admanager.AdFixedVO;

import java.util.ArrayList;
import java.util.List;

public class CarpoolCompletedHolder {
    private final View view;
    private final CarpoolDetailPresenter callback;
    private final CarpoolDetailFragment fragment;
    @BindView(R.id.tv_completed_money)
    TextView mTvCompletedMoney;
    @BindView(R.id.tv_completed_view_details)
    TextView mTvCompletedViewDetails;
    @BindView(R.id.rb_completed_stars)
    RatingBar mRbCompletedStars;
    /**
     * Fills the driver section found under ll_detail_driver_info inside the same root view.
     */
    private DriverInfoHolder driverInfoHolder;
    private EvaluatingDialog evaluatingDialog;
    /**
     * Set by bindEvaluation or by the 700 branch of bindOrder, and read back when the locked stars
     * are tapped; evaluateTag holds comma-separated tag names.
     */
    private String evaluateTag;
    private String evaluateContent;
    private int score;
    /**
     * Null until bindOrder runs; the view-details click reads its uuid.
     */
    private CarpoolOrderVO order;

    public CarpoolCompletedHolder(View view, CarpoolDetailPresenter callback, CarpoolDetailFragment fragment) {
        this.view = view;
        this.callback = callback;
        this.fragment = fragment;

        ButterKnife.bind(this, view);

        driverInfoHolder = new DriverInfoHolder(view.findViewById(R.id.ll_detail_driver_info));

        initRatingBar();
    }

    private void initRatingBar() {
        // A RatingBar's progress drawable has the empty background at layer 0, partial stars at 1
        // and filled stars at 2. Filled and partial layers get aid_minor, and empty stars get
        // divide_line.
        LayerDrawable stars = (LayerDrawable) mRbCompletedStars.getProgressDrawable();
        tintDrawable(stars.getDrawable(2), ContextCompat.getColor(fragment.getContext(), R.color.aid_minor));
        tintDrawable(stars.getDrawable(1), ContextCompat.getColor(fragment.getContext(), R.color.aid_minor));
        tintDrawable(stars.getDrawable(0), ContextCompat.getColor(fragment.getContext(), R.color.divide_line));
    }

    private void onDialogAction(Dialog dialog) {
        callback.callDriver();
    }

    private void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
        showEvaluatingDialog();
    }

    private void tintDrawable(Drawable drawable, int colorInt) {
        // DrawableCompat.setTint is used from Lollipop on; older versions fall back to a SRC_IN
        // color filter with the same color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DrawableCompat.setTint(drawable, colorInt);
        } else {
            drawable.setColorFilter(colorInt, PorterDuff.Mode.SRC_IN);
        }
    }

    private void showEvaluatingDialog() {
        // requestViewRefresh (closes an open pay dialog through the view) runs on every call, even
        // when a dialog is already open and no new one is built.
        callback.requestViewRefresh();
        if (evaluatingDialog == null || !evaluatingDialog.isShowing()) {
            // The dialog is only created here; showEvaluatingDialogWithTags is what shows it.
            evaluatingDialog = new EvaluatingDialog(fragment.getContext(), new EvaluatingDialog.EvaluatingCallback() {
                @Override
                public void onStarsChanged(int stars) {
                    evaluatingDialog.showTagsForStar(stars);
                }

                @Override
                public void onSubmit(int stars, List<String> tags, String evaluation) {
                    evaluatingDialog.dismissWithAnimation();
                    // Tags are joined with commas and no trailing comma: ["a","b"] becomes "a,b",
                    // and an empty list gives "".
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < tags.size(); i++) {
                        builder.append(tags.get(i));
                        if (i != tags.size() - 1) {
                            builder.append(",");
                        }
                    }
                    callback.payOrder(stars, evaluation, builder.toString());
                }
            });
            callback.loadTags();
            callback.loadAds();
        }
    }

    @OnClick({R.id.ll_completed_stars, R.id.tv_completed_share, R.id.tv_completed_view_details, R.id.iv_driver_info_call, R.id.tv_completed_need_help})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_completed_stars:
                // Only a locked bar, meaning the evaluation is already bound, opens the summary;
                // while rating is still open, taps on this row do nothing.
                if (mRbCompletedStars.isIndicator()) {
                    List<TagVO> tags = new ArrayList<>();
                    if (!TextUtils.isEmpty(evaluateTag)) {
                        // Splitting "a,b" yields two TagVO entries; a null or empty evaluateTag
                        // gives an empty list.
                        String[] split = evaluateTag.split(",");
                        for (String tag : split) {
                            TagVO tagVO = new TagVO();
                            tagVO.setTagName(tag);
                            tags.add(tagVO);
                        }
                    }
                    EvaluatedDialog dialog = new EvaluatedDialog(fragment.getContext());
                    dialog.setEvaluation(score, tags, evaluateContent);
                    dialog.show();
                }
                break;
            case R.id.tv_completed_view_details:
                CostDetailActivity.startWithOrder(view.getContext(), ServiceType.CARPOOL, order.getUuid(), null);
                break;
            case R.id.iv_driver_info_call:
                if (callback.shouldShowPrivateNumberTip()) {
                    // The tip is marked as shown as soon as the dialog opens, so it appears once
                    // whether or not the user confirms; confirming calls the driver.
                    new PrivateNumberDialog(fragment.getContext()).create().setConfirmListener((dialog) -> onDialogAction(dialog)).show();
                    callback.markPrivateNumberTipShown();
                } else {
                    callback.callDriver();
                }
                break;
            case R.id.tv_completed_need_help:
                callback.loadCarpoolInfo();
                break;
        }
    }

    void bindEvaluation(int score, String evaluation, String tag) {
        // The listener is removed before setRating so that the programmatic change cannot reach
        // onRatingChanged and reopen the evaluating dialog.
        mRbCompletedStars.setOnRatingBarChangeListener(null);
        mRbCompletedStars.setRating(score);
        mRbCompletedStars.setIsIndicator(true);
        this.score = score;
        this.evaluateTag = tag;
        this.evaluateContent = evaluation;
        if (evaluatingDialog != null) {
            evaluatingDialog.dismissWithAnimation();
        }
    }

    public void bindDriver(DriverVO driver) {
        driverInfoHolder.bindDriver(driver);
    }

    public void bindMoney(String money) {
        // A null amount hides the view. Otherwise the text is prefix, amount and suffix at font
        // sizes 13, 25 and 13.
        if (money == null) {
            mTvCompletedMoney.setVisibility(View.GONE);
        } else {
            mTvCompletedMoney.setVisibility(View.VISIBLE);
            Context context = fragment.getContext();
            SpanUtils.create(context.getString(R.string.pay_money_prefix))
                    .setTextSizeDp(13, context)
                    .append(money)
                    .setTextSizeDp(25, context)
                    .append(context.getString(R.string.pay_money_suffix))
                    .setTextSizeDp(13, context)
                    .into(mTvCompletedMoney);
        }
    }

    public void bindOrder(CarpoolOrderVO order) {
        this.order = order;
        bindMoney(order.getActualFareStr());

        if (order.getJoinStatus() == 600) {
            mRbCompletedStars.setOnRatingBarChangeListener(this::onRatingChanged);
            if (evaluatingDialog == null || !evaluatingDialog.isShowing()) {
                showEvaluatingDialog();
            }
        } else if (order.getJoinStatus() == 700) {
            // Without a saved comment the 700 branch returns early, leaving the stars and the
            // saved evaluation as they were.
            if (order.getComment() == null) return;
            mRbCompletedStars.setOnRatingBarChangeListener(null);
            mRbCompletedStars.setRating((float) order.getComment().getScore());
            mRbCompletedStars.setIsIndicator(true);
            // The cast drops any fraction, so a score of 4.5 is stored as 4 while the bar shows
            // 4.5.
            this.score = (int) this.order.getComment().getScore();
            this.evaluateTag = this.order.getComment().getEvaluateTag();
            this.evaluateContent = this.order.getComment().getContent();
        }
    }

    void showEvaluatingDialogWithTags(List<TagVO> tags) {
        // Preselects tags for the bar's current rating, truncated to an int; evaluatingDialog must
        // already exist.
        this.evaluatingDialog.setEvaluationData((int) mRbCompletedStars.getRating(), tags);
        this.evaluatingDialog.show();
    }

    public void updateStatus(OrderStatus status) {
        // Both COMPLETED and EVALUATE make this holder visible; every other status hides it.
        boolean completed = status == OrderStatus.COMPLETED || status == OrderStatus.EVALUATE;
        this.view.setVisibility(completed ? View.VISIBLE : View.GONE);
    }

    void bindAdList(List<AdFixedVO> ads) {
        // Needs the evaluatingDialog that showEvaluatingDialog creates; if it was never created,
        // this throws NullPointerException.
        evaluatingDialog.setBannerData(ads);
    }
}
