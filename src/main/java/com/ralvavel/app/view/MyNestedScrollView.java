/*
 * Keeps a NestedScrollView from claiming sideways drags, so they can reach its children. It
 * records the X position at touch-down, and a move that lands more than the touch slop away
 * horizontally gets false from onInterceptTouchEvent.
 */
package com.ralvavel.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

public class MyNestedScrollView extends NestedScrollView {
    /**
     * 上次一点击的x y
     */
    private int downX;
    private int downY;

    /**
     * 上次移动后的x y
     */
    private int moveX;
    private int moveY;
    /**
     * touchSlop是系统所能识别的最小滑动距离
     */
    private int mTouchSlop;

    public MyNestedScrollView(Context context) {
        super(context);
        // ViewConfiguration scales the slop for screen density; each constructor sets it.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 横向滑动超过最小滑动距离时不拦截事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                moveX = (int) ev.getRawX();
                moveY = (int) ev.getRawY();
                // Only X is tested: with a slop of 8 and a down at 100, a move to 110 gives 10 >
                // 8, so the method returns false.
                if (Math.abs(moveX - downX) > mTouchSlop) {
                    return false;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // Stores raw screen coordinates, so this baseline does not shift while the content
                // scrolls.
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;
        }
        // Down events, short moves and every other action go to NestedScrollView's own
        // interception logic.
        return super.onInterceptTouchEvent(ev);
    }
}
