/*
 * Holds one album: a URI, a title and a list of PhotoItem entries, all set by the constructor and
 * replaceable through setters. Equality and hashing look only at the URI, so two albums with the
 * same URI match whatever their titles or photos.
 */
package com.dormera.teacher.bean;

import com.dormera.teacher.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 相册
 */
public class Album implements Serializable {
    private static final long serialVersionUID = 5702699517846159671L;
    private String albumUri;
    private String title;
    private ArrayList<PhotoItem> photos;   // 照片

    public Album(String title, String albumUri, ArrayList<PhotoItem> photos) {
        this.title = title;
        this.albumUri = albumUri;
        this.photos = photos;
    }

    public String getAlbumUri() {
        return albumUri;
    }

    public void setAlbumUri(String albumUri) {
        this.albumUri = albumUri;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it shows up in this album.
     */
    public ArrayList<PhotoItem> getPhotos() {
        return photos;
    }

    public void setPhotos(ArrayList<PhotoItem> photos) {
        this.photos = photos;
    }

    @Override
    public int hashCode() {
        // With no URI the hash falls back to the identity hash; otherwise albums whose URI strings
        // are equal get the same hash.
        if (albumUri == null) {
            return super.hashCode();
        }
        return albumUri.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o != null && o instanceof Album) {
            Album other = (Album) o;
            if (StringUtil.equals(albumUri, other.getAlbumUri())) {
                result = true;
            }
        }
        return result;
    }
}
