/*
 * A ViewPager that shows car types as cards, with the centred card at full size and the cards
 * around it smaller and faded. setModels copies the list, reattaches the adapter and jumps to a
 * position. The adapter inflates one card per model, loads its image from a drawable resource
 * named by the model's image code and tracks the live views by position.
 */
package com.zenmevex.passenger.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.data.entity.CarTypeEntity;
import com.zenmevex.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectModel extends ViewPager {
    private List<CarTypeEntity> models = new ArrayList<>();
    private ModelPagerAdapter adapter ;
    private CardScaleTransformer transformer = new CardScaleTransformer();
    private Context context;

    private Map<Integer, View> pageViews = new HashMap<>();


    private class CardScaleTransformer implements ViewPager.PageTransformer{

        @Override
        public void transformPage(View page, float position) {
            // [-1, 0]或[0, 1]为当前页和右（左）侧页，其他页面缩小并半透明
            if (position < -1 || !(position <= 1)) {
                page.setAlpha(0.5f);
                page.setScaleX(0.7f);
                page.setScaleY(0.7f);
            } else if (position < 0){    // [-1, 0]
                float factor = position+1;
                float extra = 0.3f* factor;
                page.setAlpha(factor*0.5f+0.5f);
                page.setScaleX(extra+0.7f);
                page.setScaleY(extra+0.7f);
            } else {                    // [0, 1]
                float factor = 1-position;
                float extra = 0.3f* factor;
                page.setAlpha(factor*0.5f+0.5f);
                page.setScaleX(extra+0.7f);
                page.setScaleY(extra+0.7f);
            }
        }
    }

    private PreferenceUtils prefs;
    public SelectModel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context){
        this.context = context;
        // Keeps three pages on each side attached, so the scaled neighbour cards stay drawn.
        setOffscreenPageLimit(3);
        setPageTransformer(false, transformer);
        adapter = new ModelPagerAdapter();
        setAdapter(adapter);
        prefs = new PreferenceUtils(this.context);
    }

    public void setModels(List<CarTypeEntity> models, int position) {
        // An empty list only hides the pager; the previous models and pages stay as they were.
        if (models.isEmpty()) {
            this.setVisibility(View.GONE);
        } else {
            this.setVisibility(View.VISIBLE);
            this.models.clear();
            this.models.addAll(models);
            // Setting the adapter again makes the pager rebuild its pages from the new list before
            // the jump to position.
            setAdapter(adapter);

            setCurrentItem(position);

        }
    }

    private class ModelPagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            CarTypeEntity model = models.get(position);
            View pageView = LayoutInflater.from(context).inflate(R.layout.view_select_model, null);
            TextView tvModel = (TextView) pageView.findViewById(R.id.tvModel);
            tvModel.setText(model.getModelName());
            ImageView ivModel = (ImageView) pageView.findViewById(R.id.ivModel);
            ImageView ivNew = (ImageView) pageView.findViewById(R.id.ivNew);
            ivModel.setTag(R.id.imageloader_uri,model.getUuid());
            // The URI names a drawable in this app's package by the model's image code, with
            // car_four_comfortable passed as a second drawable.
            String imageIdStr = "android.resource://"+ context.getPackageName()+"/drawable/"+model.getImageCode();
            Glide.with(context).load(Uri.parse(imageIdStr))
                    .error(R.drawable.car_four_comfortable)
                    .into(ivModel);
            container.addView(pageView);
            // The badge shows only on the card named "三人快车" while the preference "three-isFirst"
            // is still true (true when unset).
            boolean isNewCar = prefs.getBoolean("three-isFirst", true);
            ivNew.setVisibility("三人快车".equals(model.getModelName()) && isNewCar ? VISIBLE : GONE);
            pageViews.put(position, pageView);
            return pageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            pageViews.remove(position);
        }

        @Override
        public int getCount() {
            return models.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every page be rebuilt whenever the data set changes.
            return POSITION_NONE;
        }
    }
}
