/*
 * Supplies HomeActivity instances to the Dagger object graph and fills their injected fields.
 * attach must run first: it asks the Linker for one binding per injected field, plus a
 * members-only binding for AbsActivity. getDependencies then reports all six bindings as
 * members-injection dependencies. get builds a HomeActivity with its no-argument constructor and
 * hands it to injectMembers. injectMembers assigns the five fields from their bindings, then lets
 * the AbsActivity binding inject the superclass's members.
 */
package com.zalnevan.music.android.ui.activities;

import android.content.SharedPreferences;

import com.squareup.okhttp.OkHttpClient;
import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.model.sources.impl.Favorites;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding} for fields from {@link HomeActivity} and a
 * {@code MembersBinding} for use when
 * only injecting members of a type.
 */

public final class HomeActivity$$InjectAdapter extends Binding<HomeActivity>
        implements Provider<HomeActivity>, MembersInjector<HomeActivity> {
    /**
     * These bindings stay null until attach runs, and get and injectMembers dereference them, so
     * linking must happen before either is called.
     */
    private Binding<OkHttpClient> mOkHttpClient;
    private Binding<IActiveUserProfile> mProfile;
    private Binding<Favorites> mFavorites;
    private Binding<IAnalytics> mAnalytics;
    private Binding<SharedPreferences> sharedPreferences;
    private Binding<AbsActivity> supertype;

    public HomeActivity$$InjectAdapter() {
        // The first key names the provided type and the second the members-only key. The false
        // flag leaves singleton scoping off, and get builds a new instance on every call anyway.
        super("com.zalnevan.music.android.ui.activities.HomeActivity",
                "members/com.zalnevan.music.android.ui.activities.HomeActivity",
                false, HomeActivity.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        mOkHttpClient = (Binding<OkHttpClient>) linker.requestBinding("com.squareup.okhttp.OkHttpClient", HomeActivity.class, getClass().getClassLoader());
        mProfile = (Binding<IActiveUserProfile>) linker.requestBinding("com.zalnevan.music.android.model.cache.IActiveUserProfile", HomeActivity.class, getClass().getClassLoader());
        mFavorites = (Binding<Favorites>) linker.requestBinding("com.zalnevan.music.android.model.sources.impl.Favorites", HomeActivity.class, getClass().getClassLoader());
        mAnalytics = (Binding<IAnalytics>) linker.requestBinding("com.zalnevan.music.android.common.analytics.IAnalytics", HomeActivity.class, getClass().getClassLoader());
        sharedPreferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", HomeActivity.class, getClass().getClassLoader());
        // The members/ key asks only for AbsActivity's field injection, not a provider of
        // AbsActivity, so injectMembers can continue up the class hierarchy.
        supertype = (Binding<AbsActivity>) linker.requestBinding("members/com.zalnevan.music.android.ui.activities.AbsActivity", HomeActivity.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally gather dependencies for {@code type=full} bindings/providers.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Every binding goes to the members set and none to the get set, because the constructor
        // takes no arguments and all six bindings are used only by injectMembers.
        injectMembersBindings.add(mOkHttpClient);
        injectMembersBindings.add(mProfile);
        injectMembersBindings.add(mFavorites);
        injectMembersBindings.add(mAnalytics);
        injectMembersBindings.add(sharedPreferences);
        injectMembersBindings.add(supertype);
    }

    @Override
    public HomeActivity get() {
        HomeActivity result = new HomeActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(HomeActivity object) {
        object.mOkHttpClient = mOkHttpClient.get();
        object.mProfile = mProfile.get();
        object.mFavorites = mFavorites.get();
        object.mAnalytics = mAnalytics.get();
        object.sharedPreferences = sharedPreferences.get();
        // Delegating to the superclass's members binding fills AbsActivity's own injected fields,
        // so a HomeActivity ends up with both levels of the hierarchy injected.
        supertype.injectMembers(object);
    }
}
