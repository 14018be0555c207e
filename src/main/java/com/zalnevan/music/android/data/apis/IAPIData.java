/*
 * An empty interface that declares no methods or constants of its own.
 */
package com.zalnevan.music.android.data.apis;

public abstract interface IAPIData {
}
