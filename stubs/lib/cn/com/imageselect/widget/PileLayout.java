// Stand-in for the image-select library's PileLayout: lays its children out in a row, each one
// overlapping the one before it by a third of its width (a pile of avatars); later children are
// drawn on top. Children are vertically centred.
package cn.com.imageselect.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class PileLayout extends ViewGroup {

    /** The part of each child's width left visible before the next child covers it. */
    private static final float VISIBLE_PART = 2f / 3f;

    public PileLayout(Context context) {
        super(context);
    }

    public PileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        int lastWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
            width += lastWidth == 0 ? 0 : (int) (lastWidth * VISIBLE_PART);
            lastWidth = child.getMeasuredWidth();
            height = Math.max(height, child.getMeasuredHeight());
        }
        width += lastWidth + getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int innerHeight = b - t - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            int top = getPaddingTop() + (innerHeight - childHeight) / 2;
            child.layout(left, top, left + childWidth, top + childHeight);
            left += (int) (childWidth * VISIBLE_PART);
        }
    }
}
