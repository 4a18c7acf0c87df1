/*
 * Scroll view that forwards each change of scroll position to one optional listener, passing
 * itself along with the new and previous left and top offsets.
 */
package com.dormera.teacher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/*
 * 监听滚动状态
 */
public class ObservableScrollView extends ScrollView {

    /**
     * 滚动监听
     */
    private ScrollViewListener scrollListener = null;

    /**
     * 构造函数
     */
    public ObservableScrollView(Context context) {
        super(context);
    }

    /**
     * 构造函数
     */
    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 构造函数
     */
    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 设置滚动监听
     */
    public void setScrollViewListener(ScrollViewListener scrollListener) {
        // Replaces any earlier listener; null stops the notifications, since onScrollChanged
        // checks for it.
        this.scrollListener = scrollListener;
    }

    /**
     * 滚动时触发
     */
    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        // The framework calls this on every offset change, including programmatic scrollTo calls.
        super.onScrollChanged(left, top, oldLeft, oldTop);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(this, left, top, oldLeft, oldTop);
        }
    }

}
