/*
 * Supplies ArtistFragment instances to the Dagger object graph and fills their injected fields.
 * The linker calls attach first, which looks up one binding per injected field plus the members
 * binding of the parent class. getDependencies then reports those bindings so the graph can check
 * and link them. get creates a fragment and passes it to injectMembers, which copies each
 * binding's value into the matching field and then runs the parent class's injection. attach must
 * run before get or injectMembers, because until then every binding field is null.
 */
package com.zalnevan.music.android.ui.fragments;

import com.zalnevan.music.android.common.IImageLoader;
import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.model.sources.impl.Favorites;
import com.zalnevan.music.android.ui.widget.card.ArtistDescriptionCardController;
import com.zalnevan.music.android.ui.widget.card.ProblemsCardController;
import com.zalnevan.music.android.ui.widget.card.RecommendedCardController;
import com.zalnevan.music.android.ui.widget.card.UpcomingArtistEventsCardController;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Acts as the Binding, Provider and MembersInjector for ArtistFragment at once, so one object both
 * creates new fragments and injects fragments built elsewhere.
 */
public final class ArtistFragment$$InjectAdapter extends Binding<ArtistFragment> implements Provider<ArtistFragment>, MembersInjector<ArtistFragment> {
  /**
   * Each field holds the binding for one injected field of ArtistFragment, keyed by the fully
   * qualified name of that field's type; supertype holds the members-only binding of AbsFragment.
   */
  private Binding<ArtistDescriptionCardController> mDescriptionController;
  private Binding<UpcomingArtistEventsCardController> mUpcomingController;
  private Binding<RecommendedCardController> mRecommendedController;
  private Binding<ProblemsCardController> mProblemsCardController;
  private Binding<IImageLoader> mLoader;
  private Binding<IAnalytics> mAnalytics;
  private Binding<Favorites> mFavorites;
  private Binding<AbsFragment> supertype;

  public ArtistFragment$$InjectAdapter() {
    // The first key lets the graph provide whole fragments and the "members/" key lets it inject
    // existing ones; false marks the binding as not a singleton, so each get() returns a new
    // fragment.
    super("com.zalnevan.music.android.ui.fragments.ArtistFragment", "members/com.zalnevan.music.android.ui.fragments.ArtistFragment", false, ArtistFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Every request resolves through this class's class loader and names ArtistFragment as the
    // requester, which Dagger reports when a binding cannot be found.
    mDescriptionController = (Binding<ArtistDescriptionCardController>) linker.requestBinding("com.zalnevan.music.android.ui.widget.card.ArtistDescriptionCardController", ArtistFragment.class, getClass().getClassLoader());
    mUpcomingController = (Binding<UpcomingArtistEventsCardController>) linker.requestBinding("com.zalnevan.music.android.ui.widget.card.UpcomingArtistEventsCardController", ArtistFragment.class, getClass().getClassLoader());
    mRecommendedController = (Binding<RecommendedCardController>) linker.requestBinding("com.zalnevan.music.android.ui.widget.card.RecommendedCardController", ArtistFragment.class, getClass().getClassLoader());
    mProblemsCardController = (Binding<ProblemsCardController>) linker.requestBinding("com.zalnevan.music.android.ui.widget.card.ProblemsCardController", ArtistFragment.class, getClass().getClassLoader());
    mLoader = (Binding<IImageLoader>) linker.requestBinding("com.zalnevan.music.android.common.IImageLoader", ArtistFragment.class, getClass().getClassLoader());
    mAnalytics = (Binding<IAnalytics>) linker.requestBinding("com.zalnevan.music.android.common.analytics.IAnalytics", ArtistFragment.class, getClass().getClassLoader());
    mFavorites = (Binding<Favorites>) linker.requestBinding("com.zalnevan.music.android.model.sources.impl.Favorites", ArtistFragment.class, getClass().getClassLoader());
    // The members key asks only for AbsFragment's own field injection; the first extra flag lets
    // the request stand even if AbsFragment declares no injected fields.
    supertype = (Binding<AbsFragment>) linker.requestBinding("members/com.zalnevan.music.android.ui.fragments.AbsFragment", ArtistFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mDescriptionController);
    injectMembersBindings.add(mUpcomingController);
    injectMembersBindings.add(mRecommendedController);
    injectMembersBindings.add(mProblemsCardController);
    injectMembersBindings.add(mLoader);
    injectMembersBindings.add(mAnalytics);
    injectMembersBindings.add(mFavorites);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ArtistFragment get() {
    ArtistFragment result = new ArtistFragment();
    // A fragment made here goes through the same field injection as one created elsewhere, so both
    // paths end in the same state.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ArtistFragment object) {
    // Each binding is asked for its value at injection time; the fragment's own fields are set
    // first, then supertype fills the fields declared in AbsFragment.
    object.mDescriptionController = mDescriptionController.get();
    object.mUpcomingController = mUpcomingController.get();
    object.mRecommendedController = mRecommendedController.get();
    object.mProblemsCardController = mProblemsCardController.get();
    object.mLoader = mLoader.get();
    object.mAnalytics = mAnalytics.get();
    object.mFavorites = mFavorites.get();
    supertype.injectMembers(object);
  }

}
