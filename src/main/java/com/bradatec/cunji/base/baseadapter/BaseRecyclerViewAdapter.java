/*
 * Adapter base that keeps its items in one list and hands each item and its position to the
 * holder's own onBindViewHolder; the item count is the size of that list.
 */
package com.bradatec.cunji.base.baseadapter;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView Adapter 基类
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    protected List<T> data = new ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        holder.onBindViewHolder(data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * A null list is ignored. None of these mutators notify the adapter, so callers must trigger a
     * refresh themselves.
     */
    public void addAll(List<T> data) {
        if (data != null) {
            this.data.addAll(data);
        }
    }

    public void add(T object) {
        data.add(object);
    }

    public void clear() {
        data.clear();
    }

    /**
     * Returns the live list, so changes made through it also skip notification.
     */
    public List<T> getData() {
        return data;
    }
}
