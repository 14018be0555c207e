package com.zalnevan.music.android.ui.fragments;

import android.support.v7.widget.RecyclerView;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding that provides and members-injects {@link SearchArtistsFragment.ViewHolder}.
 */
public final class SearchArtistsFragment$ViewHolder$$InjectAdapter extends Binding<SearchArtistsFragment.ViewHolder>
        implements Provider<SearchArtistsFragment.ViewHolder>, MembersInjector<SearchArtistsFragment.ViewHolder> {
    private Binding<RecyclerView.LayoutManager> mLayoutManager;

    public SearchArtistsFragment$ViewHolder$$InjectAdapter() {
        // false marks the binding as not a singleton. The $ in the key matches the nested class's
        // binary name.
        super("com.zalnevan.music.android.ui.fragments.SearchArtistsFragment$ViewHolder", "members/com.zalnevan.music.android.ui.fragments.SearchArtistsFragment$ViewHolder", false, SearchArtistsFragment.ViewHolder.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    public void attach(Linker linker) {
        // Looked up by the nested class's binary name, which must match a key bound in the
        // fragment's object graph.
        mLayoutManager = (Binding<RecyclerView.LayoutManager>) linker.requestBinding("android.support.v7.widget.RecyclerView$LayoutManager", SearchArtistsFragment.ViewHolder.class, getClass().getClassLoader());
    }

    /**
     * Used internally to gather bindings from this object's dependencies.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // The layout manager is a field dependency, so it goes into the members set.
        injectMembersBindings.add(mLayoutManager);
    }

    /**
     * Returns a new instance with all of its members injected.
     */
    @Override
    public SearchArtistsFragment.ViewHolder get() {
        // The holder's constructor takes no arguments, so only field injection is needed.
        SearchArtistsFragment.ViewHolder result = new SearchArtistsFragment.ViewHolder();
        injectMembers(result);
        return result;
    }

    /**
     * Injects the {@code @Inject} annotated fields of the provided instance
     * using the binding for each field's key.
     */
    @Override
    public void injectMembers(SearchArtistsFragment.ViewHolder object) {
        object.mLayoutManager = mLayoutManager.get();
    }
}
