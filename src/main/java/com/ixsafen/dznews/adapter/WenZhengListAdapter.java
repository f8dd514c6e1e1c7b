/*
 * List adapter for UploadContentListItem values that shows each item's Title as the row text; the
 * constructor does not keep its context.
 */
package com.ixsafen.dznews.adapter;

import android.content.Context;

import com.dravator.xinhuasdk.widget.refresh_recyclerview.adapter.BaseRecyclerAdapter;

import mobile.xinhuamm.model.extra.UploadContentListItem;

public class WenZhengListAdapter extends BaseRecyclerAdapter<UploadContentListItem> {

    public WenZhengListAdapter(Context context) {
    }

    @Override
    protected String getTitle(UploadContentListItem item) {
        return item.Title;
    }
}
