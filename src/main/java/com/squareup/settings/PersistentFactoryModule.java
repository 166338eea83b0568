package com.squareup.settings;

import com.squareup.persistent.DefaultPersistentFactory;
import com.squareup.persistent.PersistentFactory;

import dagger.Binds;

/** Files kept by the app are made by the default factory: Gson on the file thread. */
@dagger.Module
public abstract class PersistentFactoryModule {
  @Binds abstract PersistentFactory providePersistentFactory(DefaultPersistentFactory factory);
}
