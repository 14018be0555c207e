/*
 * Dagger binding that fills the injectable fields of a LocationsInteractor instance. attach asks
 * the linker for the active-profile binding and for the members binding of the AbsInteractor
 * superclass, and getDependencies reports both as members-injection dependencies. injectMembers
 * then sets the profile field and hands the same object to the superclass injector.
 */
package com.zalnevan.music.android.ui.mvp.interactors.impl;

import com.zalnevan.music.android.model.cache.IActiveUserProfile;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding<LocationsInteractor>} implementation which injects the members of LocationsInteractor.
 */
public final class LocationsInteractor$$InjectAdapter extends Binding<LocationsInteractor> implements MembersInjector<LocationsInteractor> {
    private Binding<IActiveUserProfile> mProfile;
    private Binding<AbsInteractor> supertype;

   public  LocationsInteractor$$InjectAdapter () {
        // Only a members key is given and the provide key is null, so this binding injects fields
        // into an existing object and does not create one.
        super( null, "members/com.zalnevan.music.android.ui.mvp.interactors.impl.LocationsInteractor", false, LocationsInteractor.class);
    }

   @Override
    public void attach( Linker linker) {
        mProfile = (Binding<IActiveUserProfile>) linker.requestBinding( "com.zalnevan.music.android.model.cache.IActiveUserProfile", LocationsInteractor.class, getClass().getClassLoader());
        // The superclass is requested by its members key so that fields declared in AbsInteractor
        // are injected as well.
        supertype = (Binding<AbsInteractor>) linker.requestBinding( "members/com.zalnevan.music.android.ui.mvp.interactors.impl.AbsInteractor", LocationsInteractor.class, getClass().getClassLoader(), false, true);
    }

   @Override
    public void getDependencies( Set<Binding<?>> getBindings,  Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add( mProfile);
        injectMembersBindings.add( supertype);
    }

   @Override
    public void injectMembers( LocationsInteractor object) {
        object.mProfile = mProfile.get();
        // The class's own field is set first, then the superclass's fields.
        supertype.injectMembers(object);
    }

}
