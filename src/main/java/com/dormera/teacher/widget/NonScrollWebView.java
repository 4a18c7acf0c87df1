/*
 * Web view whose measured height can be capped: after the normal measure pass, a height above
 * maxHeight is replaced by maxHeight, while smaller heights are kept.
 */
package com.dormera.teacher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class NonScrollWebView extends WebView {

    /**
     * -1 means no cap, and any value from 0 up enables it; for example, a cap of 400 turns a
     * 900-pixel measure into 400 and leaves 300 as it is.
     */
    private int maxHeight = -1;

    public NonScrollWebView(Context context) {
        super(context);
    }

    public NonScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonScrollWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NonScrollWebView(Context context, AttributeSet attrs, int defStyle,
                            boolean privateBrowsing) {
        super(context, attrs, defStyle, privateBrowsing);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (maxHeight > -1 && getMeasuredHeight() > maxHeight) {//重设高度，高度只有大于设置的才会重设
            setMeasuredDimension(getMeasuredWidth(), maxHeight);
        }
    }

}
