/*
 * Shows a finished rating read-only in a dialog sized to the screen width and to the screen height
 * minus the status bar. The constructor binds the annotated views through ButterKnife, then sizes
 * the dialog, sets its animations and tints the star bar. Callers then pass the stored rating to
 * setEvaluation. The cancel button dismisses the dialog with the out animation.
 */
package com.zenmevex.passenger.view.dialog;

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
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.vo.TagVO;
import com.zenmevex.utils.DensityUtils;
import com.zenmevex.view.base.BaseDialog;

import java.util.List;

public class EvaluatedDialog extends BaseDialog {

    @BindView(R.id.rb_evaluated_stars)
    RatingBar mRbEvaluatedStars;
    @BindView(R.id.tv_evaluated_content)
    TextView mTvEvaluatedContent;
    @BindViews({R.id.tv_evaluated_item1, R.id.tv_evaluated_item2, R.id.tv_evaluated_item3, R.id.tv_evaluated_item4})
    List<TextView> mTvEvaluatedItems;


    public EvaluatedDialog(Context context) {
        super(context, R.layout.dialog_evaluated);
        // ButterKnife.bind must run before initView, because initView reads mRbEvaluatedStars,
        // which stays null until the binding fills it.
        ButterKnife.bind(this, customView);

        initView(context);

    }

    private void initView(Context context) {

        setWidth(DensityUtils.getScreenWidth(context));
        // height excludes the status bar
        setHeight(DensityUtils.getScreenHeight(context) - DensityUtils.getStatusBarHeight(context));

        setModalInAnimation(R.anim.dialog_selecter_in);
        setModalOutAnimation(R.anim.dialog_selecter_out);

        // The cast requires the bar's progress drawable to be a LayerDrawable with at least three
        // layers. Layers 2 and 1 get aid_minor and layer 0 gets divide_line, so filled and empty
        // stars differ in color.
        LayerDrawable progressDrawable = (LayerDrawable) mRbEvaluatedStars.getProgressDrawable();
        setDrawableTint(progressDrawable.getDrawable(2), ContextCompat.getColor(mRbEvaluatedStars.getContext(), R.color.aid_minor));
        setDrawableTint(progressDrawable.getDrawable(1), ContextCompat.getColor(mRbEvaluatedStars.getContext(), R.color.aid_minor));
        setDrawableTint(progressDrawable.getDrawable(0), ContextCompat.getColor(mRbEvaluatedStars.getContext(), R.color.divide_line));
    }

    // Older platforms fall back to a color filter instead of a tint
    private void setDrawableTint(Drawable drawable, int color) {
        // SRC_IN keeps the drawable's shape and alpha but replaces its color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DrawableCompat.setTint(drawable, color);
        } else {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }


    public void setEvaluation(int stars, List<TagVO> tags, String content) {
        mRbEvaluatedStars.setRating(stars);
        // Indicator mode makes the bar ignore touches, so the shown rating cannot be changed.
        mRbEvaluatedStars.setIsIndicator(true);
        // At most four tags fit, one per bound view, and tag i goes to view i, shown as selected.
        // Views beyond the tag count keep their layout state; for example, two tags fill only
        // item1 and item2.
        for (int i = 0; i < tags.size(); i++) {
            mTvEvaluatedItems.get(i).setText(tags.get(i).getTagName());
            mTvEvaluatedItems.get(i).setSelected(true);
            mTvEvaluatedItems.get(i).setVisibility(View.VISIBLE);
        }
        // Empty or null content leaves the layout's own text in place.
        if (!TextUtils.isEmpty(content)) {
            mTvEvaluatedContent.setText(content);
        }
    }

    @Override
    @OnClick(R.id.tv_evaluated_cancel)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_evaluated_cancel:
                dismissWithAnimation();
                break;
            default:
                break;
        }
    }
}
