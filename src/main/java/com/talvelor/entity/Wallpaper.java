/*
 * Holds a status string and a list of album images, each wrapping one image string; only getters
 * are declared.
 */
package com.talvelor.entity;

import java.util.List;

public class Wallpaper {
    private String status;
    private List<AlbumImage> album_images;

    public List<AlbumImage> getAlbum_images() {
        return album_images;
    }

    public String getStatus() {
        return status;
    }

    public static class AlbumImage {
        public String image;
    }

}
