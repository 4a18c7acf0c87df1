/*
 * Packs crop options into an Intent for CropImageActivity through the chained ActivityBuilder, and
 * unpacks the returned Intent into an ActivityResult. The EXTRA_ keys are shared with
 * CropImageActivity, which reads the colours and the multi-touch flag and writes the error. Images
 * travel as the Intent's data Uri both ways: the source going in and the cropped file coming back.
 */
package com.dormera.teacher.widget.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * 图片裁剪: CropImage.activity(uri)...start(activity) opens CropImageActivity under request code
 * 203. It answers RESULT_OK with the cropped JPEG's file Uri, or 204 with the error.
 */
public final class CropImage {

    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    static final String EXTRA_BORDER_LINE_COLOR = "CROP_IMAGE_BORDER_LINE_COLOR";
    static final String EXTRA_BORDER_CORNER_COLOR = "CROP_IMAGE_BORDER_CORNER_COLOR";
    static final String EXTRA_MULTI_TOUCH = "CROP_IMAGE_MULTI_TOUCH";
    static final String EXTRA_ERROR = "CROP_IMAGE_ERROR";

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** The result of CropImageActivity, or null when it came back without data (cancelled). */
    public static ActivityResult getActivityResult(Intent data) {
        // A cancel from CropImageActivity sets no result Intent, so data arrives null.
        if (data == null) {
            return null;
        }
        // On success the Uri is set and the error is null. An error Intent carries no data, so it
        // is the other way round there. The cast holds because CropImageActivity puts an Exception
        // in that extra.
        return new ActivityResult(data.getData(), (Exception) data.getSerializableExtra(EXTRA_ERROR));
    }

    public static final class ActivityBuilder {

        /**
         * Filled by the setters and sent by start, which adds the target class because that needs
         * the calling Activity.
         */
        private final Intent intent = new Intent();

        private ActivityBuilder(Uri source) {
            intent.setData(source);
        }

        /** ON is the only value: the frame always shows its thirds. */
        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            return this;
        }

        public ActivityBuilder setBorderLineColor(int color) {
            intent.putExtra(EXTRA_BORDER_LINE_COLOR, color);
            return this;
        }

        public ActivityBuilder setBorderCornerColor(int color) {
            intent.putExtra(EXTRA_BORDER_CORNER_COLOR, color);
            return this;
        }

        public ActivityBuilder setMultiTouchEnabled(boolean enabled) {
            intent.putExtra(EXTRA_MULTI_TOUCH, enabled);
            return this;
        }

        public void start(Activity activity) {
            intent.setClass(activity, CropImageActivity.class);
            // The result comes back to the calling activity's onActivityResult, where
            // getActivityResult reads it.
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static final class ActivityResult {

        private final Uri uri;
        private final Exception error;

        ActivityResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        /** File Uri of the cropped JPEG. */
        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
