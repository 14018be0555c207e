/*
 * Builds the MVP parts of the connected-libraries screen: the fragment given to the constructor
 * serves as the view, an interactor is made from shared preferences and the active user profile,
 * and a presenter joins the two. The graph is incomplete on its own, and addsTo FragmentModule
 * lets it take the application Context and user profile from that parent graph.
 */
package com.zalnevan.music.android.module.impl;

import android.content.Context;

import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.module.ForApplication;
import com.zalnevan.music.android.ui.fragments.ConnectedLibrariesFragment;
import com.zalnevan.music.android.ui.mvp.interactors.IConnectedLibrariesInteractor;
import com.zalnevan.music.android.ui.mvp.interactors.impl.ConnectionLibrariesInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.IBaseViewProxy;
import com.zalnevan.music.android.ui.mvp.presenters.impl.ConnectedLibrariesPresenter;
import com.zalnevan.music.android.ui.mvp.views.IConnectedLibrariesView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        complete = false,
        injects = ConnectedLibrariesFragment.class,
        library = true,
        addsTo = FragmentModule.class

)
public class ConnectedLibrariesModule {
    private static final String TAG = ConnectedLibrariesModule.class.getCanonicalName();
    /**
     * Set once in the constructor and handed out unchanged by provideView.
     */
    private IConnectedLibrariesView mView;

    public ConnectedLibrariesModule(ConnectedLibrariesFragment fragment) {
        mView = fragment;
    }

    @Provides @Singleton public IConnectedLibrariesInteractor provideInteractor(@ForApplication Context context, IActiveUserProfile profileModel){
        // Opens the app-private "zalnevan_prefs" preferences file from the application Context,
        // which is the store the interactor receives.
        return new ConnectionLibrariesInteractor(context.getSharedPreferences("zalnevan_prefs", Context.MODE_PRIVATE), profileModel);

    }

    @Provides @Singleton
    public IConnectedLibrariesView provideView(){
        return mView;
    }

    @Provides @Singleton
    public IBaseViewProxy providePresenter(IConnectedLibrariesView view, IConnectedLibrariesInteractor interactor){
        // The presenter gets the same view and interactor instances that the other two providers
        // return within this graph.
        return new ConnectedLibrariesPresenter(view, interactor);
    }
}
