/*
 * Grid that measures to the full height of all its rows and can report touches that land outside
 * any cell. onMeasure replaces the height spec with a very large AT_MOST bound. Once a listener is
 * set through setOnTouchInvalidPositionListener, onTouchEvent hands touches on empty grid space to
 * that listener, and the grid still processes them itself.
 */
package com.dormera.teacher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

public class MessureGridView extends GridView {

    public MessureGridView(Context context) {
        super(context);
    }

    public MessureGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessureGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    InvalidPositionListener invalidPositionListener;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is 536870911, which fits the size bits of a MeasureSpec, so the
        // grid lays out every row instead of being capped at the parent's height.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    public void setOnTouchInvalidPositionListener(InvalidPositionListener listener) {
        this.invalidPositionListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (invalidPositionListener == null) {
            return super.onTouchEvent(event);
        }
        if (!isEnabled()) {
            // A disabled view that is clickable still consumes the touch
            // events, it just doesn't respond to them.
            return isClickable() || isLongClickable();
        }
        // pointToPosition gives -1 where no cell is under the point; super still receives the
        // event, but its result is discarded and the listener's answer decides whether the event
        // counts as consumed.
        if (pointToPosition((int) event.getX(), (int) event.getY()) == -1) {
            // 发生在了无效区域
            super.onTouchEvent(event);
            return invalidPositionListener.onTouchInvalidPosition(event.getActionMasked());
        } else {
            return super.onTouchEvent(event);
        }
    }

    /**
     * 对用户在GridView无子元素区域操作时的监听
     */
    public interface InvalidPositionListener {
        /**
         * 某个触摸事件发生在了GridView没有子元素存在的区域 （如位于GridView的留白区域）
         *
         * @param action 具体的事件类型：
         *               {@link MotionEvent#ACTION_DOWN}
         *               {@link MotionEvent#ACTION_UP} 等
         * @return 是否消耗了该事件
         */
        boolean onTouchInvalidPosition(int action);
    }
}
