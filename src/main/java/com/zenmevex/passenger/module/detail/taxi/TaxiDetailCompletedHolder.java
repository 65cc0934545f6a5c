/*
 * Runs the completed-trip panel: fare line, driver card, star rating and the evaluation dialogs.
 * bindOrder stores the order and, by its sub-status, either arms the rating bar and starts an
 * evaluation (600) or loads the saved comment into score, evaluateTag and content (610). Those
 * three fields are what the star-area click shows later. Starting an evaluation only builds
 * EvaluatingDialog and asks the presenter for tags and ads; the dialog appears when
 * showEvaluatedDialog receives the tags. showEvaluatingDialog must therefore run before
 * showEvaluatedDialog or bindAds, and setEvaluation locks the bar after a successful submit.
 */
package com.zenmevex.passenger.module.detail.taxi;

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

public class TaxiDetailCompletedHolder {
    private final View rootView;
    private final TaxiDetailPresenter presenter;
    private final TaxiDetailFragment fragment;

    /**
     * Set by bindOrder. bindDriver and the cost-details click both read it, so bindOrder must come
     * first.
     */
    private OrderVO order;
    private DriverVO driver;

    private DriverInfoHolder driverInfoHolder;
    private EvaluatingDialog evaluatingDialog;

    /**
     * Saved evaluation shown by the star-area click; evaluateTag holds the tags joined with
     * commas.
     */
    private int score;
    private String evaluateTag;
    private String content;

    @BindView(R.id.tv_completed_money)
    TextView mTvCompletedMoney;
    @BindView(R.id.tv_completed_view_details)
    TextView mTvCompletedViewDetails;
    @BindView(R.id.rb_completed_stars)
    RatingBar mRbCompletedStars;

    public TaxiDetailCompletedHolder(View rootView, TaxiDetailPresenter presenter, TaxiDetailFragment fragment) {
        this.rootView = rootView;
        this.presenter = presenter;
        this.fragment = fragment;
        ButterKnife.bind(this, rootView);
        driverInfoHolder = new DriverInfoHolder(rootView.findViewById(R.id.ll_detail_driver_info));
        // Needs fragment.getContext() to be non-null, so the holder must be built while the
        // fragment is attached.
        initRatingStars();
    }

    private void initRatingStars() {
        // The cast needs a LayerDrawable with at least three layers. On a RatingBar these are
        // background (0), secondary progress (1) and progress (2), so filled stars get aid_minor
        // and empty stars get divide_line.
        LayerDrawable drawable = (LayerDrawable) mRbCompletedStars.getProgressDrawable();
        tintDrawable(drawable.getDrawable(2), ContextCompat.getColor(fragment.getContext(), R.color.aid_minor));
        tintDrawable(drawable.getDrawable(1), ContextCompat.getColor(fragment.getContext(), R.color.aid_minor));
        tintDrawable(drawable.getDrawable(0), ContextCompat.getColor(fragment.getContext(), R.color.divide_line));
    }

