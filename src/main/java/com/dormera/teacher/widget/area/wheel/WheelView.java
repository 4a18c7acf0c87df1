/*
 * Draws a vertical picker from an ArrayWheelAdapter and turns touches into movement. Drags and the
 * Scroller both feed moveBy, which shifts offset and steps currentItem whenever a row crosses the
 * centre, so the current item's row is the one nearest the middle. onDraw paints the rows around
 * currentItem, shifted by offset. After a release, a fling or a short scroll runs through
 * computeScroll until offset is back at 0. Listeners hear of each step through setCurrentItem. An
 * adapter must be set before the view is drawn or touched, since the row count comes from it.
 */
package com.dormera.teacher.widget.area.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.dormera.teacher.widget.area.wheel.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择: shows visibleItems rows with the current item in the middle between two lines.
 * Dragging or flinging moves the rows; it stops with a row in the middle.
 */
public class WheelView extends View {

    private static final int SELECTED_COLOR = 0xff333333;
    private static final int OTHER_COLOR = 0xff999999;
    private static final int LINE_COLOR = 0xffdddddd;

    private ArrayWheelAdapter<?> adapter;
    private int visibleItems = 5;
    /**
     * Index into the adapter of the row nearest the centre.
     */
    private int currentItem;
    /** How far the rows are drawn off their resting place, in px; positive is downwards. */
    private int offset;
    /**
     * Height of one row: 40 dp, so 120 px at a density of 3.0.
     */
    private final int itemHeight;
    private final List<WheelChangedListener> changingListeners = new ArrayList<>();

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final Scroller scroller;
    private final int minFlingVelocity;
    private VelocityTracker velocityTracker;
    /**
     * The finger's Y at the last event, so each move applies only the change since then.
     */
    private float lastTouchY;
    /**
     * Scroller Y already passed to moveBy. Each scroll starts at 0, so this is reset to 0 before
     * each start.
     */
    private int lastScrollerY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = (int) (density * 40);
        textPaint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 16);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(LINE_COLOR);
        linePaint.setStrokeWidth(Math.max(1, density));
        scroller = new Scroller(context);
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    public void addChangingListener(WheelChangedListener listener) {
        changingListeners.add(listener);
    }

    /** The current item is kept; setCurrentItem moves it into the new rows. */
    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        // Stops any running fling so it cannot carry the old offset into the new rows.
        scroller.forceFinished(true);
        offset = 0;
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        // The measured height depends on the row count, so the view must be measured again.
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Moves to index and tells the changing listeners old and new. */
    public void setCurrentItem(int index) {
        // Setting the same index does nothing and tells no one. The index is not checked against
        // the adapter's count.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (WheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    private int getItemsCount() {
        return adapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for visibleItems rows: 5 rows of 120 px ask for 600 px, which the parent's spec may
        // cap.
        int height = resolveSize(itemHeight * visibleItems, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The selected band is one row tall and centred on the view; the two lines mark its top
        // and bottom edges.
        float centerY = getHeight() / 2f;
        float top = centerY - itemHeight / 2f;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
        int count = getItemsCount();
        // One row more than half on each side, so a row sliding in at the edge is drawn while
        // offset is not 0: 5 visible rows draw indices currentItem - 3 to currentItem + 3.
        int half = visibleItems / 2 + 1;
        // Half of ascent plus descent, which is negative; subtracting it from a row's y puts the
        // text's visual middle on that y.
        float textCenter = (textPaint.descent() + textPaint.ascent()) / 2;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= count) {
                continue;
            }
            // Row i sits i rows from the centre, plus offset: with a height of 120 and an offset
            // of 30, row -1 is drawn 90 px above the centre.
            float y = centerY + i * itemHeight + offset;
            // The row within half a row of the centre is drawn dark, so the highlight passes to a
            // neighbour as a drag moves it.
            textPaint.setColor(Math.abs(y - centerY) < itemHeight / 2f ? SELECTED_COLOR : OTHER_COLOR);
            canvas.drawText(adapter.getItemText(index).toString(), getWidth() / 2f, y - textCenter, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Created on the first event and recycled on up or cancel.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastTouchY = event.getY();
                // Keeps a scrolling parent from taking the gesture, so vertical drags move the
                // wheel.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // A downward move gives a positive dy, which shifts the rows down toward earlier
                // items.
                moveBy((int) (event.getY() - lastTouchY));
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in px per second, positive when the finger moved down.
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                lastScrollerY = 0;
                // A release faster than the system's fling threshold flings. The bounds let a
                // downward fling travel at most currentItem rows and an upward one at most to the
                // last row: 40 rows, current item 10, offset 0 and height 120 give -3480 to 1200.
                if (Math.abs(velocity) > minFlingVelocity) {
                    // Bounded so the fling stops at the first or last row.
                    scroller.fling(0, 0, 0, velocity, 0, 0,
                            -(getItemsCount() - 1 - currentItem) * itemHeight - offset,
                            currentItem * itemHeight - offset);
                } else {
                    // Scrolls by -offset over 200 ms so the nearest row comes to rest in the
                    // middle; the start Y of 0 matches the reset lastScrollerY.
                    scroller.startScroll(0, 0, 0, -offset, 200);
                }
                // Leads to computeScroll running on the next frame.
                invalidate();
                break;
        }
        // Claims every event, including the down, so the moves and the up keep coming to this
        // view.
        return true;
    }

    /** Shifts the rows by dy px, changing the current item each time a row passes the middle. */
    private void moveBy(int dy) {
        offset += dy;
        // Each pass moves one row. With a height of 120 and an offset of 70, offset becomes -50
        // and currentItem drops by one through setCurrentItem, which tells its listeners. Stepping
        // at half a row keeps the current item the one nearest the centre.
        while (offset > itemHeight / 2 && currentItem > 0) {
            offset -= itemHeight;
            setCurrentItem(currentItem - 1);
        }
        while (offset < -itemHeight / 2 && currentItem < getItemsCount() - 1) {
            offset += itemHeight;
            setCurrentItem(currentItem + 1);
        }
        // Past the first or last row the rows do not move further.
        offset = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, offset));
        invalidate();
    }

    @Override
    public void computeScroll() {
        // moveBy works in deltas, so each frame passes only the Scroller's change since the last
        // frame.
        if (scroller.computeScrollOffset()) {
            moveBy(scroller.getCurrY() - lastScrollerY);
            lastScrollerY = scroller.getCurrY();
            // While the Scroller runs, this asks for another frame, which calls computeScroll
            // again.
            if (!scroller.isFinished()) {
                postInvalidateOnAnimation();
                return;
            }
            if (offset != 0) {
                // A fling ends between rows: settle on the nearest one.
                lastScrollerY = 0;
                // A new scroll from 0 to -offset; lastScrollerY was just reset, so its first delta
                // is measured from 0.
                scroller.startScroll(0, 0, 0, -offset, 200);
                postInvalidateOnAnimation();
            }
        }
    }
}
