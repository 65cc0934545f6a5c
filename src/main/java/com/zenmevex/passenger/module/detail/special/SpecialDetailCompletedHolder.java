/*
 * Drives the completed-order panel: the paid amount, the driver card, a star rating bar and the
 * rating dialogs. bindCompleted must come first, since it stores the order that bindDriver and the
 * details click read. For an order still to be rated, it builds an EvaluatingDialog and asks the
 * presenter for tags and ads; the fragment's showTags and showAds later fill and show that dialog.
 * Once rated, the stars are locked as an indicator and the score, tags and content are kept for
 * the EvaluatedDialog opened by tapping the stars.
 */
package com.zenmevex.passenger.module.detail.special;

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

public class SpecialDetailCompletedHolder {

    private final View rootView;
    private final SpecialDetailPresenter presenter;
    private final SpecialDetailFragment fragment;
    private DriverVO driver;
    private OrderVO order;
    /**
     * score, evaluateContent and evaluateTags mirror the saved rating and feed EvaluatedDialog.
     * evaluateTags holds the comma-joined tag list.
     */
    private String evaluateContent;
    private String evaluateTags;
    private int score;
    private DriverInfoHolder driverInfoHolder;
    @BindView(R.id.tv_completed_money)
    TextView mTvCompletedMoney;
    @BindView(R.id.rb_completed_stars)
    RatingBar mRbCompletedStars;
    /**
     * Created by showEvaluatingDialog and reused while it is showing. showEvaluatingDialogWithTags
     * and showAds dereference it, so they must follow its creation.
     */
    private EvaluatingDialog evaluatingDialog;

    public SpecialDetailCompletedHolder(View rootView, SpecialDetailPresenter presenter, SpecialDetailFragment fragment) {
        this.rootView = rootView;
        this.presenter = presenter;
        this.fragment = fragment;
        ButterKnife.bind(this, rootView);
        driverInfoHolder = new DriverInfoHolder(rootView.findViewById(R.id.ll_detail_driver_info));
        initStarColors();
    }

    /**
     * In the rating bar's layered progress drawable, layers 2 and 1 (full and partial stars) take
     * aid_minor. Layer 0, the empty-star background, takes divide_line.
     */
    private void initStarColors() {
        LayerDrawable progressDrawable = (LayerDrawable) mRbCompletedStars.getProgressDrawable();
        tintDrawable(progressDrawable.getDrawable(2), ContextCompat.getColor(fragment.getContext(), R.color.aid_minor));
        tintDrawable(progressDrawable.getDrawable(1), ContextCompat.getColor(fragment.getContext(), R.color.aid_minor));
        tintDrawable(progressDrawable.getDrawable(0), ContextCompat.getColor(fragment.getContext(), R.color.divide_line));
    }

    private void onEvaluateDismissed(Dialog dialog) {
        presenter.callDriver();
    }

    /**
     * Any user change of the rating starts the dialog flow. The chosen value is read from the bar
     * later, in showEvaluatingDialogWithTags.
     */
    private void onRatingChanged(RatingBar star, float rating, boolean b) {
        showEvaluatingDialog();
    }

