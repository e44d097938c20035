/*
 * Scroll view that takes a touch gesture away from its children once the finger has moved
 * vertically past the system touch slop, so a drag that starts on a child still scrolls the page.
 */
package com.dalnofen.vehiclesales.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class MyScrollerView extends ScrollView {
    private int downX;
    private int downY;
    /**
     * Distance in pixels, read from the device's view configuration, that a vertical move must
     * exceed before it counts as a scroll.
     */
    private int mTouchSlop;

    public MyScrollerView(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MyScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MyScrollerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used, so the start point is not shifted by this
                // view's own scroll offset.
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: with a slop of 16, a 20-pixel vertical drag returns true and the rest
                // of the gesture goes to this view; horizontal motion is not tested here.
                if (Math.abs((int) ev.getRawY() - downY) > mTouchSlop) {
                    return true;
                }
        }
        //为true时，子view无法获取焦点
        return super.onInterceptTouchEvent(ev);
    }
}
