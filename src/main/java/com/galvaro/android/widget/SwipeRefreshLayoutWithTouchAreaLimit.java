/*
 * Limits where a pull-to-refresh gesture can start: onInterceptTouchEvent ignores touches lying
 * below the progress view end offset minus touchAreaLimit. A CoordinatorLayout behavior follows an
 * AppBarLayout and, whenever it changes, moves the spinner end target by the bar's bottom plus the
 * parent's top. It also passes the bar's bottom to MapsActivity as top padding. The constructor
 * casts its context, so the view must be inflated with a MapsActivity.
 */
package com.galvaro.android.widget;

import attrs.StyleableIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.galvaro.android.map.MapsActivity;

/**
 * This behaves like a normal SwipeRefreshLayout, but overrides the onInterceptTouchEvent so
 * that only touches above the progress view end offset, less the touch area limit, start a
 * "pull to refresh" action.
 */
public class SwipeRefreshLayoutWithTouchAreaLimit extends SwipeRefreshLayout implements CoordinatorLayout.AttachedBehavior {

    private final int touchAreaLimit;
    private final MapsActivity mapsActivity;

    public SwipeRefreshLayoutWithTouchAreaLimit( Context context, AttributeSet attrs ) {
        super( context, attrs );
        // Throws ClassCastException for any other Context, e.g. a ContextThemeWrapper around the
        // activity.
        this.mapsActivity = ( MapsActivity ) context;
        TypedArray a = context.getTheme().obtainStyledAttributes( attrs, StyleableIds.touchAreaLimitAttrs, 0, 0 );
        try {
            // Falls back to -1 when the attribute is absent; the finally block recycles the
            // TypedArray even if reading throws.
            touchAreaLimit = a.getDimensionPixelSize( StyleableIds.touchAreaLimitIndex, -1 );
        }
        finally {
            a.recycle();
        }
        // Default position
        setSpinnerEndTarget( touchAreaLimit );
    }

    private void setSpinnerEndTarget( int maxDragDistance ) {
        setProgressViewEndTarget( true, maxDragDistance );
    }

    @Override
    public boolean onInterceptTouchEvent( MotionEvent ev ) {
        MotionEvent copy = MotionEvent.obtain( ev );
        float y = copy.getY();
        // Example: an end offset of 250 and a limit of 100 give 150, so a touch at y 120 can start
        // a refresh while one at y 200 is passed on.
        float allowedAreaFromTop = getProgressViewEndOffset() - touchAreaLimit;
        copy.recycle();
        if ( y > allowedAreaFromTop ) {
            // Do not intercept this event if it's outside the allotted area.
            return false;
        } else {
            // Let the parent behavior decide whether to intercept the event.
            return super.onInterceptTouchEvent( ev );
        }
    }

    @Override
    public SwipeRefreshLayoutWithTouchAreaLimit.AppBarBehavior getBehavior() {
        return new AppBarBehavior();
    }

    private class AppBarBehavior extends CoordinatorLayout.Behavior {

        public boolean isAppBarLayout( CoordinatorLayout parent, SwipeRefreshLayoutWithTouchAreaLimit child, View dependency ) {
            return dependency instanceof AppBarLayout;
        }

        public boolean updateFromAppBar( CoordinatorLayout parent, SwipeRefreshLayoutWithTouchAreaLimit child, View dependency ) {
            if ( dependency instanceof AppBarLayout ) {
                // Example: limit 100, bar bottom 150 and parent top 0 set the end offset to 250,
                // which makes the allowed touch area y up to 150.
                setSpinnerEndTarget( touchAreaLimit + dependency.getBottom() + parent.getTop() );
                mapsActivity.setTopPadding( dependency.getBottom() );
                return true;
            }
            return false;
        }

        @Override
        public boolean layoutDependsOn( CoordinatorLayout parent, View child, View dependency ) {
            return isAppBarLayout( parent, ( SwipeRefreshLayoutWithTouchAreaLimit ) child, dependency );
        }

        @Override
        public boolean onDependentViewChanged( CoordinatorLayout parent, View child, View dependency ) {
            // Returning true tells CoordinatorLayout this child was updated; any other dependency
            // yields false.
            return updateFromAppBar( parent, ( SwipeRefreshLayoutWithTouchAreaLimit ) child, dependency );
        }
    }

}
