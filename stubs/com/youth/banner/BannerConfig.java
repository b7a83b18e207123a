/*
 * Small stand-in for the Banner library (com.youth.banner), written from this app's calls:
 * the indicator style constant passed to Banner.updateBannerStyle.
 */
package com.youth.banner;

public class BannerConfig {
    public static final int CIRCLE_INDICATOR = 1;
}
