/*
 * Lets a rightward, mostly horizontal drag finish an activity whose window content has been moved
 * inside this layout. bindActivity must run first, since onTouchEvent later calls finish on the
 * stored activity. onInterceptTouchEvent records touch points and claims a gesture only when
 * setPosition has stored position 0 and orientation 2, and onTouchEvent then judges the release.
 */
package com.talbetia.city.forbiddencity365.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlideFinishLayout extends FrameLayout {
    private int mLastInterceptX;
    private int mLastInterceptY;
    private int currentPosition = -1;
    private int orientation = -1;
    private Activity mActivity;

    public SlideFinishLayout(Context context) {
        this(context, null);
    }

    public SlideFinishLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideFinishLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Moves the decor view's first child into this layout and adds the layout to the decor view,
     * so touches on that content pass through this layout first.
     */
    public void bindActivity(Activity activity){
        this.mActivity = activity;
        ViewGroup mDecorView = (ViewGroup) activity.getWindow().getDecorView();
        View mChildView = mDecorView.getChildAt(0);
        mDecorView.removeView(mChildView);
        this.addView(mChildView);
        mDecorView.addView(this);
    }
    public void setPosition(int current, int orientation) {
        currentPosition = current;
        this.orientation = orientation;
        //竖向左滑的时候才拦截
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean isIntercept = false;
        int y = (int) ev.getY();
        int x = (int) ev.getX();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastInterceptX = x;
                mLastInterceptY = y;
                break;
            case MotionEvent.ACTION_MOVE:

                int deltaX = x - mLastInterceptX;
                int deltaY = y - mLastInterceptY;
                // Each move is compared with the previous move, not with the down point: a move
                // from (100,200) to (110,205) gives deltaX 10 and deltaY 5, so it is intercepted.
                if (currentPosition == 0 && orientation == 2 && deltaX > 0 && Math.abs(deltaX) > Math.abs(deltaY)){
                    //竖向左滑，需要严格控制在0
                    isIntercept = true;
                }
                mLastInterceptX = x;
                mLastInterceptY = y;
                break;
            case MotionEvent.ACTION_UP:
                mLastInterceptY = 0;
                mLastInterceptX = 0;
                break;
            default:
                break;
        }
        return isIntercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:

                break;
            case MotionEvent.ACTION_UP:
                // Once the gesture is intercepted, later events skip onInterceptTouchEvent, so
                // these deltas run from the point saved at the intercepting move; with a width of
                // 900, deltaX must exceed 300.
                int deltaY = y - mLastInterceptY;
                int deltaX = x - mLastInterceptX;
                if (deltaX > getWidth() / 3 && Math.abs(deltaX) > Math.abs(deltaY)){
                    mActivity.finish();
                }
                break;
            default:
                break;
        }
        return true;
    }
}
