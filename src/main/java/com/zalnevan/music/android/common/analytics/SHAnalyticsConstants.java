/*
 * Declares a public class with no members.
 */
package com.zalnevan.music.android.common.analytics;

public class SHAnalyticsConstants {
}
