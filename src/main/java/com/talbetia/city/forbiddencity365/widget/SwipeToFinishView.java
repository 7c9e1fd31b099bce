/*
 * Adds swipe-left-to-close to an activity by inserting a FrameLayout between the window's content
 * view and its parent. The outer class builds that layout, hands it the activity and listener, and
 * forwards the enable flag. The flag starts false, so nothing moves until canFinish(true) is
 * called. MySwipeView intercepts a clearly leftward move, shifts the content with the finger, and
 * on release either animates it back or slides it out, then finishes the activity and notifies the
 * listener.
 */
package com.talbetia.city.forbiddencity365.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 实现活动之间滑动关闭
 **/

public class SwipeToFinishView {

    private final MySwipeView mySwipeView;

    /**
     * Constructing this rearranges the activity's view tree at once through setActivity; the
     * listener is set afterwards and is read only when a collapse animation ends.
     */
    public SwipeToFinishView(Activity activity, FinishListener finishListener) {
        mySwipeView = new MySwipeView(activity);
        mySwipeView.setActivity(activity);
        mySwipeView.setFinishListener(finishListener);
    }

    //  是否允许滑动关闭（true允许；false不允许）。
    public void canFinish(boolean can) {
        mySwipeView.can(can);
    }


    private class MySwipeView extends FrameLayout {
        private float intercept_X = 0;
        private float intercept_Y = 0;
        private View contentView;
        private int touchSlop = 0; // 最小移动距离，判定为滑动
        private Activity activity;
        private FinishListener mListener;//监听
        private boolean can;// 是否允许滑动关闭

        public MySwipeView(Context context) {
            this(context, null);
        }

        public MySwipeView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public MySwipeView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            // The scaled slop sets the gesture thresholds used below, which are three slops: 24 px
            // when the slop is 8.
            this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            this.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }


        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            return shouldInterceptEvent(event);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            processTouchEvent(event);
            return true;
        }

        public void setActivity(Activity activity) {
            this.activity = activity;
            initCoverView();
        }

        private ViewGroup decorView;

        /**
         * Moves android.R.id.content into this layout and puts this layout in its old slot, so
         * translating contentView slides the whole activity UI; the white background keeps the
         * sliding content opaque.
         */
        private void initCoverView() {
            decorView = (ViewGroup) activity.getWindow().getDecorView();
            ViewGroup content = (ViewGroup) decorView.findViewById(android.R.id.content);
            ViewGroup parent = (ViewGroup) content.getParent();
            parent.removeView(content);
            addView(content);
            content.setBackgroundColor(Color.WHITE);
            parent.addView(this);

            contentView = content;
        }

        //检测当前触摸事件是否应该拦截
        private boolean shouldInterceptEvent(MotionEvent event) {

            boolean result = false;
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    intercept_X = event.getX();
                    intercept_Y = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    break;
                case MotionEvent.ACTION_MOVE:

                    if (!can) {
                        break;
                    }
                    float differY = Math.abs(event.getY() - intercept_Y);
                    float differX = Math.abs(event.getX() - intercept_X);
                    // Rejects the gesture once vertical travel from the down point reaches three
                    // slops or exceeds horizontal travel; with slop 8, dx 30 and dy 10 pass this
                    // test.
                    if (differY >= touchSlop * 3 || differY > differX) {  // 或者斜滑不能
                        break;
                    }
                    // Only leftward travel counts: the down x minus the current x must reach three
                    // slops, so with slop 8 a 24 px left drag is intercepted and no rightward drag
                    // is.
                    differX = intercept_X - event.getX(); // 左滑的距离
                    if (differX >= touchSlop * 3) {
                        result = true;
                        break;
                    }
                    break;
            }
            return result;
        }

        //处理当前事件
        private void processTouchEvent(MotionEvent event) {
            int action = event.getAction();

            switch (action) {
                case MotionEvent.ACTION_MOVE:

                    if (!can) {  // 不能滑动
                        return;
                    }

                    float x = event.getX();
                    // Distance is measured from the down point saved during interception. Only
                    // negative values are applied, so the content follows the finger leftward and
                    // a rightward move leaves the last translation in place.
                    float distance = x - intercept_X;
                    if (distance < 0) {
                        contentView.setTranslationX(distance);
                    }

                    break;
                case MotionEvent.ACTION_UP:
                    if (can) {
                        // The release is decided by how far the content has shifted: with a 1080
                        // px width, 360 px or more collapses and less springs back. Nothing
                        // happens while swiping is disabled.
                        if (Math.abs(contentView.getTranslationX()) >= contentView.getMeasuredWidth() / 3) {
                            collapse();

                        } else {
                            open();
                        }
                    }
                    break;
            }
        }

        /**
         * 归位
         */
        private void open() {
            contentView.clearAnimation();
            ObjectAnimator.ofFloat(contentView, View.TRANSLATION_X, 0).start();
        }


        /**
         * 滑动关闭
         */
        private void collapse() {
            contentView.clearAnimation();
            // Animates to minus the full width so the content leaves the screen; finish and the
            // listener run only in onAnimationEnd, after the slide completes.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(contentView, View.TRANSLATION_X, -contentView.getMeasuredWidth());
            objectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    activity.finish();
                    if (mListener != null)
                        mListener.finish();
                }
            });
            objectAnimator.start();

        }

        // 设置当前Activity的监听
        public void setFinishListener(FinishListener finishListener) {
            this.mListener = finishListener;
        }

        public void can(boolean can) {
            this.can = can;
        }
    }

    // Activity已关闭监听
    public interface FinishListener {
        void finish();
    }

}
