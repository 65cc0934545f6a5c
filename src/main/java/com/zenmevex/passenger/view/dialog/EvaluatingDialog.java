/*
 * Collects a rating from the user: a star count, up to four tags from those offered for that
 * count, free text, and an optional ad banner. The dialog starts on a pre-rating panel; a change
 * of its star bar copies the value to the main bar and swaps to the main panel. setEvaluationData
 * sorts offered tags into per-star buckets, and showTagsForStar fills the four tag views from one
 * bucket. Confirm hands the stars, the selected tag texts and the trimmed text to the
 * EvaluatingCallback; cancel dismisses the dialog.
 */
package com.zenmevex.passenger.view.dialog;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.support.SupportRepository;
import com.zenmevex.passenger.model.ProtocolType;
import com.zenmevex.passenger.module.vo.TagVO;
import com.zenmevex.passenger.module.web.H5Activity;
import com.zenmevex.utils.DensityUtils;
import com.zenmevex.utils.PreferenceUtils;
import com.zenmevex.utils.RxTransformers;
import com.zenmevex.view.BannerView;
import com.zenmevex.view.admanager.AdFixedVO;
import com.zenmevex.view.base.BaseDialog;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class EvaluatingDialog extends BaseDialog {

    @BindView(R.id.rb_evaluating_pre_stars)
    RatingBar mRbEvaluatingPreStars;
    @BindView(R.id.fl_evaluating_pre)
    FrameLayout mFlEvaluatingPre;
    @BindView(R.id.rb_evaluating_stars)
    RatingBar mRbEvaluatingStars;
    @BindView(R.id.et_evaluating)
    EditText mEtEvaluating;
    @BindView(R.id.rv_evaluating)
    RelativeLayout mRvEvaluating;
    @BindView(R.id.bv_banner)
    BannerView bvBanner;
    /**
     * Filled by Application.getComponent().inject in the constructor and used by onAdClick to
     * report the clicked ad.
     */
    @Inject
    SupportRepository adService;
    @Inject
    PreferenceUtils helper;


    @BindViews({R.id.tv_evaluating_item1, R.id.tv_evaluating_item2, R.id.tv_evaluating_item3, R.id.tv_evaluating_item4})
    List<TextView> mTvEvaluatingItems;

    private final EvaluatingCallback listener;
    /**
     * Buckets of offered tags keyed by their star value, 1 to 5. setEvaluationData refills them
     * and showTagsForStar reads them.
     */
    private List<TagVO> tagsStar1 = new ArrayList<>();
    private List<TagVO> tagsStar2 = new ArrayList<>();
    private List<TagVO> tagsStar3 = new ArrayList<>();
    private List<TagVO> tagsStar4 = new ArrayList<>();
    private List<TagVO> tagsStar5 = new ArrayList<>();

    /**
     * onStarsChanged reports whole-star changes of the main bar; onSubmit receives what confirm
     * collects.
     */
    public interface EvaluatingCallback{
        void onSubmit(int stars, List<String> tags, String content);
        void onStarsChanged(int stars);
    }

    public EvaluatingDialog(Context context, EvaluatingCallback listener) {
        super(context, R.layout.dialog_evaluating);
        ButterKnife.bind(this, customView);
        // Injection runs before the rating listeners are attached, so adService is set before any
        // banner click can reach onAdClick.
        Application.getComponent().inject(this);

        this.listener = listener;
        initView(context);
        bindRatingListeners();
    }
    private void bindRatingListeners() {
        mRbEvaluatingPreStars.setOnRatingBarChangeListener(this::onPreRatingChanged);
        mRbEvaluatingStars.setOnRatingBarChangeListener(this::onStarsRatingChanged);
    }

    private void initView(Context context) {

        setWidth(DensityUtils.getScreenWidth(context));
        // height excludes the status bar
        setHeight(DensityUtils.getScreenHeight(context) - DensityUtils.getStatusBarHeight(context));

        setModalInAnimation(R.anim.dialog_selecter_in);
        setModalOutAnimation(R.anim.dialog_selecter_out);

        LayerDrawable progressDrawable = (LayerDrawable) mRbEvaluatingStars.getProgressDrawable();
        setDrawableTint(progressDrawable.getDrawable(2), ContextCompat.getColor(mRbEvaluatingStars.getContext(), R.color.aid_minor));
        setDrawableTint(progressDrawable.getDrawable(1), ContextCompat.getColor(mRbEvaluatingStars.getContext(), R.color.aid_minor));
        setDrawableTint(progressDrawable.getDrawable(0), ContextCompat.getColor(mRbEvaluatingStars.getContext(), R.color.divide_line));

        LayerDrawable progressDrawable1 = (LayerDrawable) mRbEvaluatingPreStars.getProgressDrawable();
        setDrawableTint(progressDrawable1.getDrawable(2), ContextCompat.getColor(mRbEvaluatingPreStars.getContext(), R.color.aid_minor));
        setDrawableTint(progressDrawable1.getDrawable(1), ContextCompat.getColor(mRbEvaluatingPreStars.getContext(), R.color.aid_minor));
        setDrawableTint(progressDrawable1.getDrawable(0), ContextCompat.getColor(mRbEvaluatingPreStars.getContext(), R.color.divide_line));

    }
    /**
     * Reads the current text of each selected tag view in item1 to item4 order, trimmed.
     * Unselected views contribute nothing, and with none selected the list is empty.
     */
    private List<String> getSelectedTags(){
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < mTvEvaluatingItems.size(); i++) {
            if (mTvEvaluatingItems.get(i).isSelected()) {
                tags.add(mTvEvaluatingItems.get(i).getText().toString().trim());
            }
        }
        return tags;
    }
    /**
     * fromUser is not checked, so programmatic changes are handled the same way. Setting the main
     * bar here fires onStarsRatingChanged, so the callback also hears the new count. The cast
     * drops fractions; for example, 3.5 becomes 3. The pre panel is then hidden and the main panel
     * shown.
     */
    private void onPreRatingChanged(RatingBar v, float rating, boolean fromUser){
        mRbEvaluatingStars.setRating((int) rating);
        mFlEvaluatingPre.setVisibility(View.GONE);
        mRvEvaluating.setVisibility(View.VISIBLE);
    }

    /**
     * Forwards the star value truncated to int. This handler does not refresh the tag views
     * itself.
     */
    private void onStarsRatingChanged(RatingBar v, float rating, boolean fromUser){
        if(listener != null)listener.onStarsChanged((int) rating);
    }

    private void onAdClick(View v, AdFixedVO info) {
        Logger.d(JSON.toJSON(info));
        // An ad without a link does nothing on click. With a link, the query's result is discarded
        // and only its errors are logged. The web page opens with the ad's link and title without
        // waiting for the query.
        if (!TextUtils.isEmpty(info.getLink())) {
            adService.queryInfo(info.getUuid())
                    .compose(RxTransformers.throttleClick())
                    .subscribe(supportInfoVO -> {}, Logger::d);
            H5Activity.launchWithTitle(getContext(), ProtocolType.ACTIVITY_CENTER, info.getLink(), info.getTitle());
        }
    }

    // Older platforms fall back to a color filter instead of a tint
    private void setDrawableTint(Drawable drawable, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DrawableCompat.setTint(drawable, color);
        } else {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Sets both bars, then clears every bucket so repeated calls do not pile up tags. Tags with a
     * star value outside 1 to 5 are dropped, and each bucket keeps input order.
     */
    public void setEvaluationData(int stars, List<TagVO> tags) {
        mRbEvaluatingPreStars.setRating(stars);
        mRbEvaluatingStars.setRating(stars);
        tagsStar1.clear();
        tagsStar2.clear();
        tagsStar3.clear();
        tagsStar4.clear();
        tagsStar5.clear();
        for (TagVO vo : tags) {
            if (vo.getStar() == 1) {
                tagsStar1.add(vo);
            } else if (vo.getStar() == 2) {
                tagsStar2.add(vo);
            } else if (vo.getStar() == 3) {
                tagsStar3.add(vo);
            } else if (vo.getStar() == 4) {
                tagsStar4.add(vo);
            } else if (vo.getStar() == 5) {
                tagsStar5.add(vo);
            }
        }
        // Fills the tag views for the given count right away, so the dialog opens with its tags
        // shown.
        showTagsForStar(stars);

    }

    public void setBannerData(List<AdFixedVO> infos) {
        // An empty list leaves the banner as the layout set it, with no click handler.
        if(infos.isEmpty())return;
        Logger.d(JSON.toJSONString(infos));
        bvBanner.setVisibility(View.VISIBLE);
        bvBanner.setInfoList(infos);
        bvBanner.setItemClickListener(this::onAdClick );
    }

    /**
     * Resets all four views to INVISIBLE, which keeps their space, and to unselected, so changing
     * the star count drops earlier picks. It then shows the first min(size, 4) tags of the
     * matching bucket. For example, with six three-star tags, items 1 to 4 show the first four. A
     * count outside 1 to 5 leaves all four hidden.
     */
    public void showTagsForStar(int stars) {
        for (TextView item : mTvEvaluatingItems) {
            item.setVisibility(View.INVISIBLE);
            item.setSelected(false);
        }
        switch (stars) {
            case 1:
                for (int i = 0; i < (tagsStar1.size() > 4 ? 4 : tagsStar1.size()); i++) {
                    mTvEvaluatingItems.get(i).setText(tagsStar1.get(i).getTagName());
                    mTvEvaluatingItems.get(i).setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                for (int i = 0; i < (tagsStar2.size() > 4 ? 4 : tagsStar2.size()); i++) {
                    mTvEvaluatingItems.get(i).setText(tagsStar2.get(i).getTagName());
                    mTvEvaluatingItems.get(i).setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                for (int i = 0; i < (tagsStar3.size() > 4 ? 4 : tagsStar3.size()); i++) {
                    mTvEvaluatingItems.get(i).setText(tagsStar3.get(i).getTagName());
                    mTvEvaluatingItems.get(i).setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                for (int i = 0; i < (tagsStar4.size() > 4 ? 4 : tagsStar4.size()); i++) {
                    mTvEvaluatingItems.get(i).setText(tagsStar4.get(i).getTagName());
                    mTvEvaluatingItems.get(i).setVisibility(View.VISIBLE);
                }
                break;
            case 5:
                for (int i = 0; i < (tagsStar5.size() > 4 ? 4 : tagsStar5.size()); i++) {
                    mTvEvaluatingItems.get(i).setText(tagsStar5.get(i).getTagName());
                    mTvEvaluatingItems.get(i).setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }

    }

    @Override
    @OnClick({R.id.tv_evaluating_item1, R.id.tv_evaluating_item2, R.id.tv_evaluating_item3, R.id.tv_evaluating_item4, R.id.tv_evaluating_confirm, R.id.tv_evaluating_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_evaluating_item1:
            case R.id.tv_evaluating_item2:
            case R.id.tv_evaluating_item3:
            case R.id.tv_evaluating_item4:
                TextView tv = (TextView) view;
                // Each tap flips selection, and getSelectedTags reads this state at confirm.
                tv.setSelected(!tv.isSelected());
                break;
            case R.id.tv_evaluating_cancel:
                dismissWithAnimation();
                break;
            case R.id.tv_evaluating_confirm:

                // Stars are truncated to whole numbers. Confirm itself does not dismiss the
                // dialog.
                if(listener != null)
                    listener.onSubmit((int) mRbEvaluatingStars.getRating(), getSelectedTags(), mEtEvaluating.getText().toString().trim());

                break;
            default:
                break;
        }
    }
}
