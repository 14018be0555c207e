/*
 * Dagger 1 binding for EventFragment. attach looks up a binding for each injected field plus the
 * members injector of AbsFragment, getDependencies reports them to the graph, and injectMembers
 * fills the fields from those bindings. get builds a fresh fragment with the no-argument
 * constructor and then injects it. attach must have run before get or injectMembers, since both
 * read the bindings it stores.
 */
package com.zalnevan.music.android.ui.fragments;

import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.model.sources.impl.Favorites;
import com.zalnevan.music.android.ui.widget.card.ArtistCardController;
import com.zalnevan.music.android.ui.widget.card.ArtistsCardController;
import com.zalnevan.music.android.ui.widget.card.ProblemsCardController;
import com.zalnevan.music.android.ui.widget.card.RecommendedCardController;
import com.zalnevan.music.android.ui.widget.card.TicketsCardController;
import com.zalnevan.music.android.ui.widget.card.VenueCardController;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing an object field that can be injected.
 */
public final class EventFragment$$InjectAdapter extends Binding<EventFragment> implements Provider<EventFragment>, MembersInjector<EventFragment> {
  private Binding<Favorites> mFavorites;
  private Binding<TicketsCardController> mTicketsCardController;
  private Binding<ArtistCardController> mArtistController;
  private Binding<ArtistsCardController> mArtistsCardController;
  private Binding<VenueCardController> mVenueController;
  private Binding<RecommendedCardController> mRecommendedCardController;
  private Binding<ProblemsCardController> mProblemsCardController;
  private Binding<IAnalytics> mAnalytics;
  /**
   * Members injector for AbsFragment, requested under its "members/" key. Only field injection,
   * not construction, is delegated to the superclass binding.
   */
  private Binding<AbsFragment> supertype;

  /**
   * The first key provides EventFragment instances and the second injects an existing one. false
   * marks the binding as not a singleton, so each get() builds a new fragment.
   */
  public EventFragment$$InjectAdapter() {
    super("com.zalnevan.music.android.ui.fragments.EventFragment", "members/com.zalnevan.music.android.ui.fragments.EventFragment", false, EventFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Each key is the fully qualified type name. The linker resolves it with this class's class
    // loader and records EventFragment as the type that asked for it.
    mFavorites = (Binding<Favorites>) linker.requestBinding("com.zalnevan.music.android.model.sources.impl.Favorites", EventFragment.class, getClass().getClassLoader());
    mTicketsCardController = (Binding<TicketsCardController>) linker.requestBinding("com.zalnevan.music.android.ui.widget.card.TicketsCardController", EventFragment.class, getClass().getClassLoader());
    mArtistController = (Binding<ArtistCardController>) linker.requestBinding("com.zalnevan.music.android.ui.widget.card.ArtistCardController", EventFragment.class, getClass().getClassLoader());
    mArtistsCardController = (Binding<ArtistsCardController>) linker.requestBinding("com.zalnevan.music.android.ui.widget.card.ArtistsCardController", EventFragment.class, getClass().getClassLoader());
    mVenueController = (Binding<VenueCardController>) linker.requestBinding("com.zalnevan.music.android.ui.widget.card.VenueCardController", EventFragment.class, getClass().getClassLoader());
    mRecommendedCardController = (Binding<RecommendedCardController>) linker.requestBinding("com.zalnevan.music.android.ui.widget.card.RecommendedCardController", EventFragment.class, getClass().getClassLoader());
    mProblemsCardController = (Binding<ProblemsCardController>) linker.requestBinding("com.zalnevan.music.android.ui.widget.card.ProblemsCardController", EventFragment.class, getClass().getClassLoader());
    mAnalytics = (Binding<IAnalytics>) linker.requestBinding("com.zalnevan.music.android.common.analytics.IAnalytics", EventFragment.class, getClass().getClassLoader());
    // The two extra flags apply only to this superclass lookup. The members/ key asks for
    // AbsFragment's field injector rather than a provider of AbsFragment.
    supertype = (Binding<AbsFragment>) linker.requestBinding("members/com.zalnevan.music.android.ui.fragments.AbsFragment", EventFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency is a members-injection dependency, including the superclass injector.
    // getBindings stays empty because the fragment is built with a no-argument constructor and
    // needs nothing injected into it.
    injectMembersBindings.add(mFavorites);
    injectMembersBindings.add(mTicketsCardController);
    injectMembersBindings.add(mArtistController);
    injectMembersBindings.add(mArtistsCardController);
    injectMembersBindings.add(mVenueController);
    injectMembersBindings.add(mRecommendedCardController);
    injectMembersBindings.add(mProblemsCardController);
    injectMembersBindings.add(mAnalytics);
    injectMembersBindings.add(supertype);
  }

  @Override
  public EventFragment get() {
    // A new instance on every call, filled through the same injectMembers path that is used for
    // existing fragments.
    EventFragment result = new EventFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(EventFragment object) {
    // Fields are assigned from each binding's current get(). EventFragment's own fields are set
    // first and AbsFragment's fields last, through the supertype injector.
    object.mFavorites = mFavorites.get();
    object.mTicketsCardController = mTicketsCardController.get();
    object.mArtistController = mArtistController.get();
    object.mArtistsCardController = mArtistsCardController.get();
    object.mVenueController = mVenueController.get();
    object.mRecommendedCardController = mRecommendedCardController.get();
    object.mProblemsCardController = mProblemsCardController.get();
    object.mAnalytics = mAnalytics.get();
    supertype.injectMembers(object);
  }

}
