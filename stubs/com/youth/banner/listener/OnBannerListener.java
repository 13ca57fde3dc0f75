package com.youth.banner.listener;

/**
 * Stand-in for the banner library's click listener: receives the position of the tapped image.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
