/*
 * Exposes storing a customer's card to React Native JavaScript as RNReaderSDKStoreCustomerCard.
 * Each call hops to the UI thread, registers one store-card callback on first use, queues its
 * promise and opens the store-card screen for the given customer id over the current activity.
 * Results settle queued promises oldest first. A stored card is converted by toMap, which
 * CheckoutModule also uses for card tender details.
 */
package com.squareup.sdk.reader.react;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.bridge.WritableMap;
import com.squareup.sdk.reader.checkout.Card;
import com.squareup.sdk.reader.core.CallbackReference;
import com.squareup.sdk.reader.crm.CustomerCardManager;
import java.util.ArrayDeque;
import java.util.Deque;

/** JavaScript's view of the CustomerCardManager: storing a customer's card on file. */
class StoreCustomerCardModule extends ReactContextBaseJavaModule {
  private final Deque<Promise> promises = new ArrayDeque<>();
  private CallbackReference callback;

  StoreCustomerCardModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override public String getName() {
    return "RNReaderSDKStoreCustomerCard";
  }

  @Override public void onCatalystInstanceDestroy() {
    UiThreadUtil.runOnUiThread(() -> {
      if (callback != null) {
        callback.clear();
        callback = null;
      }
    });
  }

  /** Takes a card for the customer over the app's current activity; resolves with the card stored. */
  @ReactMethod
  public void startStoreCard(String customerId, Promise promise) {
    UiThreadUtil.runOnUiThread(() -> {
      CustomerCardManager manager = ReactBridge.component().customerCardManager();
      if (callback == null) {
        callback = manager.addStoreCardActivityCallback(result -> {
          Promise pending = promises.poll();
          // A result that arrives when no promise is waiting is dropped.
          if (pending == null) return;
          if (result.isSuccess()) {
            pending.resolve(toMap(result.getSuccessValue()));
          } else {
            ReactBridge.reject(pending, result.getError());
          }
        });
      }
      promises.add(promise);
      manager.startStoreCardActivity(getCurrentActivity(), customerId);
    });
  }

  /**
   * The brand is sent as its enum constant name, and the last four digits are always sent. The id,
   * cardholder name and expiration month and year are added only when non-null, so JavaScript sees
   * those keys missing. The boxed expiration values are unboxed for putInt only after that check.
   */
  static WritableMap toMap(Card card) {
    WritableMap map = Arguments.createMap();
    map.putString("brand", card.getBrand().name());
    map.putString("lastFourDigits", card.getLastFourDigits());
    if (card.getId() != null) map.putString("id", card.getId());
    if (card.getCardholderName() != null) map.putString("cardholderName", card.getCardholderName());
    if (card.getExpirationMonth() != null) map.putInt("expirationMonth", card.getExpirationMonth());
    if (card.getExpirationYear() != null) map.putInt("expirationYear", card.getExpirationYear());
    return map;
  }
}
