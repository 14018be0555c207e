package com.zalnevan.music.android.common.analytics.parse;

import com.zalnevan.music.android.model.cache.IActiveUserProfile;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SHParseAnalytics$$InjectAdapter extends Binding<SHParseAnalytics> implements Provider<SHParseAnalytics>,
        MembersInjector<SHParseAnalytics> {
    private Binding<IActiveUserProfile> mUserProfile;

    public SHParseAnalytics$$InjectAdapter() {
        // The arguments are the provide key and the members-injection key. false marks the binding
        // as not a singleton.
        super("com.zalnevan.music.android.common.analytics.parse.SHParseAnalytics", "members/com.zalnevan.music.android.common.analytics.parse.SHParseAnalytics", false, SHParseAnalytics.class);
    }

    /**
     * Used internally link bindings/providers together at runtime so that they can be used to
     * inject dependencies.<br/>
     * Do not call.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // The key must equal the fully qualified name of IActiveUserProfile. Renaming that
        // interface means this string must change too.
        mUserProfile = (Binding<IActiveUserProfile>) linker.requestBinding("com.zalnevan.music.android.model.cache.IActiveUserProfile", SHParseAnalytics.class, getClass().getClassLoader());
    }

    /**
     * Used internally get other known injection bindings.<br/>
     * Do not call.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Listed only as a members-injection dependency, because the constructor takes no
        // arguments.
        injectMembersBindings.add(mUserProfile);
    }

    /**
     * Returns a fully-initialized instance of this class. That is, return an instance
     * on which all injectable members have been injected. <br/>
     * Used internally.
     */
    @Override
    public SHParseAnalytics get() {
        SHParseAnalytics result = new SHParseAnalytics();
        injectMembers(result);
        return result;
    }

    /**
     * Injects the dependencies of {@code object}.<br/>
     * Used internally.
     */
    @Override
    public void injectMembers(SHParseAnalytics object) {
        // attach() must have run first, otherwise mUserProfile is null here.
        object.mUserProfile = mUserProfile.get();
    }
}
