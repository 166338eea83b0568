package com.squareup.sdk.reader.hardware;

import android.content.Context;
import com.squareup.sdk.reader.core.Callback;
import com.squareup.sdk.reader.core.CallbackReference;
import com.squareup.sdk.reader.core.Result;
import com.squareup.sdk.reader.core.ResultError;

/**
 * Manages card readers: the reader settings screens pair, list and forget readers; the result
 * goes to the registered callbacks once they close.
 */
public interface ReaderManager {
  /** Told when the reader settings screens close, or why they could not be shown. */
  interface ReaderSettingsActivityCallback
      extends Callback<Result<Void, ResultError<ReaderSettingsErrorCode>>> {
  }

  /**
   * Starts the reader settings screens over the activity that {@code context} belongs to. Must be
   * called on the main thread.
   */
  void startReaderSettingsActivity(Context context);

  /** Adds a callback for the reader settings screens. Must be called on the main thread. */
  CallbackReference addReaderSettingsActivityCallback(ReaderSettingsActivityCallback callback);
}
