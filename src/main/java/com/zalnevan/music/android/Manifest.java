/*
 * Exposes the app's cloud-to-device message permission name as a constant.
 */
package com.zalnevan.music.android;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.zalnevan.music.android.permission.C2D_MESSAGE";
    }
}
