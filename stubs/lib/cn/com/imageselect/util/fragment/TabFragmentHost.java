// Stand-in for the image-select library's TabFragmentHost: the support library's FragmentTabHost,
// usable from a layout; the app uses only what FragmentTabHost itself offers.
package cn.com.imageselect.util.fragment;

import android.content.Context;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;

public class TabFragmentHost extends FragmentTabHost {

    public TabFragmentHost(Context context) {
        super(context);
    }

    public TabFragmentHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
