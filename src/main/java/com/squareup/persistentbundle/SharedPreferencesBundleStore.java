/*
 * Keeps serialized bundles as Base64 strings in a private SharedPreferences file, keyed by uuid.
 * The same file holds a semicolon-joined list of the stored uuids, oldest first, and the app
 * version code. add encodes and writes on the file-thread executor, evicting the oldest entries so
 * that at most three remain, while getAndRemove decodes on the calling thread and then drops the
 * entry. Construction wipes the file whenever the stored version code differs from the current
 * one. Timings go to analytics events and breadcrumbs, measured with the elapsed-realtime clock.
 */
package com.squareup.persistentbundle;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.squareup.analytics.Analytics;
import com.squareup.crash.Breadcrumb;
import com.squareup.logging.RemoteLog;
import com.squareup.settings.server.Features;
import com.squareup.thread.FileThread;
import com.squareup.util.Base64;
import com.squareup.util.Clock;
import com.squareup.util.Strings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;

/**
 * Stores {@link Bundle}s to disk through {@link SharedPreferences} so that large saved state does
 * not have to travel inside a Parcel.
 */
class SharedPreferencesBundleStore implements PersistentBundleStore {
  static final String BUNDLE_FILE = "persistent-bundles";
  private static final String KEY_VERSION_CODE = "version-code";
  private static final String KEY_BUNDLE_IDS = "bundle-ids";
  private static final String SEPARATOR = ";";
  // Limit the number of persisted bundles kept on disk; the oldest ones are dropped first.
  private static final int MAX_STORED_BUNDLE_COUNT = 3;

  private final Application appContext;
  private final SharedPreferences bundlePreferences;
  private final Analytics analytics;
  private final Executor fileThreadExecutor;
  private final Features features;
  private final Clock clock;

  @Inject SharedPreferencesBundleStore(Application appContext, Analytics analytics, @FileThread Executor fileThreadExecutor,
      Features features, Clock clock, int versionCode) {
    this.appContext = appContext;
    this.analytics = analytics;
    this.fileThreadExecutor = fileThreadExecutor;
    this.features = features;
    this.clock = clock;
    // Opened before checkForUpgrade because that check reads and may clear this same file.
    this.bundlePreferences = this.appContext.getSharedPreferences(BUNDLE_FILE, Context.MODE_PRIVATE);
    checkForUpgrade(versionCode);
  }

  @Override public Bundle getAndRemove(String uuid) {
    Bundle retrievedBundle;
    final long createStartTime = clock.getElapsedRealtime();
    String savedBundle = bundlePreferences.getString(uuid, null);
    // A missing entry, for example after eviction or a version-change wipe, yields an empty Bundle
    // rather than null and is reported remotely.
    if (savedBundle == null) {
      Breadcrumb.drop("CREATE - Persistent Bundle was lost, return empty Bundle.");
      RemoteLog.w(new PersistentBundleNotFoundException());
      return new Bundle();
    } else {
      byte[] bytes = Base64.decode(savedBundle, Base64.DEFAULT);
      retrievedBundle = PersistentBundleUtil.deserializeBundle(bytes);
      // The removal is written to disk asynchronously, so the entry may still be on disk briefly
      // after this returns.
      remove(uuid);
      logDurationAndMessage("RESUME", createStartTime, "Retrieved %d byte Bundle.", bytes.length);
    }
    return retrievedBundle;
  }

