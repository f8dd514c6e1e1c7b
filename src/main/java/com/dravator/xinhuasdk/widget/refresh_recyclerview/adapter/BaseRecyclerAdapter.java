/*
 * Adapter that keeps an in-memory item list and shows each item as a single TextView, with the
 * text supplied by subclasses through getTitle. addList feeds the list and triggers a full rebind,
 * and clicks report the item at the holder's current position to one optional listener.
 */
package com.dravator.xinhuasdk.widget.refresh_recyclerview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<T> mList = new ArrayList<>();
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(int position, Object item);
    }

    protected abstract String getTitle(T item);

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    public Object getItemAtPosition(int position) {
        return getItem(position);
    }

    /**
     * With refresh true the old items are dropped first, so a first page replaces the list and
     * later pages append; notifyDataSetChanged rebinds everything either way.
     */
    public void addList(boolean refresh, List<T> list) {
        if (refresh) {
            mList.clear();
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // The minimum height is 56 dp converted to pixels, while the padding values below are raw
        // pixels.
        view.setMinHeight((int) (56 * parent.getResources().getDisplayMetrics().density));
        view.setPadding(32, 16, 32, 16);
        // ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(getTitle(getItem(position)));
        // The position is read when the click happens rather than captured at bind time, so it
        // follows items that moved after binding.
        holder.itemView.setOnClickListener(v -> {
            int clicked = holder.getAdapterPosition();
            if (mListener != null) {
                mListener.onItemClick(clicked, getItem(clicked));
            }
        });
    }
}
