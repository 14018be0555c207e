/*
 * Empty marker supertype for the interfaces interactors use to reach presenters.
 */
package com.zalnevan.music.android.ui.mvp.presenters;

public interface IBaseInteractorProxy {
}
