// Stand-in for me.iwf.photopicker.PhotoPicker of the PhotoPicker library (not served by any registry).
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens PhotoPickerActivity; the chosen file paths come back in the KEY_SELECTED_PHOTOS extra.
 */
public class PhotoPicker {

    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    static final String EXTRA_MAX_COUNT = "MAX_COUNT";

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    /**
     * Camera, gif and preview choices are left to the system picker.
     */
    public static class PhotoPickerBuilder {
        private int photoCount = 9;

        /**
         * The count is not enforced: the system picker only uses it to choose between single and
         * multiple choice.
         */
        public PhotoPickerBuilder setPhotoCount(int photoCount) {
            this.photoCount = photoCount;
            return this;
        }

        public PhotoPickerBuilder setShowCamera(boolean showCamera) {
            return this;
        }

        public PhotoPickerBuilder setShowGif(boolean showGif) {
            return this;
        }

        public PhotoPickerBuilder setPreviewEnabled(boolean previewEnabled) {
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, PhotoPickerActivity.class);
            intent.putExtra(EXTRA_MAX_COUNT, photoCount);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
