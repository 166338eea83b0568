package com.squareup.persistentbundle;

import com.squareup.dagger.AppScope;
import com.squareup.dagger.SingleIn;

import javax.inject.Inject;

/** The app's one keeper of saved activity state too large for a Parcel, over its store. */
@SingleIn(AppScope.class)
public class PersistentBundleManager {
  private final PersistentBundleStore store;

  @Inject PersistentBundleManager(PersistentBundleStore store) {
    this.store = store;
  }
}
