/*
 * Lets Dagger inject the fields of an existing LocationsBarInteractor. attach must run first to
 * resolve the profile binding and the binding for AbsInteractor's members. getDependencies then
 * reports both so the graph can be checked, and injectMembers sets mProfile and passes the object
 * on to the superclass binding.
 */
package com.zalnevan.music.android.ui.mvp.interactors.impl;

import com.zalnevan.music.android.model.cache.IActiveUserProfile;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding<LocationsBarInteractor>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the annotated fields of LocationsBarInteractor.
 * <li>Defining this {@code Binding<LocationsBarInteractor>}'s dependencies.
 * </ul>
 */
@SuppressWarnings({"UnusedDeclaration", "unchecked"})
public final class LocationsBarInteractor$$InjectAdapter extends Binding<LocationsBarInteractor> implements MembersInjector<LocationsBarInteractor> {
    private Binding<IActiveUserProfile> mProfile;
    private Binding<AbsInteractor> supertype;

    public LocationsBarInteractor$$InjectAdapter() {
        // The null provide key means this binding only injects members and never constructs the
        // object; false marks it as not a singleton.
        super(null, "members/com.zalnevan.music.android.ui.mvp.interactors.impl.LocationsBarInteractor",
                false, LocationsBarInteractor.class);
    }

    @Override
    public void attach(Linker linker) {
        mProfile = (Binding<IActiveUserProfile>) linker.requestBinding(
                "com.zalnevan.music.android.model.cache.IActiveUserProfile", LocationsBarInteractor.class,
                getClass().getClassLoader());
        // Requested with must-have-injections off, so the superclass binding is accepted even if
        // AbsInteractor declares no injected fields.
        supertype = (Binding<AbsInteractor>) linker.requestBinding(
                "members/com.zalnevan.music.android.ui.mvp.interactors.impl.AbsInteractor",
                LocationsBarInteractor.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mProfile);
        injectMembersBindings.add(supertype);
    }

    @Override
    public void injectMembers(LocationsBarInteractor object) {
        object.mProfile = mProfile.get();
        supertype.injectMembers(object);
    }
}
