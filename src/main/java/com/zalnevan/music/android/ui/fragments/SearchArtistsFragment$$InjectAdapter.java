package com.zalnevan.music.android.ui.fragments;

import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.ui.widget.SearchArtistsAdapter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding that provides and members-injects {@link SearchArtistsFragment},
 * including the members of its {@link AbsFragment} supertype.
 */
public final class SearchArtistsFragment$$InjectAdapter extends Binding<SearchArtistsFragment>
        implements Provider<SearchArtistsFragment>, MembersInjector<SearchArtistsFragment> {
    private Binding<SearchArtistsAdapter> mAdapter;
    private Binding<IAnalytics> mAnalytics;
    private Binding<AbsFragment> supertype;

    public SearchArtistsFragment$$InjectAdapter() {
        // Not a singleton, so each get() creates a new fragment. The members key lets the graph
        // inject a fragment that already exists.
        super("com.zalnevan.music.android.ui.fragments.SearchArtistsFragment", "members/com.zalnevan.music.android.ui.fragments.SearchArtistsFragment", false, SearchArtistsFragment.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    public void attach(Linker linker) {
        mAdapter = (Binding<SearchArtistsAdapter>) linker.requestBinding("com.zalnevan.music.android.ui.widget.SearchArtistsAdapter", SearchArtistsFragment.class, getClass().getClassLoader());
        mAnalytics = (Binding<IAnalytics>) linker.requestBinding("com.zalnevan.music.android.common.analytics.IAnalytics", SearchArtistsFragment.class, getClass().getClassLoader());
        // Requests AbsFragment by its members key, so only its fields are injected into this
        // object and no AbsFragment is ever constructed.
        supertype = (Binding<AbsFragment>) linker.requestBinding("members/com.zalnevan.music.android.ui.fragments.AbsFragment", SearchArtistsFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally to gather bindings from this object's dependencies.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All three are field or supertype dependencies, so they belong in the members set.
        injectMembersBindings.add(mAdapter);
        injectMembersBindings.add(mAnalytics);
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns a new instance with all of its members injected.
     */
    @Override
    public SearchArtistsFragment get() {
        SearchArtistsFragment result = new SearchArtistsFragment();
        injectMembers(result);
        return result;
    }

    /**
     * Injects the {@code @Inject} annotated fields of the provided instance
     * using the binding for each field's key, then the supertype's members.
     */
    @Override
    public void injectMembers(SearchArtistsFragment object) {
        // The fragment's own fields are set first, then the supertype's fields, on the same
        // object.
        object.mAdapter = mAdapter.get();
        object.mAnalytics = mAnalytics.get();
        supertype.injectMembers(object);
    }
}
