/*
 * Drives the completed-order card: the fare, the driver details through DriverInfoHolder, and a
 * star rating that either asks for an evaluation or shows the stored one. For joinStatus 600,
 * bindOrder attaches a rating listener and creates an EvaluatingDialog, which asks the presenter
 * to load tags and ads. showTagSelection and bindAds then fill and show that dialog, so they need
 * showEvaluatingDialog to have run first. On submit, the chosen tags are joined with commas and
 * sent to the presenter. bindEvaluation, or bindOrder for joinStatus 700, then locks the bar and
 * stores the score, tags and text, which a tap on the star row shows in an EvaluatedDialog.
 */
package com.zenmevex.passenger.module.detail.goods;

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

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevex.passenger.R;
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

public class GoodsCompletedHolder {

    private final CarpoolDetailPresenter callback;
    private final GoodsDetailFragment fragment;
    private final View rootView;
    /**
     * Shows the driver in the ll_detail_driver_info subview of this card.
     */
    private DriverInfoHolder driverInfoHolder;

    /**
     * This stays null until bindOrder runs, and the view-details click reads its uuid.
     */
    private CarpoolOrderVO order;

    /**
     * These three fields are filled by bindEvaluation or by a 700 bindOrder, and the star-row
     * click reads them back.
     */
    private int score;
    private String evaluateTag;
    private String evaluateContent;

    @BindView(R.id.tv_completed_money)
    TextView mTvCompletedMoney;
    @BindView(R.id.tv_completed_view_details)
    TextView mTvCompletedViewDetails;
    @BindView(R.id.rb_completed_stars)
    RatingBar mRbCompletedStars;


    public GoodsCompletedHolder(View root, CarpoolDetailPresenter callback, GoodsDetailFragment fragment) {
        this.rootView = root;
        this.callback = callback;
        this.fragment = fragment;
        ButterKnife.bind(this, root);
        driverInfoHolder = new DriverInfoHolder(root.findViewById(R.id.ll_detail_driver_info));
        initRatingBarColors();
    }

