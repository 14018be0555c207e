/*
 * Public-field holder pairing a link string with an integer follower total.
 */
package com.zalnevan.music.android.spotify.models;

public class Followers {

    public String href;
    public int total;

}
