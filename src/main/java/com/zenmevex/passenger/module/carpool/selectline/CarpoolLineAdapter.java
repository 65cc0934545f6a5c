/*
 * Feeds an indexable RecyclerView with one row for each index title and one row for each city
 * entity. A city row shows the city name and a flow of tappable labels built from the entity's
 * area list. Its header toggles the flow's visibility and rotates an arrow. Tapping a label passes
 * that area entity to the listener set through setLineSelectListener. Arrow state is kept in a map
 * keyed by the arrow view, so every binding that reuses a view shares the state of that view.
 */
package com.zenmevex.passenger.module.carpool.selectline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.data.entity.CarpoolLineEntity;
import com.zenmevex.passenger.util.ArrowRotator;

import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import me.yokeyword.indexablerv.IndexableAdapter;

import org.apmem.tools.layouts.FlowLayout;

public class CarpoolLineAdapter extends IndexableAdapter<CarpoolLineEntity> {

    public interface OnLineSelectListener{
        void onSelect(CarpoolLineEntity entity);
    }

    private final Context context;
    private LayoutInflater inflater;

    private OnLineSelectListener lineSelectListener;
    /**
     * Keyed by the ImageView instance rather than by the entity, so a recycled holder carries
     * whatever state its arrow had for the city it showed before.
     */
    private Map<ImageView, Boolean> expandedStates = new HashMap<>();

    CarpoolLineAdapter(Context context) {
        // The assignment inside the call stores the context and builds the inflater from it in one
        // step; the context is needed later to read the "other city open" string in the header
        // click handler.
        inflater = LayoutInflater.from(this.context = context);
    }

    /**
     * The first toggle of an arrow not yet in the map records false and rotates to the false
     * direction. Later toggles flip the stored flag and rotate to match, for example stored false
     * becomes true and the arrow rotates with true.
     */
    private void toggleExpand(ImageView arrowView){
        if(expandedStates.containsKey(arrowView)){
            boolean isExpand = expandedStates.get(arrowView);
            ArrowRotator.rotateArrow(arrowView, !isExpand);
            expandedStates.put(arrowView, !isExpand);
        }else{
            expandedStates.put(arrowView, false);
            ArrowRotator.rotateArrow(arrowView, false);
        }
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        IndexViewHolder indexVH = (IndexViewHolder) holder;
        indexVH.indexView.setText(indexTitle);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_select_line, parent, false);
        return new LineViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_index, parent, false);
        return new IndexViewHolder(view);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, final CarpoolLineEntity entity) {
        final LineViewHolder lineHolder = (LineViewHolder) holder;
        lineHolder.cityNameView.setText(entity.getCityName());
        if (entity.getAreaList() != null){
            try {
                // Clears labels left by an earlier binding of this recycled holder; without it,
                // labels would pile up on every rebind. A failure here is only logged, and binding
                // goes on.
                lineHolder.linesLayout.removeAllViews();
            }catch (Exception e){
                Logger.d("removeAllViews异常");
            }

            for (final CarpoolLineEntity area : entity.getAreaList()){
                // Inflated with attachToRoot false so the label gets layout params from the flow
                // layout, then added explicitly at the end of the loop.
                View lineView = inflater.inflate(R.layout.item_line, lineHolder.linesLayout, false);
                TextView lineTextView = lineView.findViewById(R.id.tv_line);
                lineTextView.setText(area.getName());
                lineTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps made before a listener is set are ignored.
                        if (lineSelectListener != null)
                            lineSelectListener.onSelect(area);
                    }
                });
                lineHolder.linesLayout.addView(lineView);
            }
        } else {
            lineHolder.linesLayout.removeAllViews();
        }
        lineHolder.selectImage.setVisibility(View.VISIBLE);
        lineHolder.headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra "other city open" entity the fragment builds carries only this city
                // name, so its header ignores taps and never expands.
                if (context.getString(R.string.other_city_open).equals(entity.getCityName()))
                    return;
                // Visibility flips from its current state, then the arrow is toggled to follow;
                // both start from whatever state the recycled views had.
                if (lineHolder.linesLayout.getVisibility() == View.VISIBLE)
                    lineHolder.linesLayout.setVisibility(View.GONE);
                else lineHolder.linesLayout.setVisibility(View.VISIBLE);
                toggleExpand(lineHolder.selectImage);
            }
        });
    }

    void setLineSelectListener(OnLineSelectListener lineSelectListener) {
        this.lineSelectListener = lineSelectListener;
    }

    private class IndexViewHolder extends RecyclerView.ViewHolder {
        TextView indexView;

        IndexViewHolder(View view){
            super(view);
            indexView = view.findViewById(R.id.tv_index);
        }
    }

    /**
     * Caches the four view lookups of a city row so binding does not repeat findViewById.
     */
    private class LineViewHolder extends RecyclerView.ViewHolder {
        TextView cityNameView;
        FlowLayout linesLayout;
        ImageView selectImage;
        LinearLayout headerLayout;

        LineViewHolder(View view){
            super(view);
            cityNameView = view.findViewById(R.id.tv_city);
            linesLayout = view.findViewById(R.id.x_flow_layout);
            selectImage = view.findViewById(R.id.img_select);
            headerLayout = view.findViewById(R.id.ll_layout);
        }
    }
}
