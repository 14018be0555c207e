/*
 * Declares a Dagger module, added to the application graph, through which ArtistPreFetchService
 * gets field injection; it holds a Service but provides nothing.
 */
package com.zalnevan.music.android.module.impl;

import android.app.Service;

import com.zalnevan.music.android.model.cache.impl.ArtistPreFetchService;

import dagger.Module;

@Module(complete = false, library = true, addsTo = ApplicationModule.class,
        injects = {ArtistPreFetchService.class })
public class ServiceModule {

    private Service mService;

    public ServiceModule(Service service) {
        mService = service;
    }
}