  @Override public void add(String uuid, byte[] bytes) {
    final long saveStartTime = clock.getElapsedRealtime();
    Breadcrumb.drop("ON_SAVE - " + String.format("Saving %d byte Bundle", bytes.length));
    // The START event is logged on the caller's thread; all the remaining work happens later on
    // the file thread.
    logTimingEvent(PersistentBundleTimingEvent.EventType.START, saveStartTime, bytes.length);
    fileThreadExecutor.execute(() -> {
      String bundleString;
      try {
        bundleString = Base64.encodeToString(bytes, Base64.DEFAULT);
      } catch (OutOfMemoryError e) {
        return;
      }
      logTimingEvent(PersistentBundleTimingEvent.EventType.SERIALIZE, saveStartTime, bytes.length);
      SharedPreferences.Editor editor = bundlePreferences.edit();
      List<String> bundleIds = getOrderedBundleIds();
      int idsToRemove = bundleIds.size();
      // Evicts from the oldest end until there is room for the new id: with ids [a, b, c] it
      // removes a, leaving [b, c], and adding the new uuid makes three again.
      while (idsToRemove >= MAX_STORED_BUNDLE_COUNT) {
        Breadcrumb.drop("ON_SAVE - Persistent bundle was dropped");
        editor.remove(bundleIds.remove(0));
        idsToRemove--;
      }
      bundleIds.add(uuid);

      editor //
          .putString(uuid, bundleString) //
          .putString(KEY_BUNDLE_IDS, getIdsString(bundleIds)) //
          .commit(); // must commit so that the write hits the disk before death is possible
      logDurationAndMessage("ON_SAVE", saveStartTime, "Saved %d byte Bundle.", bytes.length);
      logTimingEvent(PersistentBundleTimingEvent.EventType.PERSIST, saveStartTime, bytes.length);
    });
  }

  @Override public boolean contains(String uuid) {
    return bundlePreferences.contains(uuid);
  }

  @Override public void remove(String uuid) {
    if (contains(uuid)) {
      List<String> orderedBundleIds = getOrderedBundleIds();
      orderedBundleIds.remove(uuid);
      bundlePreferences.edit().remove(uuid) //
          .putString(KEY_BUNDLE_IDS, getIdsString(orderedBundleIds)) //
          .apply();
    }
  }

  @Override public void logBundleSize(long bundleSize, boolean wasPersisted) {
    String persistedMessage = wasPersisted ? "saved" : "not saved";
    Breadcrumb.drop("ON_SAVE - "
        + String.format("Bundle was %s bytes and was %s to disk.", bundleSize, persistedMessage));
  }

  private List<String> getOrderedBundleIds() {
    String knownIds = bundlePreferences.getString(KEY_BUNDLE_IDS, "");
    boolean emptyStore = Strings.isBlank(knownIds);
    // Arrays.asList is fixed-size, so the ids are copied into an ArrayList because callers add and
    // remove from it.
    return emptyStore ? new ArrayList<>() : new ArrayList<>(Arrays.asList(knownIds.split(SEPARATOR)));
  }

  private String getIdsString(List<String> bundleIds) {
    // Joined with the same separator that getOrderedBundleIds splits on, so the two must stay in
    // step.
    return Strings.join(bundleIds.toArray(), SEPARATOR);
  }

  /** Removes all stored bundles if the stored version code differs from the current one. */
  private void checkForUpgrade(int currentVersion) {
    // A missing key reads as 0, so on first run with a nonzero version code the file is cleared
    // and the version recorded.
    int existingVersion = bundlePreferences.getInt(KEY_VERSION_CODE, 0);
    if (existingVersion != currentVersion) {
      // Within one editor, clear() takes effect before the puts, so the new version code survives
      // while every bundle and the id list are dropped.
      bundlePreferences.edit().clear().putInt(KEY_VERSION_CODE, currentVersion).apply();
    }
  }

  private void logDurationAndMessage(String tag, final long createStartTime, String format, Object... args) {
    String message = String.format(format, args);
    final long duration = clock.getElapsedRealtime() - createStartTime;
    final String fullMessage = message + String.format(" [Took %d ms]", duration);
    Breadcrumb.drop(tag + " - " + fullMessage);
  }

  private void logTimingEvent(PersistentBundleTimingEvent.EventType event, final long timingStartTime, final int bundleSize) {
    final long duration = clock.getElapsedRealtime() - timingStartTime;
    analytics.logEvent(new PersistentBundleTimingEvent(event, duration, bundleSize));
  }

  static class PersistentBundleNotFoundException extends RuntimeException {
    PersistentBundleNotFoundException() {
      super("Persistent bundle was not found.");
    }
  }
}
