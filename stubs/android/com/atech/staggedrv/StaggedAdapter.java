// Stand-in for StaggedRV's StaggedAdapter (com.atech.staggedrv), which no registry serves: a
// RecyclerView adapter over the list datas; subclasses make and bind the item views.
package com.atech.staggedrv;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class StaggedAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final Context context;
    private final List<T> datas = new ArrayList<>();

    public StaggedAdapter(Context context) {
        this.context = context;
    }

    public List<T> getDatas() {
        return datas;
    }

    /** Replaces the items with list. */
    public void refresh(List<T> list) {
        datas.clear();
        datas.addAll(list);
        notifyDataSetChanged();
    }

    /** Appends list to the items. */
    public void loadMore(List<T> list) {
        int start = datas.size();
        datas.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public abstract RecyclerView.ViewHolder addViewHolder(ViewGroup parent, int viewType);

    public abstract void bindView(RecyclerView.ViewHolder holder, int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return addViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindView(holder, position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
