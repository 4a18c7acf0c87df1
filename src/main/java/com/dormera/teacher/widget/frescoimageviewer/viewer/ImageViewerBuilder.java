/*
 * Chained setters, each returning this, collect the settings, and show builds a full-screen dialog
 * holding a ViewPager over the image list. Each page is a SimpleDraweeView created when the pager
 * asks for it and loaded from the URL the formatter returns. All pages share one gesture detector,
 * which dismisses the dialog on a mostly vertical fling. swipeToDismiss is read at each fling. The
 * formatter is read each time a page is created, so setFormatter must be called before show.
 */
package com.dormera.teacher.widget.frescoimageviewer.viewer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 全屏查看图片: a full-screen dialog paging through the images, opened at the start position.
 */
public class ImageViewerBuilder<T> {

    private final Context context;
    private final List<T> images;
    private ImageUrlFormatter<T> formatter;
    private boolean swipeToDismiss = true;
    /**
     * Index of the first page shown; 0 unless set.
     */
    private int startPosition;
    /**
     * Chooses the fullscreen dialog theme, which hides the status bar, over the plain theme that
     * only drops the title bar.
     */
    private boolean hideStatusBar = true;

    public ImageViewerBuilder(Context context, List<T> images) {
        this.context = context;
        this.images = images;
    }

    public ImageViewerBuilder<T> setFormatter(ImageUrlFormatter<T> formatter) {
        this.formatter = formatter;
        return this;
    }

    /** A vertical fling on an image closes the viewer. */
    public ImageViewerBuilder<T> allowSwipeToDismiss(boolean swipeToDismiss) {
        this.swipeToDismiss = swipeToDismiss;
        return this;
    }

    public ImageViewerBuilder<T> setStartPosition(int startPosition) {
        this.startPosition = startPosition;
        return this;
    }

    public ImageViewerBuilder<T> hideStatusBar(boolean hideStatusBar) {
        this.hideStatusBar = hideStatusBar;
        return this;
    }

    public void show() {
        final Dialog dialog = new Dialog(context, hideStatusBar
                ? android.R.style.Theme_Black_NoTitleBar_Fullscreen : android.R.style.Theme_Black_NoTitleBar);
        final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the touch at ACTION_DOWN makes the touch listener return true, so the
                // view keeps receiving the gesture and the detector can later report a fling.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Vertical speed must exceed twice the horizontal speed, so sideways swipes still
                // turn pages. For example, velocities of (300, 700) close the viewer and (400,
                // 700) don't.
                if (swipeToDismiss && Math.abs(velocityY) > Math.abs(velocityX) * 2) {
                    dialog.dismiss();
                    return true;
                }
                return false;
            }
        });
        ViewPager pager = new ViewPager(context);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page is its own key, since instantiateItem returns the very view it adds.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                SimpleDraweeView image = new SimpleDraweeView(context);
                image.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                image.setImageURI(formatter.format(images.get(position)));
                image.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // The listener returns whatever the detector returns, so only touches the
                        // detector claims are consumed.
                        return detector.onTouchEvent(event);
                    }
                });
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages the pager drops are removed from the container, so only views around the
                // current page stay attached.
                container.removeView((View) object);
            }
        });
        // Called after setAdapter, since the pager ignores it without an adapter. An index outside
        // the list is clamped to the first or last page.
        pager.setCurrentItem(startPosition);
        dialog.setContentView(pager);
        dialog.show();
    }
}