    /**
     * The cast assumes the bar's progress drawable is a LayerDrawable with at least three layers.
     * Layers 1 and 2 get one colour and layer 0 gets another.
     */
    private void initRatingBarColors() {
        LayerDrawable stars = (LayerDrawable) mRbCompletedStars.getProgressDrawable();
        tintDrawable(stars.getDrawable(2), ContextCompat.getColor(fragment.getContext(), R.color.aid_minor));
        tintDrawable(stars.getDrawable(1), ContextCompat.getColor(fragment.getContext(), R.color.aid_minor));
        tintDrawable(stars.getDrawable(0), ContextCompat.getColor(fragment.getContext(), R.color.divide_line));
    }
    @OnClick({R.id.ll_completed_stars, R.id.tv_completed_need_help, R.id.tv_completed_view_details, R.id
            .tv_completed_share, R.id.iv_driver_info_call})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_completed_need_help:
                callback.openOrderDetail();
                break;
            case R.id.tv_completed_view_details:
                // This opens the cost details for the bound order as a GOODS service, with null as
                // the last argument.
                CostDetailActivity.startWithOrder(rootView.getContext(), ServiceType.GOODS, order.getUuid(), null);
                break;
            case R.id.ll_completed_stars:
                // The bar becomes an indicator only through bindEvaluation or a 700 bindOrder, so
                // star taps do nothing before an evaluation exists.
                if (mRbCompletedStars.isIndicator()) {//评论过
                    List<TagVO> tagVOList = new ArrayList<>();
                    // The tags use the comma-joined format built in onSubmit. For example,
                    // "Polite,Fast" gives two TagVOs, and a null or empty value gives an empty
                    // list.
                    if (!TextUtils.isEmpty(evaluateTag)) {
                        String[] split = evaluateTag.split(",");
                        for (String s : split) {
                            TagVO tagVO = new TagVO();
                            tagVO.setTagName(s);
                            tagVOList.add(tagVO);
                        }
                    }
                    EvaluatedDialog evaluatedDialog = new EvaluatedDialog(fragment.getContext());
                    evaluatedDialog.setEvaluation(score, tagVOList, evaluateContent);
                    evaluatedDialog.show();
                }
                break;
            case R.id.iv_driver_info_call:
                // The flag is cleared as soon as the dialog opens. The first tap calls the driver
                // only on confirm, and every later tap calls directly, even if that first dialog
                // was dismissed.
                if (callback.isPrivateNumberFirst()) {
                    PrivateNumberDialog privateNumberDialog = new PrivateNumberDialog(fragment.getContext());
                    privateNumberDialog.create().setConfirmListener(dialog -> onCallConfirmed(dialog))
                            .show();
                    callback.disablePrivateNumberFirst();
                } else {
                    callback.callDriver();
                }
                break;
        }
    }

    private void onCallConfirmed(Dialog dialog) {
        callback.callDriver();
    }

    /**
     * The arguments are ignored, so any rating change just opens the evaluating dialog, or does
     * nothing if one is already showing.
     */
    private void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
        showEvaluatingDialog();
    }

    /**
     * Below API 21 the code uses an SRC_IN colour filter instead, which paints the drawable in the
     * given colour while keeping its alpha.
     */
    private void tintDrawable(Drawable drawable, @ColorInt int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DrawableCompat.setTint(drawable, color);
        } else {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * This is null until the first showEvaluatingDialog call and is replaced only when it is not
     * showing. showTagSelection and bindAds dereference it.
     */
    private EvaluatingDialog evaluatingDialog;

    private void showEvaluatingDialog() {
        // A dialog that is already showing is kept, so repeated rating changes do not stack
        // dialogs. The new dialog is only built here, and it is shown later by showTagSelection.
        if (evaluatingDialog == null || !evaluatingDialog.isShowing()) {
            evaluatingDialog = new EvaluatingDialog(fragment.getContext(), new EvaluatingDialog
                    .EvaluatingCallback() {
                @Override
                public void onStarsChanged(int stars) {
                    // The field is read when the callback runs, which is this dialog unless a
                    // newer one has replaced it.
                    evaluatingDialog.showTagsForStar(stars);
                }

                @Override
                public void onSubmit(int stars, List<String> selectedTags, String evaluationText) {
                    evaluatingDialog.dismissWithAnimation();
                    // Tags are joined without a trailing comma, so ["Polite","Fast"] becomes
                    // "Polite,Fast", and an empty selection becomes "".
                    StringBuilder tags = new StringBuilder();
                    for (int i = 0; i < selectedTags.size(); i++) {
                        tags.append(selectedTags.get(i));
                        if (i != selectedTags.size() - 1) {
                            tags.append(",");
                        }
                    }
                    callback.submitEvaluation(stars, evaluationText, tags.toString());
                }
            });
            // These presenter loads follow creation so that their results can be put into the new
            // dialog.
            callback.loadTags();
            callback.loadAds();
        }
    }


    void bindEvaluation(int stars, String evaluateContent, String labelNameList) {
        // The listener is removed before setRating, so the programmatic rating does not fire
        // onRatingChanged and reopen the dialog.
        mRbCompletedStars.setOnRatingBarChangeListener(null);
        mRbCompletedStars.setRating(stars);
        mRbCompletedStars.setIsIndicator(true);
        score = stars;
        this.evaluateTag = labelNameList;
        this.evaluateContent = evaluateContent;
        if (evaluatingDialog != null) {
            evaluatingDialog.dismissWithAnimation();
        }

    }

    public void bindDriver(DriverVO driverVO) {
        driverInfoHolder.bindDriver(driverVO);
    }

    public void bindMoney(String money) {
        // A null amount hides the money text instead of showing an empty span.
        if (money == null) {
            mTvCompletedMoney.setVisibility(View.GONE);
            return;
        }
        mTvCompletedMoney.setVisibility(View.VISIBLE);
        Context context = fragment.getContext();
        // The prefix and suffix are sized at 13dp around a 25dp amount.
        SpanUtils.create(context.getString(R.string.pay_money_prefix)).setTextSizeDp(13, context)
                .append(money).setTextSizeDp(25, context)
                .append(context.getString(R.string.pay_money_suffix)).setTextSizeDp(13, context)
                .into(mTvCompletedMoney);
    }

    public void bindOrder(CarpoolOrderVO carpoolOrderVO) {
        order = carpoolOrderVO;
        bindMoney(carpoolOrderVO.getActualFareStr());
        // For any status other than 600, or 700 with a comment, the bar keeps its state from the
        // previous binding.
        if (order.getJoinStatus() == 600) {//待评价
            mRbCompletedStars.setOnRatingBarChangeListener((RatingBar.OnRatingBarChangeListener) (bar,
                                                                                                 rating, fromUser) -> onRatingChanged(bar, rating, fromUser));
            if (evaluatingDialog == null || !evaluatingDialog.isShowing()) {
                showEvaluatingDialog();
            }
        } else if (order.getJoinStatus() == 700 && order.getComment() != null) {//已评价
            mRbCompletedStars.setOnRatingBarChangeListener(null);
            mRbCompletedStars.setRating((float) order.getComment().getScore());
            mRbCompletedStars.setIsIndicator(true);
            score = (int) order.getComment().getScore();
            evaluateTag = order.getComment().getEvaluateTag();
            evaluateContent = order.getComment().getContent();
        }
    }

    void showTagSelection(List<TagVO> tags) {
        // The current bar rating is truncated to an int and sent with the tags, and the dialog
        // must already exist.
        evaluatingDialog.setEvaluationData((int) mRbCompletedStars.getRating(), tags);
        evaluatingDialog.show();
    }

    public void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    void bindAds(List<AdFixedVO> adFixedVOList) {
        // This requires evaluatingDialog to have been created by showEvaluatingDialog.
        evaluatingDialog.setBannerData(adFixedVOList);
    }
}
