/*
 * Renders cities for the indexable list. One method inflates city rows and another inflates index
 * rows; two more fill them with the entity's name or the index string. The casts in the fill
 * methods assume each holder came from the matching create method, and a mismatch throws
 * ClassCastException.
 */
package com.zenmevex.passenger.module.selectcity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.data.entity.ResourcesEntity;

import me.yokeyword.indexablerv.IndexableAdapter;

public class CityAdapter extends IndexableAdapter<ResourcesEntity> {
    private LayoutInflater inflater;

    public CityAdapter(Context context) {
        // The inflater is taken once from the given context and reused for every row.
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_index_city, parent, false);
        return new CityViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_index, parent, false);
        return new IndexViewHolder(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String index) {
        IndexViewHolder indexHolder = (IndexViewHolder) holder;
        indexHolder.indexText.setText(index);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, ResourcesEntity entity) {
        CityViewHolder cityHolder = (CityViewHolder) holder;
        cityHolder.cityName.setText(entity.getName());
    }

    private class CityViewHolder extends RecyclerView.ViewHolder {
        TextView cityName;

        CityViewHolder(View itemView) {
            super(itemView);
            // The view lookup happens once per holder, so filling a row only sets text.
            cityName = (TextView) itemView.findViewById(R.id.tv_city);
        }
    }

    private class IndexViewHolder extends RecyclerView.ViewHolder {
        TextView indexText;

        IndexViewHolder(View itemView) {
            super(itemView);
            indexText = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

}
