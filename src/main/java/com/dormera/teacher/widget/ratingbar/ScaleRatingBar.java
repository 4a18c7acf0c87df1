/*
 * Draws a row of five star shapes, filling the leading ones in a fixed highlight colour according
 * to the rating and the rest in a fixed grey. setRatingFloat stores the value and asks for a
 * redraw. onDraw sizes the stars to the view and rebuilds one shared Path for each star through
 * makeStar before drawing it. Nothing here reacts to touch.
 */
package com.dormera.teacher.widget.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 星级显示条: five stars, the first round(rating) of them filled. Display only.
 */
public class ScaleRatingBar extends View {

    private static final int STAR_COUNT = 5;
    private static final int FILLED_COLOR = 0xffffb400;
    private static final int EMPTY_COLOR = 0xffdddddd;

    private float rating;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final float density;

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public void setRatingFloat(float rating) {
        this.rating = rating;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // By default 16dp stars 4dp apart.
        int width = resolveSize((int) (density * (16 * STAR_COUNT + 4 * (STAR_COUNT - 1))), widthMeasureSpec);
        // For example, at density 2 the default is 192x32 px; resolveSize keeps that unless the
        // layout asks for an exact size or allows less.
        int height = resolveSize((int) (density * 16), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = density * 4;
        // Stars are square and as large as either the view's height or a fifth of the width left
        // after the four gaps, whichever is smaller.
        float size = Math.min(getHeight(), (getWidth() - gap * (STAR_COUNT - 1)) / STAR_COUNT);
        // Rounds to whole stars: 3.5 fills four and 3.4 fills three. Values of 0 or below fill
        // none, and values from 5 up fill all five.
        int filled = Math.round(rating);
        float top = (getHeight() - size) / 2;
        for (int i = 0; i < STAR_COUNT; i++) {
            paint.setColor(i < filled ? FILLED_COLOR : EMPTY_COLOR);
            makeStar(i * (size + gap) + size / 2, top + size / 2, size / 2);
            canvas.drawPath(star, paint);
        }
    }

    private void makeStar(float cx, float cy, float radius) {
        star.reset();
        for (int i = 0; i < 10; i++) {
            // Outer and inner points alternate, starting at the top.
            float r = i % 2 == 0 ? radius : radius * 0.4f;
            // Ten points 36 degrees apart. The first is at minus 90 degrees, which is straight up
            // because canvas y grows downward.
            double angle = Math.PI * i / 5 - Math.PI / 2;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }
}
