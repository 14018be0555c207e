package com.zalnevan.music.android.ui.fragments;

/**
 * Contract for anything that accepts a search string.
 */
public interface ISearchable {
    void search(String value);
}
