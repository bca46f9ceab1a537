/*
 * A ViewPager that sets its own height to the first child's height plus the natural height of the
 * current page's fragment view. After a normal measure pass it measures that fragment
 * unconstrained, then measures itself again with the summed height as an exact size.
 */
package com.torvirel.phase2.view_part_details.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class WrappingViewPager extends ViewPager {

    public WrappingViewPager(Context context,AttributeSet attributeSet){
        super(context,attributeSet);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        // With no children the first measure pass stands unchanged.
        if (getChildCount() != 0){
            boolean wrapHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST;
            int width = getMeasuredWidth();
            View firstChild = getChildAt(0);
            int pagerHeightMeasureSpec = firstChild.getMeasuredHeight();

            if (wrapHeight){
                // When the parent gives only an upper bound for height, the width already measured
                // is fixed exactly for the second pass.
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(width,MeasureSpec.EXACTLY);
            }

            // The page is cast to Fragment, so the adapter must hand out Fragment pages.
            Fragment fragment = (Fragment) getAdapter().instantiateItem(this,getCurrentItem());
            int fragmentHeight = measureFragment(fragment.getView());

            // Size the pager to the first child plus the current page's fragment
            super.onMeasure(widthMeasureSpec,MeasureSpec.makeMeasureSpec(pagerHeightMeasureSpec + fragmentHeight,MeasureSpec.EXACTLY));
        }

    }

    /**
     * Measures a view with both specs at 0, meaning UNSPECIFIED, so it reports its natural height;
     * a null view counts as 0.
     */
    public int measureFragment(View view){
        int height = 0;
        if (view == null){
            return height;
        }
        view.measure(0,0);
        height = view.getMeasuredHeight();
        return height;
    }
}
