package com.zalnevan.music.android.ui.mvp.presenters;

/**
 * Adds nothing beyond the base interactor proxy.
 */
public interface ISettingsInteractorProxy extends IBaseInteractorProxy {
}
