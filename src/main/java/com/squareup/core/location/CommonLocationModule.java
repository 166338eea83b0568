/*
 * Dagger module that supplies location plumbing: a LastBestLocationStore kept in a string file
 * under the injected external directory, with writes run on the file-thread executor; a binding
 * that serves LocationProvider requests with ValidatedLocationCacheProvider; and a
 * LocationComparer limited by a maximum location age.
 */
package com.squareup.core.location;

import com.google.gson.Gson;
import com.squareup.core.location.comparer.LocationComparer;
import com.squareup.core.location.constraint.MaxAgeConstraint;
import com.squareup.location.LocationProvider;
import com.squareup.location.ValidatedLocationCacheProvider;
import com.squareup.persistent.PersistentFactory;
import com.squareup.thread.FileThread;
import com.squareup.util.Clock;

import dagger.Binds;
import dagger.Provides;

import java.io.File;
import java.util.concurrent.Executor;

import static java.util.concurrent.TimeUnit.DAYS;

@dagger.Module
public abstract class CommonLocationModule {

  @Provides static LastBestLocationStore provideLastBestLocationPersistent(
      Gson gson,
      File externalDirectory,
      PersistentFactory persistentFactory,
      @FileThread Executor fileThreadExecutor) {
    // The store always lives in a file named "last-best-location" directly inside
    // externalDirectory, so renaming it would leave earlier saved locations unread.
    File lastLocationFile = new File(externalDirectory, "last-best-location");
    return new LastBestLocationStore(gson, persistentFactory.getStringFile(lastLocationFile),
        fileThreadExecutor);
  }

  @Binds abstract LocationProvider provideLocation(ValidatedLocationCacheProvider impl);

  @Provides static LocationComparer provideLocationComparer(Clock clock) {
    // 100 days is 8,640,000,000 ms, beyond int range, so the limit is passed as the long returned
    // by toMillis.
    MaxAgeConstraint locationMaxAgeConstraint = new MaxAgeConstraint(clock, DAYS.toMillis(100));
    return new LocationComparer(locationMaxAgeConstraint);
  }
}
