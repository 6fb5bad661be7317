// Stand-in for the FlycoTabLayout library's tab listener: told when the user taps a title,
// onTabSelect for a different page, onTabReselect for the one already shown.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