    /**
     * DrawableCompat.setTint is used from API 21. Older devices get an SRC_IN color filter, which
     * paints the color over the drawable's opaque pixels.
     */
    private void tintDrawable(Drawable drawable, int color) {
        if (Build.VERSION.SDK_INT >= 21) {
            DrawableCompat.setTint(drawable, color);
        } else {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    private void showEvaluatingDialog() {
        // A dialog that is already showing is left alone, so repeated rating changes neither stack
        // dialogs nor repeat the tag and ad requests. The new dialog is not shown here;
        // showEvaluatingDialogWithTags shows it once the tags arrive.
        if (evaluatingDialog == null || !evaluatingDialog.isShowing()) {
            evaluatingDialog = new EvaluatingDialog(fragment.getContext(), new EvaluatingDialog.EvaluatingCallback() {
                @Override
                public void onStarsChanged(int stars) {
                    evaluatingDialog.showTagsForStar(stars);
                }

                @Override
                public void onSubmit(int stars, List<String> chosenTags, String content) {
                    evaluatingDialog.dismissWithAnimation();
                    // Joins the tags with commas and no trailing comma: ["A","B","C"] gives
                    // "A,B,C", and an empty list gives an empty string.
                    StringBuilder tags = new StringBuilder();
                    for (int i = 0; i < chosenTags.size(); i++) {
                        tags.append(chosenTags.get(i));
                        if (i != chosenTags.size() - 1) {
                            tags.append(",");
                        }
                    }
                    presenter.searchAddress(stars, content, tags.toString());
                }
            });
            presenter.loadTags();
            presenter.loadAds();
        }
    }

    void setEvaluated(int score, String content, String tags) {
        // The listener is removed before setRating so the programmatic change does not reopen the
        // rating dialog. setIsIndicator then blocks further input and lets a tap on the stars show
        // the saved rating.
        mRbCompletedStars.setOnRatingBarChangeListener(null);
        mRbCompletedStars.setRating(score);
        mRbCompletedStars.setIsIndicator(true);
        this.score = score;
        this.evaluateTags = tags;
        this.evaluateContent = content;
        if (evaluatingDialog != null) {
            evaluatingDialog.dismissWithAnimation();
        }
    }

    public void bindDriver(DriverVO driver) {
        this.driver = driver;
        // Reads order, so bindCompleted must have run first or this throws NullPointerException.
        driverInfoHolder.setOrderStatus(order.getSubStatus());
        driverInfoHolder.bindDriver(driver);
    }

    public void showPayMoney(String money) {
        Context ctx = fragment.getContext();
        SpanUtils.create(ctx.getString(R.string.pay_money_prefix))
                .setTextSizeDp(13, ctx)
                .append(money)
                .setTextSizeDp(25, ctx)
                .append(ctx.getString(R.string.pay_money_suffix))
                .setTextSizeDp(13, ctx)
                .into(mTvCompletedMoney);
    }

    public void bindCompleted(OrderVO order) {
        this.order = order;
        showPayMoney(order.getActualFareStr());
        // Sub-status 600 (titled evaluating by the fragment) opens rating, and 610 (titled
        // completed) shows the stored comment read-only. Any other value leaves the bar as it was.
        if (order.getSubStatus() == 600) {
            mRbCompletedStars.setOnRatingBarChangeListener((star, rating, b) -> {
                onRatingChanged(star, rating, b);
            });
            // Opens the flow even without a star tap. The check skips it while a dialog is already
            // up, for example when bindCompleted runs again.
            if (evaluatingDialog == null || !evaluatingDialog.isShowing()) {
                showEvaluatingDialog();
            }
        } else if (order.getSubStatus() == 610) {
            mRbCompletedStars.setOnRatingBarChangeListener(null);
            mRbCompletedStars.setRating((float) this.order.getComment().getScore());
            mRbCompletedStars.setIsIndicator(true);
            // The float score is truncated, so 4.5 is kept as 4 for EvaluatedDialog while the bar
            // is set to 4.5.
            score = (int) this.order.getComment().getScore();
            evaluateTags = this.order.getComment().getEvaluateTag();
            evaluateContent = this.order.getComment().getContent();
        }
    }

    void showEvaluatingDialogWithTags(List<TagVO> tags) {
        // The dialog opens with the star count the user chose on the bar, truncated to an int.
        evaluatingDialog.setEvaluationData((int) mRbCompletedStars.getRating(), tags);
        evaluatingDialog.show();
    }

    public void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    void showAds(List<AdFixedVO> ads) {
        evaluatingDialog.setBannerData(ads);
    }

    @OnClick({R.id.tv_completed_need_help, R.id.tv_completed_view_details, R.id.ll_completed_stars, R.id.tv_completed_share, R.id.iv_driver_info_call})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_completed_need_help:
                presenter.openCarDetail();
                break;
            case R.id.tv_completed_view_details:
                CostDetailActivity.startWithOrder(fragment.getContext(), ServiceType.SPECIAL, order.getUuid(), null);
                break;
            case R.id.ll_completed_stars:
                // Only a locked (rated) bar reacts; before rating, this click does nothing.
                if (mRbCompletedStars.isIndicator()) {
                    List<TagVO> tags = new ArrayList<>();
                    if (!TextUtils.isEmpty(evaluateTags)) {
                        // Rebuilds TagVOs from the comma-joined text: "A,B" gives two tags, and
                        // null or empty text gives none.
                        String[] split = evaluateTags.split(",");
                        for (String s : split) {
                            TagVO tag = new TagVO();
                            tag.setTagName(s);
                            tags.add(tag);
                        }
                    }
                    EvaluatedDialog dialog = new EvaluatedDialog(fragment.getContext());
                    dialog.setEvaluation(score, tags, evaluateContent);
                    dialog.show();
                }
                break;
            case R.id.iv_driver_info_call:
                // With the private-number flag set, the notice dialog is shown and openPrivacyCall
                // runs at once. Confirming the dialog later calls the driver through
                // onEvaluateDismissed. Otherwise the driver is called directly.
                if (presenter.isPrivatNumberFirst()) {
                    PrivateNumberDialog dialog = new PrivateNumberDialog(fragment.getContext()).create();
                    dialog.setConfirmListener(this::onEvaluateDismissed).show();

                    presenter.openPrivacyCall();
                } else {
                    presenter.callDriver();
                }
                break;
            case R.id.tv_completed_share:
                InviteShareDialog.shareTrip(fragment.getContext(), driver);
                break;
        }
    }
}
