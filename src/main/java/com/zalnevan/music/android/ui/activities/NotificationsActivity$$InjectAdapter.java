/*
 * Lets the dependency injector create and fill in NotificationsActivity. attach looks up one
 * binding for each of the four injected fields, plus the members binding of AbsActivity, and
 * getDependencies reports all five to the injector. injectMembers copies each binding's current
 * value into the matching field and then lets the superclass binding fill AbsActivity's fields.
 * attach must have run before get or injectMembers, because both use the bindings it stores and
 * would hit null fields otherwise.
 */
package com.zalnevan.music.android.ui.activities;

import com.zalnevan.music.android.common.IImageLoader;
import com.zalnevan.music.android.common.ZalneVanMessageBus;
import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.ui.mvp.presenters.INotificationsPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class NotificationsActivity$$InjectAdapter extends Binding<NotificationsActivity> implements Provider<NotificationsActivity>, MembersInjector<NotificationsActivity> {
  private Binding<INotificationsPresenter> mPresenter;
  private Binding<IImageLoader> mImageLoader;
  private Binding<ZalneVanMessageBus> mBus;
  private Binding<IAnalytics> mAnalytics;
  /**
   * Members binding of the superclass, so fields declared in AbsActivity are injected as well as
   * this class's own.
   */
  private Binding<AbsActivity> supertype;

  public NotificationsActivity$$InjectAdapter() {
    // The provide key is the class name and the members key is the same name with a "members/"
    // prefix; false means not a singleton, so every get() builds a new activity.
    super("com.zalnevan.music.android.ui.activities.NotificationsActivity", "members/com.zalnevan.music.android.ui.activities.NotificationsActivity", false, NotificationsActivity.class);
  }

  /**
   * Used internally to link bindings/providers together
   */
  @Override
  public void attach(Linker linker) {
    mPresenter = (Binding<INotificationsPresenter>) linker.requestBinding("com.zalnevan.music.android.ui.mvp.presenters.INotificationsPresenter", NotificationsActivity.class, getClass().getClassLoader());
    mImageLoader = (Binding<IImageLoader>) linker.requestBinding("com.zalnevan.music.android.common.IImageLoader", NotificationsActivity.class, getClass().getClassLoader());
    mBus = (Binding<ZalneVanMessageBus>) linker.requestBinding("com.zalnevan.music.android.common.ZalneVanMessageBus", NotificationsActivity.class, getClass().getClassLoader());
    mAnalytics = (Binding<IAnalytics>) linker.requestBinding("com.zalnevan.music.android.common.analytics.IAnalytics", NotificationsActivity.class, getClass().getClassLoader());
    // The two extra flags ask for AbsActivity's members binding without requiring it to declare
    // injectable fields, and treat the binding as library-provided.
    supertype = (Binding<AbsActivity>) linker.requestBinding("members/com.zalnevan.music.android.ui.activities.AbsActivity", NotificationsActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All five go into the members set and none into the get set, because construction takes no
    // arguments and only field injection needs them.
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(mImageLoader);
    injectMembersBindings.add(mBus);
    injectMembersBindings.add(mAnalytics);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a provided instance.
   */
  @Override
  public NotificationsActivity get() {
    // No-arg construction followed by field injection is the whole provisioning path.
    NotificationsActivity result = new NotificationsActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance.
   */
  @Override
  public void injectMembers(NotificationsActivity object) {
    object.mPresenter = mPresenter.get();
    object.mImageLoader = mImageLoader.get();
    object.mBus = mBus.get();
    object.mAnalytics = mAnalytics.get();
    // Superclass fields are filled after this class's own fields.
    supertype.injectMembers(object);
  }

}
