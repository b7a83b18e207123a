/*
 * Small stand-in for the Banner library (com.youth.banner), written from this app's calls.
 */
package com.youth.banner.listener;

public interface OnBannerClickListener {
    /**
     * @param position 1-based position of the tapped picture
     */
    void OnBannerClick(int position);
}
