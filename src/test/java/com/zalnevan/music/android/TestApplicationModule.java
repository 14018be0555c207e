package com.zalnevan.music.android;

import dagger.Module;

/**
 * Laid over ApplicationModule by TestZalneVanApplication. It binds nothing and only names the test
 * application as an injection target, since ZalneVanApplication.onCreate injects the runtime class.
 */
@Module(complete = false, library = true, injects = {TestZalneVanApplication.class})
public class TestApplicationModule {
}
