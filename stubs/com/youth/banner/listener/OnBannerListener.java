/* Stand-in for youth Banner 1.4.x (com.youth.banner): told which page was clicked (0-based). */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
