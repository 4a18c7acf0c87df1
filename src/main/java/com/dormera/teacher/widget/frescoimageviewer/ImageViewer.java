/*
 * Gives the viewer builder and URL formatter the nested names ImageViewer.Builder and
 * ImageViewer.Formatter. Neither adds anything to the type it extends; Builder only passes its
 * arguments on.
 */
package com.dormera.teacher.widget.frescoimageviewer;

import android.content.Context;

import com.dormera.teacher.widget.frescoimageviewer.viewer.ImageUrlFormatter;
import com.dormera.teacher.widget.frescoimageviewer.viewer.ImageViewerBuilder;

import java.util.List;

/**
 * The full-screen image viewer under the names UnCommentCompDetailActivity uses; the work is done
 * by viewer.ImageViewerBuilder.
 */
public class ImageViewer {

    public static class Builder<T> extends ImageViewerBuilder<T> {

        public Builder(Context context, List<T> images) {
            super(context, images);
        }
    }

    public interface Formatter<T> extends ImageUrlFormatter<T> {
    }
}
