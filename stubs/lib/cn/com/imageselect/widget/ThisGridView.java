// Stand-in for the image-select library's ThisGridView: a GridView for use inside a scrolling
// parent or a list row; it measures tall enough to show all its cells.
package cn.com.imageselect.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ThisGridView extends GridView {

    public ThisGridView(Context context) {
        super(context);
    }

    public ThisGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThisGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int allCells = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, allCells);
    }
}
