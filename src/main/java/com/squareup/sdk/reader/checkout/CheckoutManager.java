package com.squareup.sdk.reader.checkout;

import android.content.Context;
import com.squareup.sdk.reader.core.Callback;
import com.squareup.sdk.reader.core.CallbackReference;
import com.squareup.sdk.reader.core.Result;
import com.squareup.sdk.reader.core.ResultError;

/**
 * Takes payments: the checkout screens charge the amount the parameters name; the result goes to
 * the registered callbacks.
 */
public interface CheckoutManager {
  /** Receives the completed checkout, or why there is none. */
  interface CheckoutActivityCallback
      extends Callback<Result<CheckoutResult, ResultError<CheckoutErrorCode>>> {
  }

  /**
   * Starts the checkout screens over the activity that {@code context} belongs to. Must be called
   * on the main thread.
   */
  void startCheckoutActivity(Context context, CheckoutParameters checkoutParameters);

  /** Adds a callback for the results of checkouts. Must be called on the main thread. */
  CallbackReference addCheckoutActivityCallback(CheckoutActivityCallback callback);
}
