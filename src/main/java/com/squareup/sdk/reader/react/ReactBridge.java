package com.squareup.sdk.reader.react;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;
import com.squareup.dagger.Components;
import com.squareup.sdk.reader.ReaderSdkAppComponent;
import com.squareup.sdk.reader.checkout.Money;
import com.squareup.sdk.reader.core.ResultError;
import shadow.com.squareup.mortar.AppContextWrapper;

/** What the bridge modules share: the SDK's graph, and results and errors as JavaScript values. */
final class ReactBridge {
  static final String DEBUG_CODE = "debugCode";
  static final String DEBUG_MESSAGE = "debugMessage";

  private ReactBridge() {
  }

  /** The SDK's app graph, which the app's start put in its root scope. */
  static ReaderSdkAppComponent component() {
    return Components.component(AppContextWrapper.appContext(), ReaderSdkAppComponent.class);
  }

  /** Rejects with the error's code name and message; its debug code and message ride along. */
  static void reject(Promise promise, ResultError<?> error) {
    WritableMap userInfo = Arguments.createMap();
    userInfo.putString(DEBUG_CODE, error.getDebugCode());
    userInfo.putString(DEBUG_MESSAGE, error.getDebugMessage());
    promise.reject(String.valueOf(error.getCode()), error.getMessage(), userInfo);
  }

  static WritableMap toMap(Money money) {
    WritableMap map = Arguments.createMap();
    map.putDouble("amount", money.getAmount());
    map.putString("currencyCode", money.getCurrencyCode().name());
    return map;
  }
}
