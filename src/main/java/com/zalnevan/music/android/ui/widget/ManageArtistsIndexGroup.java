package com.zalnevan.music.android.ui.widget;

/**
 * Sections of the artists list: one per letter, then '#' for names that start with a digit.
 */
public enum ManageArtistsIndexGroup {
    A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, NUMBER;

    /**
     * The section title, a single character.
     */
    public String getName() {
        return this == NUMBER ? "#" : name();
    }
}
