/*
 * Runs the crop screen. onCreate applies the Intent's border colours and multi-touch flag to the
 * CropImageView, then loads the source scaled to fit MAX_SIZE. 确定 compresses the cropped bitmap
 * into a new temp file and returns its Uri. Any other click returns RESULT_CANCELED. Any failure
 * on load or save finishes with the error code and the exception in EXTRA_ERROR.
 */
package com.dormera.teacher.widget.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.dormera.teacher.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 裁剪页: shows the image of the intent's data in a CropImageView. 确定 writes the framed part
 * as a JPEG in the cache dir and returns its file Uri.
 */
public class CropImageActivity extends Activity implements View.OnClickListener {

    /** Longest side the source is decoded at. */
    private static final int MAX_SIZE = 2048;

    private CropImageView cropImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_crop_image);
        cropImageView = (CropImageView) findViewById(R.id.widget_crop_view);
        findViewById(R.id.widget_crop_cancel).setOnClickListener(this);
        findViewById(R.id.widget_crop_sure).setOnClickListener(this);

        Intent intent = getIntent();
        // The defaults apply when an extra is absent: white lines and corners, multi-touch off.
        cropImageView.setBorderLineColor(intent.getIntExtra(CropImage.EXTRA_BORDER_LINE_COLOR, Color.WHITE));
        cropImageView.setBorderCornerColor(intent.getIntExtra(CropImage.EXTRA_BORDER_CORNER_COLOR, Color.WHITE));
        cropImageView.setMultiTouchEnabled(intent.getBooleanExtra(CropImage.EXTRA_MULTI_TOUCH, false));
        try {
            // A failure to open or decode the source ends the screen at once with the error result
            // rather than leaving an empty view.
            cropImageView.setImageBitmap(loadBitmap(intent.getData()));
        } catch (Exception e) {
            finishWithError(e);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.widget_crop_sure) {
            try {
                // createTempFile adds a unique part to the name, so an earlier crop is not
                // overwritten.
                File file = File.createTempFile("cropped", ".jpg", getCacheDir());
                OutputStream out = new FileOutputStream(file);
                try {
                    // Quality 90 on the 0 to 100 JPEG scale. The stream is closed in finally even
                    // if compress throws, and the exception then reaches the catch below.
                    cropImageView.getCroppedImage().compress(Bitmap.CompressFormat.JPEG, 90, out);
                } finally {
                    out.close();
                }
                setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
                finish();
            } catch (Exception e) {
                finishWithError(e);
            }
        } else {
            // Any other click, here the cancel button, returns RESULT_CANCELED with no Intent,
            // which getActivityResult turns into null.
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void finishWithError(Exception e) {
        // Exceptions are Serializable, so it travels in the Intent and comes back through
        // getActivityResult and getError.
        setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, new Intent().putExtra(CropImage.EXTRA_ERROR, e));
        finish();
    }

    /** Decodes the image at a power-of-two scale that keeps both sides within MAX_SIZE. */
    private Bitmap loadBitmap(Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image's size, without allocating pixels, so the sample
        // size can be chosen first.
        options.inJustDecodeBounds = true;
        decode(uri, options);
        // Doubles until both sides fit: a 5000 x 3000 image gives 2500 at 2 and 1250 at 4, so
        // sample 4 decodes about 1250 x 750.
        int sample = 1;
        while (options.outWidth / sample > MAX_SIZE || options.outHeight / sample > MAX_SIZE) {
            sample *= 2;
        }
        // A fresh Options leaves inJustDecodeBounds false, so the second pass decodes pixels.
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = decode(uri, options);
        // decodeStream returns null when it cannot decode the data; this becomes an IOException
        // and so an error result.
        if (bitmap == null) {
            throw new IOException("无法读取图片: " + uri);
        }
        return bitmap;
    }

    private Bitmap decode(Uri uri, BitmapFactory.Options options) throws IOException {
        // A new stream is opened for each pass, since the first decode reads the stream it is
        // given; each stream is closed in finally.
        InputStream in = getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }
}
