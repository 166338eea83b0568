/*
 * Connects the Dagger graph to CommonLocationModule's last-best-location provider. get pulls a
 * Gson, a directory File, a PersistentFactory and an Executor from the stored providers and passes
 * them to the static provideLastBestLocationPersistent, which calls the module and rejects a null
 * result. create and the static provide method let generated components build the factory, or call
 * the module, without an instance of their own.
 */
package com.squareup.core.location;

import com.google.gson.Gson;
import com.squareup.persistent.PersistentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;
import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Dagger factory for CommonLocationModule.provideLastBestLocationPersistent; each get resolves the
 * four providers in parameter order and builds a new store.
 */
public final class CommonLocationModule_ProvideLastBestLocationPersistentFactory
    implements Factory<LastBestLocationStore> {
  /**
   * Held unresolved; nothing is fetched from any of the four providers until get runs.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<File> externalDirectoryProvider;

  private final Provider<PersistentFactory> persistentFactoryProvider;

  private final Provider<Executor> fileThreadExecutorProvider;

  public CommonLocationModule_ProvideLastBestLocationPersistentFactory(Provider<Gson> gsonProvider,
      Provider<File> externalDirectoryProvider,
      Provider<PersistentFactory> persistentFactoryProvider,
      Provider<Executor> fileThreadExecutorProvider) {
    this.gsonProvider = gsonProvider;
    this.externalDirectoryProvider = externalDirectoryProvider;
    this.persistentFactoryProvider = persistentFactoryProvider;
    this.fileThreadExecutorProvider = fileThreadExecutorProvider;
  }

  @Override
  public LastBestLocationStore get() {
    // Java evaluates arguments left to right, so the providers are asked in field order; if one
    // throws, the later ones are not asked.
    return provideLastBestLocationPersistent(gsonProvider.get(), externalDirectoryProvider.get(),
        persistentFactoryProvider.get(), fileThreadExecutorProvider.get());
  }

  public static CommonLocationModule_ProvideLastBestLocationPersistentFactory create(
      Provider<Gson> gsonProvider, Provider<File> externalDirectoryProvider,
      Provider<PersistentFactory> persistentFactoryProvider,
      Provider<Executor> fileThreadExecutorProvider) {
    return new CommonLocationModule_ProvideLastBestLocationPersistentFactory(gsonProvider,
        externalDirectoryProvider, persistentFactoryProvider, fileThreadExecutorProvider);
  }

  public static LastBestLocationStore provideLastBestLocationPersistent(Gson gson,
      File externalDirectory, PersistentFactory persistentFactory, Executor fileThreadExecutor) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so a caller never receives a null store.
    return Preconditions.checkNotNull(
        CommonLocationModule.provideLastBestLocationPersistent(gson, externalDirectory,
            persistentFactory, fileThreadExecutor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
