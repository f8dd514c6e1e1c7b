/*
 * Shows CarouselNews titles as menu rows and highlights one: setSelectIndex records a position and
 * rebinds all rows, and each bind compares its own position with it.
 */
package com.ixsafen.dznews.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dravator.xinhuasdk.widget.refresh_recyclerview.adapter.BaseRecyclerAdapter;
import com.ixsafen.dznews.R;

import mobile.xinhuamm.model.CarouselNews;

public class MenuListAdapter extends BaseRecyclerAdapter<CarouselNews> {
    /**
     * -1 matches no position, so nothing is highlighted before setSelectIndex is called.
     */
    private int mSelectIndex = -1;

    public MenuListAdapter(Context context) {
    }

    @Override
    protected String getTitle(CarouselNews item) {
        return item.Title;
    }

    public void setSelectIndex(int index) {
        mSelectIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setSelected(position == mSelectIndex);
        ((TextView) holder.itemView).setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                position == mSelectIndex ? R.color.app_color : R.color.tab_text_normal));
    }
}
