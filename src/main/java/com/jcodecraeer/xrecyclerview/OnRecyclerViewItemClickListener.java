/*
 * Callback that receives a tapped item's untyped bean and its position.
 */
package com.jcodecraeer.xrecyclerview;

public interface OnRecyclerViewItemClickListener {
    void onItemClick(Object bean, int position);
}