    @OnClick({R.id.tv_completed_need_help, R.id.ll_completed_stars, R.id.tv_completed_view_details,
            R.id.tv_completed_share, R.id.iv_driver_info_call})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_driver_info_call:
                // The first call goes through the private number notice dialog
                if (presenter.isPrivateNumberFirst()) {
                    new PrivateNumberDialog(fragment.getContext()).create()
                            .setConfirmListener(d -> { onCallDialogAction(d); })
                            .show();
                    // The flag is cleared as soon as the notice is shown, not on confirm, so a
                    // dismissed notice still sends the next tap straight to callDriver.
                    presenter.disablePrivateNumberFirst();
                } else {
                    presenter.callDriver();
                }
                break;
            case R.id.tv_completed_need_help:
                presenter.openOrderDetail();
                break;
            case R.id.ll_completed_stars:
                // Only a locked bar, meaning an order already rated, opens the read-only
                // evaluation view; otherwise the tap does nothing here.
                if (mRbCompletedStars.isIndicator()) {
                    List<TagVO> list = new ArrayList<>();
                    if (!TextUtils.isEmpty(evaluateTag)) {
                        // A tag string such as "a,b" becomes two TagVOs; a null or empty string
                        // leaves the list empty.
                        String[] tags = evaluateTag.split(",");
                        for (String item : tags) {
                            TagVO vo = new TagVO();
                            vo.setTagName(item);
                            list.add(vo);
                        }
                    }

                    EvaluatedDialog dialog = new EvaluatedDialog(fragment.getContext());
                    dialog.setEvaluation(score, list, content);
                    dialog.show();
                }
                break;
            case R.id.tv_completed_view_details:
                CostDetailActivity.startWithOrder(fragment.getContext(), ServiceType.TAXI, order.getUuid(), null);
                break;
            case R.id.tv_completed_share:
                InviteShareDialog.shareTrip(fragment.getContext(), driver);
                break;
            default:
                break;
        }
    }

    private void onCallDialogAction(Dialog d){
        presenter.callDriver();
    }

    /**
     * The parameters are ignored: any change opens the evaluation flow, and showEvaluatedDialog
     * later reads the bar's rating directly.
     */
    private void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        showEvaluatingDialog();
    }

    private void tintDrawable(Drawable drawable, int color) {
        // Before Lollipop drawable tinting is not available, so fall back to a color filter
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DrawableCompat.setTint(drawable, color);
        } else {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    private void showEvaluatingDialog() {
        // A dialog that is already showing is kept, so repeated rating changes don't stack dialogs
        // or repeat the tag and ad requests.
        if (evaluatingDialog == null || !evaluatingDialog.isShowing()) {
            evaluatingDialog = new EvaluatingDialog(fragment.getContext(), new EvaluatingDialog.EvaluatingCallback() {
                @Override
                public void onStarsChanged(int stars) {
                    // The callbacks read the evaluatingDialog field rather than a captured
                    // instance, so they act on whichever dialog the field holds at that moment.
                    evaluatingDialog.showTagsForStar(stars);
                }

                @Override
                public void onSubmit(int stars, List<String> selectTags, String content) {
                    evaluatingDialog.dismissWithAnimation();
                    StringBuilder sb = new StringBuilder();
                    // Joins the picked tags with commas and no trailing comma, e.g. [clean,
                    // polite] gives "clean,polite"; no tags give an empty string.
                    for (int i = 0; i < selectTags.size(); i++) {
                        sb.append(selectTags.get(i));
                        if (i != selectTags.size() - 1) {
                            sb.append(",");
                        }
                    }
                    presenter.submitSensitiveCheck(stars, content, sb.toString());
                }
            });

            // The dialog is not shown here. showEvaluatedDialog, reached through the view's
            // showTags, fills it with tags and shows it.
            presenter.loadTags();
            presenter.loadAds();
        }
    }

    void setEvaluation(int score, String content, String evaluateTag) {
        // The listener is removed first so that setRating below doesn't fire onRatingChanged and
        // reopen the evaluation dialog.
        mRbCompletedStars.setOnRatingBarChangeListener(null);
        mRbCompletedStars.setRating(score);
        mRbCompletedStars.setIsIndicator(true);

        this.score = score;
        this.evaluateTag = evaluateTag;
        this.content = content;

        if (evaluatingDialog != null) {
            evaluatingDialog.dismissWithAnimation();
        }
    }

    public void bindDriver(DriverVO driver) {
        this.driver = driver;
        driverInfoHolder.setOrderStatus(order.getSubStatus());
        driverInfoHolder.bindDriver(driver);
    }

    public void bindTotalFare(String totalFare) {
        // Without a total fare, both the amount and the details link are hidden.
        if (totalFare == null){
            mTvCompletedMoney.setVisibility(View.GONE);
            mTvCompletedViewDetails.setVisibility(View.GONE);
            return;
        }
        Context context = fragment.getContext();
        // Builds prefix, amount and suffix, e.g. prefix, "25.00", suffix, with the amount at size
        // 25 and the surrounding strings at 13.
        SpanUtils.create(context.getString(R.string.pay_money_prefix)).setTextSizeDp(13, context)
                .append(totalFare).setTextSizeDp(25, context)
                .append(context.getString(R.string.pay_money_suffix)).setTextSizeDp(13, context)
                .into(mTvCompletedMoney);
    }

    public void bindOrder(OrderVO order) {
        this.order = order;
        bindTotalFare(order.getTotalFareStr());
        // 600 arms the bar and opens the evaluation flow, and 610 shows the stored comment as a
        // locked rating. Other sub-statuses only set the fare. For 610, getComment must be
        // non-null.
        if (order.getSubStatus() == 600) {
            mRbCompletedStars.setOnRatingBarChangeListener((ratingBar, v, b) -> {
                onRatingChanged(ratingBar, v, b);
            });
            if (null == evaluatingDialog || !evaluatingDialog.isShowing()) {
                showEvaluatingDialog();
            }
        } else if (order.getSubStatus() == 610) {
            mRbCompletedStars.setOnRatingBarChangeListener(null);
            mRbCompletedStars.setRating((float) order.getComment().getScore());
            mRbCompletedStars.setIsIndicator(true);

            score = (int) this.order.getComment().getScore();
            evaluateTag = this.order.getComment().getEvaluateTag();
            content = this.order.getComment().getContent();
        }
    }

    void showEvaluatedDialog(List<TagVO> tagVOS) {
        // The dialog starts at the bar's current rating truncated to int, e.g. 3.0 becomes 3.
        evaluatingDialog.setEvaluationData((int) mRbCompletedStars.getRating(), tagVOS);
        evaluatingDialog.show();
    }

    public void setRootVisible(boolean isVisible) {
        rootView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    void bindAds(List<AdFixedVO> adVOS) {
        // Requires evaluatingDialog to exist, so showEvaluatingDialog must already have run.
        evaluatingDialog.setBannerData(adVOS);
    }
}
