/*
 * Displays a bitmap scaled to fit the view, with a square crop frame drawn over it, and returns
 * the part of the bitmap under that frame. layoutRects sets both imageRect (the bitmap in view
 * coordinates) and cropRect whenever the bitmap or the view size changes. Dragging and pinching
 * then move or resize cropRect, and each change is followed by keepCropOnImage. getCroppedImage
 * maps cropRect back to bitmap pixels through the same fit that layoutRects computed.
 * setImageBitmap has to come before the view is laid out or drawn, because layoutRects and onDraw
 * both read the bitmap.
 */
package com.dormera.teacher.widget.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Shows a bitmap fitted in the view with a square crop frame over it. Dragging moves the frame;
 * with multi-touch on, pinching resizes it. The frame always stays on the image.
 */
public class CropImageView extends View {

    public enum Guidelines {
        /** Lines dividing the frame in thirds are drawn. */
        ON
    }

    private Bitmap bitmap;
    /** Where the bitmap is drawn. */
    private final RectF imageRect = new RectF();
    /**
     * The crop frame in view coordinates. layoutRects, onScale and keepCropOnImage keep it square
     * and no larger than imageRect.
     */
    private final RectF cropRect = new RectF();
    /**
     * While false, the scale detector never sees touches, so only dragging works. It starts false.
     */
    private boolean multiTouchEnabled;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint shadePaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidelinePaint = new Paint();
    private final float density;
    private final ScaleGestureDetector scaleDetector;
    /**
     * The tracked finger's position at the previous event, so that each ACTION_MOVE shifts the
     * frame by only the change since then.
     */
    private float lastX;
    private float lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts dp sizes to pixels: a 2dp border, 4dp corners, a 48dp minimum frame and 16dp
        // corner arms.
        density = getResources().getDisplayMetrics().density;
        shadePaint.setColor(0xaa000000);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density * 2);
        borderPaint.setColor(0xffffffff);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeWidth(density * 4);
        cornerPaint.setColor(0xffffffff);
        // Kept at least one pixel wide, so the thirds lines still show on low-density screens.
        guidelinePaint.setStrokeWidth(Math.max(1, density / 2));
        guidelinePaint.setColor(0x88ffffff);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The frame can grow to the image's shorter side and shrink to 48dp, or only to
                // that shorter side when the image is smaller. For example, with a 300x200 px
                // image at density 2, a 150 px frame pinched by 1.5 becomes 200 (capped from 225).
                // Pinched by 0.5 it becomes 96 (raised from 75).
                float max = Math.min(imageRect.width(), imageRect.height());
                float side = Math.max(Math.min(cropRect.width() * detector.getScaleFactor(), max),
                        Math.min(max, density * 48));
                // Scaling is about the frame's centre, so the frame may now stick out past the
                // image; keepCropOnImage shifts it back.
                float cx = cropRect.centerX();
                float cy = cropRect.centerY();
                cropRect.set(cx - side / 2, cy - side / 2, cx + side / 2, cy + side / 2);
                keepCropOnImage();
                invalidate();
                return true;
            }
        });
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Recomputing both rects also resets the frame to the centred 80% square, so any earlier
        // dragging or pinching is lost.
        layoutRects();
        invalidate();
    }

    public void setBorderLineColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public void setBorderCornerColor(int color) {
        cornerPaint.setColor(color);
        invalidate();
    }

    public void setMultiTouchEnabled(boolean multiTouchEnabled) {
        this.multiTouchEnabled = multiTouchEnabled;
    }

    /** The part of the bitmap under the frame, at the bitmap's own resolution. */
    public Bitmap getCroppedImage() {
        // imageRect keeps the bitmap's aspect, so one factor maps view pixels back to bitmap
        // pixels. For example, a 1000 px wide bitmap drawn 500 px wide gives a scale of 2. A frame
        // 50 px from the image's left edge and 100 px wide then becomes x 100, width 200.
        float scale = bitmap.getWidth() / imageRect.width();
        int x = Math.max(0, Math.round((cropRect.left - imageRect.left) * scale));
        int y = Math.max(0, Math.round((cropRect.top - imageRect.top) * scale));
        // Width and height are capped so that rounding never runs the region past the bitmap's
        // right or bottom edge. They are at least 1, since createBitmap needs a positive size.
        int width = Math.max(1, Math.min(bitmap.getWidth() - x, Math.round(cropRect.width() * scale)));
        int height = Math.max(1, Math.min(bitmap.getHeight() - y, Math.round(cropRect.height() * scale)));
        return Bitmap.createBitmap(bitmap, x, y, width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutRects();
    }

    /** Fits the bitmap in the view and puts the frame in its middle, 80% of its shorter side. */
    private void layoutRects() {
        // The view has no size before its first layout; onSizeChanged calls this again once it has
        // one.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The smaller of the two ratios makes the whole bitmap fit, centred along the other axis.
        // For example, a 1000x500 bitmap in a 400x400 view gives scale 0.4, so the image is drawn
        // 400x200 with its top at 100.
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float width = bitmap.getWidth() * scale;
        float height = bitmap.getHeight() * scale;
        imageRect.set((getWidth() - width) / 2, (getHeight() - height) / 2,
                (getWidth() + width) / 2, (getHeight() + height) / 2);
        float side = Math.min(width, height) * 0.8f;
        cropRect.set(imageRect.centerX() - side / 2, imageRect.centerY() - side / 2,
                imageRect.centerX() + side / 2, imageRect.centerY() + side / 2);
    }

    private void keepCropOnImage() {
        // Shifts the frame by how far it is past each edge: past the left edge moves it right, and
        // past the right edge moves it left. Every caller keeps the frame no larger than the
        // image, so at most one side per axis overflows and one shift brings it fully inside. For
        // example, with the image left at 100 and the frame left at 90, dx is 10.
        float dx = Math.max(0, imageRect.left - cropRect.left) - Math.max(0, cropRect.right - imageRect.right);
        float dy = Math.max(0, imageRect.top - cropRect.top) - Math.max(0, cropRect.bottom - imageRect.bottom);
        cropRect.offset(dx, dy);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, null, imageRect, bitmapPaint);
        // Shade outside the frame.
        canvas.drawRect(0, 0, getWidth(), cropRect.top, shadePaint);
        canvas.drawRect(0, cropRect.bottom, getWidth(), getHeight(), shadePaint);
        // The side strips cover only the frame's height, so the translucent shade never overlaps
        // the top and bottom strips and darkens corners twice.
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, shadePaint);
        canvas.drawRect(cropRect.right, cropRect.top, getWidth(), cropRect.bottom, shadePaint);
        // Two lines each way, at one and two thirds of the frame, are drawn on every pass.
        for (int i = 1; i < 3; i++) {
            float x = cropRect.left + cropRect.width() * i / 3;
            float y = cropRect.top + cropRect.height() * i / 3;
            canvas.drawLine(x, cropRect.top, x, cropRect.bottom, guidelinePaint);
            canvas.drawLine(cropRect.left, y, cropRect.right, y, guidelinePaint);
        }
        canvas.drawRect(cropRect, borderPaint);
        float corner = density * 16;
        float[] xs = {cropRect.left, cropRect.right};
        float[] ys = {cropRect.top, cropRect.bottom};
        for (float x : xs) {
            for (float y : ys) {
                // Each corner's two arms point into the frame: from the left edge they go right,
                // from the right edge left, and likewise for top and bottom.
                float inX = x == cropRect.left ? corner : -corner;
                float inY = y == cropRect.top ? corner : -corner;
                canvas.drawLine(x, y, x + inX, y, cornerPaint);
                canvas.drawLine(x, y, x, y + inY, cornerPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When enabled, the scale detector sees every event first, so isInProgress below reflects
        // this event.
        if (multiTouchEnabled) {
            scaleDetector.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The frame moves only with a single finger and no pinch under way, so a pinch
                // doesn't also drag it.
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    cropRect.offset(event.getX() - lastX, event.getY() - lastY);
                    keepCropOnImage();
                    invalidate();
                }
                // Updated even when nothing moved, so the first single-finger move after a pinch
                // doesn't jump by the distance covered while pinching.
                lastX = event.getX();
                lastY = event.getY();
                break;
            // getActionIndex is the lifted finger. The pointer tracked from now on is index 0, or
            // index 1 when index 0 is the one lifted.
            case MotionEvent.ACTION_POINTER_UP:
                // Keeps the drag going from the finger that stays down.
                int index = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(index);
                lastY = event.getY(index);
                break;
        }
        // Claiming every event, including ACTION_DOWN, keeps the rest of each gesture coming to
        // this view.
        return true;
    }
}
