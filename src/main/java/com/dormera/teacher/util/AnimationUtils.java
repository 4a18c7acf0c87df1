/*
 * Static helpers that start view animations for rotating, sliding, fading and scaling, each built
 * with a fixed duration and fill-after so the view stays at its end state. The slide, fade and
 * scale builders attach a VisibilityListener that sets the final visibility when the animation
 * starts and clears the animation when it ends. Because a view is still drawn while an animation
 * is attached, a hiding animation stays on screen until it finishes and then leaves the view
 * invisible. Rotations have no listener, so their fill-after angle persists until
 * clearExistingAnimation runs on the next rotation.
 */
package com.dormera.teacher.util;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class AnimationUtils {


    public static void rotateUp(View view) {
        rotateUp(view, false);
    }


    public static void rotateDown(View view) {
        rotateDown(view, false);
    }

    /**
     * The PingPong flag picks the direction: true turns 0 to 180 degrees clockwise, false turns 0
     * to -180 counterclockwise.
     */
    public static void rotateUp(View view, boolean PingPong) {
        // Dropping any filled animation first makes the new rotation start from its own
        // from-angle.
        clearExistingAnimation(view);
        //Rotate 180°
        RotateAnimation rotate = createRotateAnimation(0, (PingPong ? 1 : -1) * 180);
        view.startAnimation(rotate);
    }

    public static void rotateDown(View view, boolean PingPong) {
        clearExistingAnimation(view);
        //Rotate 0°
        RotateAnimation rotate = createRotateAnimation((PingPong ? 1 : -1) * 180, 0);
        view.startAnimation(rotate);
    }

    private static RotateAnimation createRotateAnimation(float fromDegrees, float toDegrees) {
        // The pivot is the view's centre: half of its own width and half of its own height.
        RotateAnimation rotate = new RotateAnimation(fromDegrees, toDegrees,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF,
                0.5f);
        rotate.setDuration(350);
        rotate.setFillAfter(true);
        return rotate;
    }


    public static void dropIn(View view) {
        // Y runs from -1 to 0 of the view's own height, so it slides down into place from one
        // height above.
        TranslateAnimation trans = createTranslateAnimation(0, 0, -1, 0, true, view);
        view.startAnimation(trans);
    }


    public static void dropOut(View view) {
        // Moves from 0 to one height below while the listener hides it.
        TranslateAnimation trans = createTranslateAnimation(0, 0, 0, 1, false, view);
        view.startAnimation(trans);
    }


    public static void raiseIn(View view) {
        // Starts one height below and rises into place; raiseOut moves one height up.
        TranslateAnimation trans = createTranslateAnimation(0, 0, 1, 0, true, view);
        view.startAnimation(trans);
    }


    public static void raiseOut(View view) {
        TranslateAnimation trans = createTranslateAnimation(0, 0, 0, -1, false, view);
        view.startAnimation(trans);
    }

    private static TranslateAnimation createTranslateAnimation(float xStart, float xEnd, float yStart, float yEnd, boolean visibility, View view) {
        // With RELATIVE_TO_SELF each value is a fraction of the view's own size, so 1 means one
        // full width or height.
        TranslateAnimation trans = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, xStart, TranslateAnimation.RELATIVE_TO_SELF, xEnd,
                TranslateAnimation.RELATIVE_TO_SELF, yStart, TranslateAnimation.RELATIVE_TO_SELF, yEnd);
        trans.setDuration(350);
        trans.setFillAfter(true);
        trans.setAnimationListener(new VisibilityListener(view, visibility));
        return trans;
    }


    public static void fadeIn(View view) {
        AlphaAnimation alpha = createAlphaAnimation(view, true);
        view.startAnimation(alpha);
    }


    public static void fadeOut(View view) {
        AlphaAnimation alpha = createAlphaAnimation(view, false);
        view.startAnimation(alpha);
    }

    private static AlphaAnimation createAlphaAnimation(View view, boolean visibility) {
        // Showing runs alpha 0 to 1 and hiding runs 1 to 0, over 1000 ms with deceleration.
        AlphaAnimation alpha = new AlphaAnimation(visibility ? 0.0f : 1.0f, visibility ? 1.0f : 0.0f);
        alpha.setDuration(1000);
        alpha.setFillAfter(true);
        alpha.setInterpolator(new DecelerateInterpolator());
        alpha.setAnimationListener(new VisibilityListener(view, visibility));
        return alpha;
    }


    /**
     * Passes true to the scale builder, so despite the name it grows the view from 0 to full size
     * and makes it visible.
     */
    public static void zoomOut(View view, ZoomAnchor anchor) {
        // Defaults to the left-bottom pivot (x 0, y 1); the switch changes only the coordinates
        // each anchor needs, and the default branch is never reached by the five constants.
        float x = 0.0f;
        float y = 1.0f;
        switch (anchor) {
            case LeftBottom:
                break;
            case RightBottom:
                x = 1.0f;
                break;
            case LeftTop:
                y = 0.0f;
                break;
            case RightTop:
                x = 1.0f;
                y = 0.0f;
                break;
            case Center:
                y = 0.5f;
                x = 0.5f;
                break;
            default:
                y = 0.0f;
                break;
        }
        ScaleAnimation scale = createScaleAnimation(view, true, x, y);
        view.startAnimation(scale);
    }


    /**
     * Passes false, so it shrinks the view from full size to 0 and leaves it invisible.
     */
    public static void zoomIn(View view, ZoomAnchor anchor) {
        float x = 0.0f;
        float y = 1.0f;
        switch (anchor) {
            case LeftBottom:
                break;
            case RightBottom:
                x = 1.0f;
                break;
            case LeftTop:
                y = 0.0f;
                break;
            case RightTop:
                x = 1.0f;
                y = 0.0f;
                break;
            case Center:
                y = 0.5f;
                x = 0.5f;
                break;
            default:
                y = 0.0f;
                break;
        }
        ScaleAnimation scale = createScaleAnimation(view, false, x, y);
        view.startAnimation(scale);
    }



    private static ScaleAnimation createScaleAnimation(View view, boolean visibility, float x, float y) {
        // Both axes scale over the same range, around a pivot given as fractions of the view's own
        // size, in 200 ms.
        ScaleAnimation scale = new ScaleAnimation(visibility ? 0.0f : 1.0f, visibility ? 1.0f : 0.0f, visibility ? 0.0f : 1.0f, visibility ? 1.0f : 0.0f, Animation.RELATIVE_TO_SELF,
                x, Animation.RELATIVE_TO_SELF, y);
        scale.setDuration(200);
        scale.setFillAfter(true);
        scale.setAnimationListener(new VisibilityListener(view, visibility));
        return scale;
    }

    private static void clearExistingAnimation(View view) {
        if (view.getAnimation() != null) {
            view.clearAnimation();
        }
    }



    /**
     * Each constant picks a pivot corner or the centre for zoomIn and zoomOut.
     */
    public enum ZoomAnchor {

        LeftBottom,
        RightBottom,
        LeftTop,
        RightTop,
        Center
    }

    private static class VisibilityListener implements Animation.AnimationListener {
        private boolean visible;

        private View view = null;

        public VisibilityListener(View view, boolean visible) {
            this.view = view;
            this.visible = visible;
        }

        @Override
        public void onAnimationStart(Animation animation) {
            // Visibility changes at the start, not the end, so a hiding view is drawn only while
            // its animation lasts.
            view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Clearing on end drops the fill-after transform, leaving the view in the visibility
            // set at the start.
            view.clearAnimation();
        }
    }
}
