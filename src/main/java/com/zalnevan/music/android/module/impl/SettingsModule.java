/*
 * Supplies the settings screen's view, interactor and presenter to Dagger 1, all as singletons,
 * from a SettingsFragment held as ISettingsView. The interactor reads preferences through the
 * view's context, and the presenter combines the view, the interactor and an analytics binding
 * from the graph this module adds to.
 */
package com.zalnevan.music.android.module.impl;

import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.ui.fragments.SettingsFragment;
import com.zalnevan.music.android.ui.mvp.interactors.ISettingsInteractor;
import com.zalnevan.music.android.ui.mvp.interactors.impl.SettingsInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy;
import com.zalnevan.music.android.ui.mvp.presenters.impl.SettingsPresenter;
import com.zalnevan.music.android.ui.mvp.views.ISettingsView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(complete = false, library = true, addsTo = FragmentModule.class,
        injects = { SettingsFragment.class })
public class SettingsModule {

    private static final String TAG = SettingsModule.class.getCanonicalName();

    private ISettingsView mView;

    public SettingsModule(SettingsFragment fragment) {
        // The fragment is stored as the view interface, so SettingsFragment must implement
        // ISettingsView.
        mView = fragment;
    }

    @Provides @Singleton
    public ISettingsInteractor provideInteractor() {
        // Mode 0 is Context.MODE_PRIVATE; the file name is fixed, so every call opens the same
        // preferences file.
        return new SettingsInteractor(mView.getContext().getSharedPreferences("zalnevan_prefs", 0));
    }

    @Provides @Singleton
    public ISettingsView provideView() {
        return mView;
    }

    @Provides @Singleton
    public IBaseViewProxy providePresenter(ISettingsView view, ISettingsInteractor interactor, IAnalytics analytics) {
        return new SettingsPresenter(view, interactor, analytics);
    }
}
