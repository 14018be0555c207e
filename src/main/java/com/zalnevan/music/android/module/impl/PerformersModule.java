/*
 * Supplies the performers screen's dependencies to a Dagger graph built on top of FragmentModule,
 * starting from a single fragment passed in at construction. That fragment serves as the fragment,
 * the view and the adapter listener, so those three keys share one object. The interactor and
 * presenter are singletons. Each request for the list adapter or the layout manager builds a new
 * one from the activity-qualified Context.
 */
package com.zalnevan.music.android.module.impl;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zalnevan.music.android.common.IImageLoader;
import com.zalnevan.music.android.module.ForActivity;
import com.zalnevan.music.android.ui.fragments.PerformersFragment;
import com.zalnevan.music.android.ui.mvp.interactors.IPerformersInteractor;
import com.zalnevan.music.android.ui.mvp.interactors.impl.PerformersInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy;
import com.zalnevan.music.android.ui.mvp.presenters.impl.PerformersPresenter;
import com.zalnevan.music.android.ui.mvp.views.IPerformersView;
import com.zalnevan.music.android.ui.widget.PerformersAdapter;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * complete = false lets the activity Context and IImageLoader come from FragmentModule or other
 * modules instead of this one.
 */
@dagger.Module(
        injects = {
                PerformersFragment.class,
                PerformersFragment.ViewHolder.class
        },
        addsTo = FragmentModule.class,
        complete = false,
        library = true
)
public class PerformersModule {
    private static final String TAG = PerformersModule.class.getCanonicalName();

    private PerformersFragment mFragment;
    private IPerformersView mView;

    // Each provider that returns mFragment hands out this reference, so one module instance serves
    // exactly one fragment.
    public PerformersModule(PerformersFragment fragment) {
        this.mFragment = fragment;
    }

    @Provides
    public PerformersFragment provideFragment() {
        return mFragment;
    }

    @Provides @Singleton
    public IPerformersInteractor provideInteractor() {
        return new PerformersInteractor();
    }

    @Provides @Singleton
    public IPerformersView provideView() {
        return mFragment;
    }

    @Provides @Singleton
    public IBaseViewProxy providePresenter(IPerformersView view, IPerformersInteractor interactor) {
        return new PerformersPresenter(view, interactor);
    }

    @Provides
    public PerformersAdapter.Listener provideListener() {
        return mFragment;
    }

    @Provides
    public PerformersAdapter provideAdapter(@ForActivity Context ctx,
                                            IImageLoader imageLoader,
                                            PerformersAdapter.Listener l) {
        return new PerformersAdapter(ctx, imageLoader, l);
    }

    @Provides
    public RecyclerView.LayoutManager provideLayoutManager(@ForActivity Context context) {
        // LinearLayoutManager uses its default vertical orientation, so performers are listed top
        // to bottom.
        return new LinearLayoutManager(context);
    }
}
