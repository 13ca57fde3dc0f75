/*
 * Moves a WheelView through a slowing fling, one step per run. The first run caps the starting
 * velocity at ±2000. Each run shifts the total scroll by a hundredth of the velocity and cuts the
 * velocity's size by 20. When the wheel does not loop, each run also clamps the scroll at the
 * first and last item. Once the velocity falls to 20 or below, the run cancels the view's future
 * and sends message 2000 to its handler.
 */
package com.jx.jzaudioeditor.Utils.pickerview.wheelview.timer;

import com.jx.jzaudioeditor.Utils.pickerview.wheelview.view.WheelView;

import java.util.TimerTask;

/**
 * 平滑滚动的实现
 */
public final class InertiaTimerTask extends TimerTask {
    /**
     * Integer.MAX_VALUE marks that the first run has not yet taken the working velocity from
     * mFirstVelocityY.
     */
    private float mCurrentVelocityY = Integer.MAX_VALUE;
    private final float mFirstVelocityY;
    private final WheelView mWheelView;

    public InertiaTimerTask(WheelView wheelView, float velocityY) {
        super();
        this.mWheelView = wheelView;
        this.mFirstVelocityY = velocityY;
    }

    @Override
    public final void run() {
        if (mCurrentVelocityY == Integer.MAX_VALUE) {
            if (Math.abs(mFirstVelocityY) > 2000F) {
                // For example, 3500 becomes 2000 and -3000 becomes -2000.
                mCurrentVelocityY = mFirstVelocityY > 0 ? 2000F : -2000F;
            } else {
                mCurrentVelocityY = mFirstVelocityY;
            }
        }
        if (Math.abs(mCurrentVelocityY) < 0 || Math.abs(mCurrentVelocityY) > 20F) {
            // At 2000 this gives n = 20, so the scroll drops by 20 and the velocity then becomes
            // 1980; a negative velocity raises the scroll instead.
            int n = (int) ((mCurrentVelocityY) / 100F);
            mWheelView.setTotalScrollY(mWheelView.getTotalScrollY() - n);
            if (!mWheelView.isLoop()) {
                float itemHeight = mWheelView.getItemHeight();
                // Bounds are measured from the initial item: top is where item 0 sits and bottom
                // is where the last item sits.
                float top = (-mWheelView.getInitPosition()) * itemHeight;
                float bottom = (mWheelView.getItemsCount() - 1 - mWheelView.getInitPosition()) * itemHeight;
                // Within a quarter item of an end, that bound is moved to the scroll value before
                // this step, so the clamp below stops the wheel there.
                if ((mWheelView.getTotalScrollY() - itemHeight * 0.25) < top) {//头部
                    top = mWheelView.getTotalScrollY() + n;
                } else if ((mWheelView.getTotalScrollY() + itemHeight * 0.25) > bottom) {//底部
                    bottom = mWheelView.getTotalScrollY() + n;
                }

                if (mWheelView.getTotalScrollY() <= top) {//防止头部的 晃动
                    // 40 drops to 20 below, which fails the above-20 test on the next run and ends
                    // the scroll.
                    mCurrentVelocityY = 40F;
                    mWheelView.setTotalScrollY((int) top);
                } else if (mWheelView.getTotalScrollY() >= bottom) {
                    mWheelView.setTotalScrollY((int) bottom);
                    mCurrentVelocityY = -40F;
                }
            }
            if (mCurrentVelocityY < 0) {
                mCurrentVelocityY = mCurrentVelocityY + 20F;
            } else {
                mCurrentVelocityY = mCurrentVelocityY - 20F;
            }
            // Message 1000 follows every scroll step so the handler can act on the new position.
            mWheelView.getHandler().sendEmptyMessage(1000);
        } else {
            mWheelView.cancelFuture();
            mWheelView.getHandler().sendEmptyMessage(2000);
        }
    }
}
