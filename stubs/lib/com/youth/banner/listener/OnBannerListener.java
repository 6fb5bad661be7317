// Stand-in for the Banner library's click listener: told the position (from 0) of the tapped image.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
