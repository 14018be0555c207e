package com.zalnevan.music.android.spotify.models;

import java.util.List;

/**
 * One page of a Spotify list. next is null on the last page.
 */
public class Pager<T> {
    public List<T> items;
    public int limit;
    public String next;
    public int offset;
    public int total;
}
