package com.squareup.sdk.reader.crm;

import android.content.Context;
import com.squareup.sdk.reader.checkout.Card;
import com.squareup.sdk.reader.core.Callback;
import com.squareup.sdk.reader.core.CallbackReference;
import com.squareup.sdk.reader.core.Result;
import com.squareup.sdk.reader.core.ResultError;

/**
 * Stores cards on file for the seller's customers: the store card screens take a card for a
 * customer of the directory and save it; the result goes to the registered callbacks.
 */
public interface CustomerCardManager {
  /** Receives the card stored on file, or why none was. */
  interface StoreCardActivityCallback
      extends Callback<Result<Card, ResultError<StoreCustomerCardErrorCode>>> {
  }

  /**
   * Starts the store card screens over the activity that {@code context} belongs to, for the
   * customer with {@code customerId}. Must be called on the main thread.
   */
  void startStoreCardActivity(Context context, String customerId);

  /** Adds a callback for the results of store card activities. Must be called on the main thread. */
  CallbackReference addStoreCardActivityCallback(StoreCardActivityCallback callback);
}
