package com.zalnevan.music.android;

@SuppressWarnings("unused")
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.zalnevan.music.android";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "prod";
    public static final int VERSION_CODE = 9999;
    public static final String VERSION_NAME = "1.4.0";
    public static final String ENDPOINT = "https://api.example/api/v0";
}
