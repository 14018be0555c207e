package com.zalnevan.music.android.ui.fragments;

import android.support.v7.widget.RecyclerView;

import com.zalnevan.music.android.ui.widget.PerformersAdapter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding that provides and members-injects {@link PerformersFragment.ViewHolder}.
 */
public final class PerformersFragment$ViewHolder$$InjectAdapter extends Binding<PerformersFragment.ViewHolder>
        implements Provider<PerformersFragment.ViewHolder>, MembersInjector<PerformersFragment.ViewHolder> {
    private Binding<PerformersAdapter> mAdapter;
    private Binding<RecyclerView.LayoutManager> mLayoutManager;

    public PerformersFragment$ViewHolder$$InjectAdapter() {
        // Keys use the binary class name, with $ for the nested class. false marks the binding as
        // not a singleton, so each get() builds a new holder.
        super("com.zalnevan.music.android.ui.fragments.PerformersFragment$ViewHolder", "members/com.zalnevan.music.android.ui.fragments.PerformersFragment$ViewHolder", false, PerformersFragment.ViewHolder.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    public void attach(Linker linker) {
        // Keys are fully qualified names and must match the keys bound in the fragment's object
        // graph, or linking fails.
        mAdapter = (Binding<PerformersAdapter>) linker.requestBinding("com.zalnevan.music.android.ui.widget.PerformersAdapter", PerformersFragment.ViewHolder.class, getClass().getClassLoader());
        mLayoutManager = (Binding<RecyclerView.LayoutManager>) linker.requestBinding("android.support.v7.widget.RecyclerView$LayoutManager", PerformersFragment.ViewHolder.class, getClass().getClassLoader());
    }

    /**
     * Used internally to gather bindings from this object's dependencies.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Both bindings are field dependencies, so they go into the members set rather than the
        // constructor set.
        injectMembersBindings.add(mAdapter);
        injectMembersBindings.add(mLayoutManager);
    }

    /**
     * Returns a new instance with all of its members injected.
     */
    @Override
    public PerformersFragment.ViewHolder get() {
        // The holder's constructor takes no arguments, so only field injection is needed.
        PerformersFragment.ViewHolder result = new PerformersFragment.ViewHolder();
        injectMembers(result);
        return result;
    }

    /**
     * Injects the {@code @Inject} annotated fields of the provided instance
     * using the binding for each field's key.
     */
    @Override
    public void injectMembers(PerformersFragment.ViewHolder object) {
        object.mAdapter = mAdapter.get();
        object.mLayoutManager = mLayoutManager.get();
    }
}
