/*
 * Draws five rounded vertical bars, centred on the view's middle line, whose heights follow the
 * last value passed to setValue. setValue maps the value to a level from 0 to 1 and asks for a
 * redraw. onDraw scales each bar's fixed relative height by that level and never lets a bar drop
 * below a minimum.
 */
package com.dormera.teacher.widget.voiceAnim;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dormera.teacher.R;

/**
 * 音量动画: a few vertical bars whose heights follow the sound level given to setValue.
 */
public class VoiceAnimator extends View {

    /** Relative height of each bar at full level. */
    private static final float[] BAR_SCALES = {0.4f, 0.7f, 1f, 0.7f, 0.4f};
    /** Values at or above this show full bars; RecordVoiceDialog gives about 0 to 3. */
    private static final float FULL_VALUE = 2.5f;
    /** Bar height at silence, as a part of the full height. */
    private static final float MIN_LEVEL = 0.15f;

    private float level;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private final float density;

    public VoiceAnimator(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setColor(getResources().getColor(R.color.Blue));
    }

    public void setValue(float value) {
        // Clamped to 0 to 1. For example, 1.25 gives 0.5, 3 gives 1, and anything negative gives
        // 0.
        level = Math.max(0, Math.min(1, value / FULL_VALUE));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) (density * 40), widthMeasureSpec);
        int height = resolveSize((int) (density * 30), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = BAR_SCALES.length;
        // Bars and gaps share the width equally.
        float slot = (float) getWidth() / (count * 2 - 1);
        float full = getHeight();
        float centerY = full / 2;
        for (int i = 0; i < count; i++) {
            // Level 0 gives 15% of a bar's full height and level 1 gives all of it. For example,
            // in a view 30 px tall, the middle bar at level 0.5 is 30 × 1 × 0.575 = 17.25 px.
            float height = full * BAR_SCALES[i] * (MIN_LEVEL + (1 - MIN_LEVEL) * level);
            float left = i * 2 * slot;
            bar.set(left, centerY - height / 2, left + slot, centerY + height / 2);
            // A corner radius of half the bar width makes both ends fully round.
            canvas.drawRoundRect(bar, slot / 2, slot / 2, paint);
        }
    }
}
