/*
 * Exposes the authorization manager to React Native JavaScript under the name
 * RNReaderSDKAuthorization, turning each call into a promise. Every call hops to the UI thread, so
 * the manager lookup through ReactBridge, the promise queues and the callback references are all
 * touched on one thread. authorize and deauthorize each register one manager callback the first
 * time they are used and queue their promises in call order. Each result the manager reports
 * settles the oldest waiting promise, and teardown drops the callbacks.
 */
package com.squareup.sdk.reader.react;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.bridge.WritableMap;
import com.squareup.sdk.reader.authorization.AuthorizationManager;
import com.squareup.sdk.reader.authorization.Location;
import com.squareup.sdk.reader.core.CallbackReference;
import java.util.ArrayDeque;
import java.util.Deque;

/** JavaScript's view of the AuthorizationManager: authorize, deauthorize and the state. */
class AuthorizationModule extends ReactContextBaseJavaModule {
  /**
   * Promises waiting for an authorize result, oldest first; the authorize callback polls from the
   * head.
   */
  private final Deque<Promise> authorizePromises = new ArrayDeque<>();
  private final Deque<Promise> deauthorizePromises = new ArrayDeque<>();
  /**
   * Null until the first authorize call registers the callback, and null again after teardown
   * clears it, so the next call registers a fresh one.
   */
  private CallbackReference authorizeCallback;
  private CallbackReference deauthorizeCallback;

  AuthorizationModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override public String getName() {
    return "RNReaderSDKAuthorization";
  }

  @Override public void onCatalystInstanceDestroy() {
    UiThreadUtil.runOnUiThread(() -> {
      if (authorizeCallback != null) {
        authorizeCallback.clear();
        authorizeCallback = null;
      }
      if (deauthorizeCallback != null) {
        deauthorizeCallback.clear();
        deauthorizeCallback = null;
      }
    });
  }

  @ReactMethod
  public void isAuthorized(Promise promise) {
    UiThreadUtil.runOnUiThread(() -> promise.resolve(manager().getAuthorizationState().isAuthorized()));
  }

  @ReactMethod
  public void isAuthorizationInProgress(Promise promise) {
    UiThreadUtil.runOnUiThread(
        () -> promise.resolve(manager().getAuthorizationState().isAuthorizationInProgress()));
  }

  @ReactMethod
  public void canDeauthorize(Promise promise) {
    UiThreadUtil.runOnUiThread(() -> promise.resolve(manager().getAuthorizationState().canDeauthorize()));
  }

  /** Resolves with the authorized location, or null while the device is not authorized. */
  @ReactMethod
  public void authorizedLocation(Promise promise) {
    UiThreadUtil.runOnUiThread(() -> {
      Location location = manager().getAuthorizationState().getAuthorizedLocation();
      promise.resolve(location == null ? null : toMap(location));
    });
  }

  @ReactMethod
  public void authorize(String authCode, Promise promise) {
    UiThreadUtil.runOnUiThread(() -> {
      AuthorizationManager manager = manager();
      if (authorizeCallback == null) {
        authorizeCallback = manager.addAuthorizeCallback(result -> {
          Promise pending = authorizePromises.poll();
          // If every queued promise has already been settled, the result is dropped rather than
          // failing.
          if (pending == null) return;
          if (result.isSuccess()) {
            pending.resolve(toMap(result.getSuccessValue()));
          } else {
            ReactBridge.reject(pending, result.getError());
          }
        });
      }
      // The promise is queued before authorize is called, so a result delivered during that call
      // still finds it. With calls A then B, the first result settles A and the second settles B.
      authorizePromises.add(promise);
      manager.authorize(authCode);
    });
  }

  @ReactMethod
  public void deauthorize(Promise promise) {
    UiThreadUtil.runOnUiThread(() -> {
      AuthorizationManager manager = manager();
      if (deauthorizeCallback == null) {
        deauthorizeCallback = manager.addDeauthorizeCallback(result -> {
          Promise pending = deauthorizePromises.poll();
          if (pending == null) return;
          if (result.isSuccess()) {
            pending.resolve(null);
          } else {
            ReactBridge.reject(pending, result.getError());
          }
        });
      }
      deauthorizePromises.add(promise);
      manager.deauthorize();
    });
  }

  private static AuthorizationManager manager() {
    return ReactBridge.component().authorizationManager();
  }

  /**
   * The location's fields become a JavaScript object. The currency code is sent as its enum
   * constant name, and the minimum and maximum card amounts as nested amount-and-currency maps.
   */
  static WritableMap toMap(Location location) {
    WritableMap map = Arguments.createMap();
    map.putString("locationId", location.getLocationId());
    map.putString("name", location.getName());
    map.putString("businessName", location.getBusinessName());
    map.putBoolean("isCardProcessingActivated", location.isCardProcessingActivated());
    map.putString("currencyCode", location.getCurrencyCode().name());
    map.putMap("minimumCardPaymentAmountMoney",
        ReactBridge.toMap(location.getMinimumCardPaymentAmountMoney()));
    map.putMap("maximumCardPaymentAmountMoney",
        ReactBridge.toMap(location.getMaximumCardPaymentAmountMoney()));
    return map;
  }
}
