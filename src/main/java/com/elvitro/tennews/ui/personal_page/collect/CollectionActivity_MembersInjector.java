/*
 * Sets a CollectionActivity's mCollectPresenter field from its provider, taking a new value from
 * the provider on every call.
 */
package com.elvitro.tennews.ui.personal_page.collect;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionActivity_MembersInjector implements MembersInjector<CollectionActivity> {
  private final Provider<CollectPresenter> mCollectPresenterProvider;

  public CollectionActivity_MembersInjector(
      Provider<CollectPresenter> mCollectPresenterProvider) {
    assert mCollectPresenterProvider != null;
    this.mCollectPresenterProvider = mCollectPresenterProvider;
  }

  public static MembersInjector<CollectionActivity> create(
      Provider<CollectPresenter> mCollectPresenterProvider) {
    return new CollectionActivity_MembersInjector(mCollectPresenterProvider);
  }

  @Override
  public void injectMembers(CollectionActivity instance) {
    // A null activity fails here with a NullPointerException that carries a message, rather than
    // failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mCollectPresenter = mCollectPresenterProvider.get();
  }

  /**
   * This static form skips the null check and uses the provider passed to it instead of the stored
   * one.
   */
  public static void injectMCollectPresenter(
      CollectionActivity instance, Provider<CollectPresenter> mCollectPresenterProvider) {
    instance.mCollectPresenter = mCollectPresenterProvider.get();
  }
}
