/*
 * Exposes the reader settings screens to React Native JavaScript as RNReaderSDKReaderSettings.
 * Each call hops to the UI thread, registers one reader settings callback on first use, queues its
 * promise and opens the screens over the current activity. Each result settles the oldest queued
 * promise, resolving with null on success.
 */
package com.squareup.sdk.reader.react;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.UiThreadUtil;
import com.squareup.sdk.reader.core.CallbackReference;
import com.squareup.sdk.reader.hardware.ReaderManager;
import java.util.ArrayDeque;
import java.util.Deque;

/** JavaScript's view of the ReaderManager: the reader settings screens. */
class ReaderSettingsModule extends ReactContextBaseJavaModule {
  private final Deque<Promise> promises = new ArrayDeque<>();
  private CallbackReference callback;

  ReaderSettingsModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override public String getName() {
    return "RNReaderSDKReaderSettings";
  }

  @Override public void onCatalystInstanceDestroy() {
    super.onCatalystInstanceDestroy();
    UiThreadUtil.runOnUiThread(() -> {
      if (callback != null) {
        callback.clear();
        callback = null;
      }
      // Teardown also empties the queue after unregistering, so promises still waiting at that
      // point are never settled, and a later start begins with an empty queue.
      promises.clear();
    });
  }

  /** Shows the reader settings over the app's current activity; resolves once they close. */
  @ReactMethod
  public void startReaderSettings(Promise promise) {
    UiThreadUtil.runOnUiThread(() -> {
      ReaderManager manager = ReactBridge.component().readerManager();
      if (callback == null) {
        callback = manager.addReaderSettingsActivityCallback(result -> {
          Promise pending = promises.poll();
          if (pending == null) return;
          if (result.isSuccess()) {
            pending.resolve(null);
          } else {
            ReactBridge.reject(pending, result.getError());
          }
        });
      }
      // Queued before the screens start, so a result reported during that call has a promise
      // waiting.
      promises.add(promise);
      manager.startReaderSettingsActivity(getCurrentActivity());
    });
  }
}
