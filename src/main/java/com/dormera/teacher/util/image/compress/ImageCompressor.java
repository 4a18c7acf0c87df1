/*
 * Shrinks an image file so that its long side is at most 1280 px, re-encodes it into
 * cache/compressed, and exposes the work as an RxJava Observable. The setters change the instance
 * and return it, and build returns the same object. compressToFile runs only when the Observable
 * is subscribed, on whatever scheduler the caller picks.
 */
package com.dormera.teacher.util.image.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * 图片压缩:大图按比例缩小,重新编码后写入缓存目录
 */
public class ImageCompressor {

    /**
     * 压缩后长边的最大像素
     */
    private static final int MAX_SIDE = 1280;

    private final Context context;
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private int quality = 80;

    public ImageCompressor(Context context) {
        this.context = context;
    }

    public ImageCompressor setCompressFormat(Bitmap.CompressFormat compressFormat) {
        this.compressFormat = compressFormat;
        return this;
    }

    public ImageCompressor setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public ImageCompressor build() {
        return this;
    }

    public Observable<File> compressToFileAsObservable(final File file) {
        return Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws Exception {
                return compressToFile(file);
            }
        });
    }

    private File compressToFile(File file) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        // Power-of-two subsampling keeps the decoded long side at or above 1280. A 5000 px side
        // stops at sample size 2, which decodes to about 2500 px.
        while (longSide / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // Exact scaling then finishes the job: 1280 / 2500 gives 0.512. An image already at most
        // 1280 px gets a scale of 1 or more and is kept as decoded.
        float scale = (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale < 1) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            bitmap.recycle();
            bitmap = scaled;
        }
        File dir = new File(context.getCacheDir(), "compressed");
        dir.mkdirs();
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // The extension follows the format, so "photo.png" saved as JPEG becomes "photo.jpeg". A
        // name whose only dot is its first character keeps the whole name as the base.
        File out = new File(dir, (dot > 0 ? name.substring(0, dot) : name) + "." + compressFormat.name().toLowerCase());
        FileOutputStream stream = new FileOutputStream(out);
        try {
            bitmap.compress(compressFormat, quality, stream);
        } finally {
            stream.close();
            bitmap.recycle();
        }
        return out;
    }
}
