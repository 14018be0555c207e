/*
 * Public-field holder for an image URL with nullable width and height.
 */
package com.zalnevan.music.android.spotify.models;

public class Image {
    public Integer height;
    public String url;
    public Integer width;
}
