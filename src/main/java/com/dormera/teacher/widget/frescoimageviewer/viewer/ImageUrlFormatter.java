/*
 * Maps each image in the list to the URL string the viewer loads for it.
 */
package com.dormera.teacher.widget.frescoimageviewer.viewer;

/**
 * Turns one image of the list given to ImageViewerBuilder into the URL to load.
 */
public interface ImageUrlFormatter<T> {

    String format(T t);
}
