/*
 * Exposes checkout to React Native JavaScript as RNReaderSDKCheckout. startCheckout first turns
 * the JavaScript parameter object into CheckoutParameters on the calling thread and rejects right
 * away if that throws. It then hops to the UI thread to register the single checkout callback if
 * needed, queue the promise and open the checkout over the current activity. Results settle queued
 * promises oldest first, and toMap turns a successful one back into a JavaScript object, writing
 * dates as ISO 8601 strings and reusing StoreCustomerCardModule's card conversion.
 */
package com.squareup.sdk.reader.react;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.squareup.sdk.reader.ReaderSdkConversionUtils;
import com.squareup.sdk.reader.checkout.AdditionalPaymentType;
import com.squareup.sdk.reader.checkout.CheckoutManager;
import com.squareup.sdk.reader.checkout.CheckoutParameters;
import com.squareup.sdk.reader.checkout.CheckoutResult;
import com.squareup.sdk.reader.checkout.CurrencyCode;
import com.squareup.sdk.reader.checkout.Money;
import com.squareup.sdk.reader.checkout.Tender;
import com.squareup.sdk.reader.checkout.TenderCardDetails;
import com.squareup.sdk.reader.checkout.TipSettings;
import com.squareup.sdk.reader.core.CallbackReference;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.Deque;
import java.util.EnumSet;
import java.util.Locale;
import java.util.Set;

/** JavaScript's view of the CheckoutManager: a checkout described as a JavaScript object. */
class CheckoutModule extends ReactContextBaseJavaModule {
  /**
   * Promises waiting for a checkout result, in the order the checkouts were started; only the UI
   * thread touches this queue.
   */
  private final Deque<Promise> promises = new ArrayDeque<>();
  private CallbackReference callback;

  CheckoutModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override public String getName() {
    return "RNReaderSDKCheckout";
  }

  @Override public void onCatalystInstanceDestroy() {
    UiThreadUtil.runOnUiThread(() -> {
      if (callback != null) {
        callback.clear();
        callback = null;
      }
    });
  }

  /**
   * Starts a checkout over the app's current activity. The parameters name {@code amountMoney}
   * ({@code amount}, {@code currencyCode}) and optionally {@code note}, {@code skipReceipt},
   * {@code collectSignature}, {@code allowSplitTender}, {@code delayCapture}, {@code tipSettings}
   * and {@code additionalPaymentTypes}; resolves with the checkout's result.
   */
  @ReactMethod
  public void startCheckout(ReadableMap parameters, Promise promise) {
    CheckoutParameters checkoutParameters;
    // Any runtime failure while reading the parameters, such as an unknown currency or payment
    // type name, rejects with USAGE_ERROR and the exception's text, and no checkout is started.
    try {
      checkoutParameters = toCheckoutParameters(parameters);
    } catch (RuntimeException e) {
      promise.reject("USAGE_ERROR", e.toString());
      return;
    }
    UiThreadUtil.runOnUiThread(() -> {
      CheckoutManager manager = ReactBridge.component().checkoutManager();
      if (callback == null) {
        callback = manager.addCheckoutActivityCallback(result -> {
          Promise pending = promises.poll();
          if (pending == null) return;
          if (result.isSuccess()) {
            pending.resolve(toMap(result.getSuccessValue()));
          } else {
            ReactBridge.reject(pending, result.getError());
          }
        });
      }
      // Queued before the checkout starts, so a result reported during startCheckoutActivity
      // already has a promise to settle.
      promises.add(promise);
      manager.startCheckoutActivity(getCurrentActivity(), checkoutParameters);
    });
  }

  static CheckoutParameters toCheckoutParameters(ReadableMap parameters) {
    ReadableMap amount = parameters.getMap("amountMoney");
    // The amount arrives as a JavaScript number and is cast to long, which drops any fraction:
    // 150.9 becomes 150.
    CheckoutParameters.Builder builder = CheckoutParameters.newBuilder(new Money(
        (long) amount.getDouble("amount"),
        CurrencyCode.valueOf(amount.getString("currencyCode"))));
    // Each optional key is applied only when it is present and non-null, so a key set to null
    // leaves the builder's default in place.
    if (has(parameters, "note")) builder.note(parameters.getString("note"));
    if (has(parameters, "skipReceipt")) builder.skipReceipt(parameters.getBoolean("skipReceipt"));
    if (has(parameters, "collectSignature")) {
      builder.collectSignature(parameters.getBoolean("collectSignature"));
    }
    if (has(parameters, "allowSplitTender")) {
      builder.allowSplitTender(parameters.getBoolean("allowSplitTender"));
    }
    if (has(parameters, "delayCapture")) builder.delayCapture(parameters.getBoolean("delayCapture"));
    if (has(parameters, "tipSettings")) {
      ReadableMap tips = parameters.getMap("tipSettings");
      TipSettings.Builder tipBuilder = TipSettings.newBuilder();
      if (has(tips, "showCustomTipField")) {
        tipBuilder.showCustomTipField(tips.getBoolean("showCustomTipField"));
      }
      if (has(tips, "showSeparateTipScreen")) {
        tipBuilder.showSeparateTipScreen(tips.getBoolean("showSeparateTipScreen"));
      }
      if (has(tips, "tipPercentages")) {
        ReadableArray percentages = tips.getArray("tipPercentages");
        // Each percentage is read as an int into a boxed array the same length as the JavaScript
        // array; an empty array yields an empty one.
        Integer[] values = new Integer[percentages.size()];
        for (int i = 0; i < values.length; i++) values[i] = percentages.getInt(i);
        tipBuilder.tipPercentages(values);
      }
      builder.tipSettings(tipBuilder.build());
    }
    if (has(parameters, "additionalPaymentTypes")) {
      ReadableArray types = parameters.getArray("additionalPaymentTypes");
      // An EnumSet, so a type named twice is kept once.
      Set<AdditionalPaymentType> paymentTypes = EnumSet.noneOf(AdditionalPaymentType.class);
      for (int i = 0; i < types.size(); i++) {
        // JavaScript names them in lower camel case: "cash", "manualCardEntry", "other".
        String name = types.getString(i).replaceAll("([A-Z])", "_$1").toUpperCase(Locale.US);
        paymentTypes.add(AdditionalPaymentType.valueOf(name));
      }
      builder.additionalPaymentTypes(paymentTypes);
    }
    return builder.build();
  }

  static WritableMap toMap(CheckoutResult result) {
    WritableMap map = Arguments.createMap();
    // transactionId is left out entirely when null, so JavaScript sees no such key rather than a
    // null value.
    if (result.getTransactionId() != null) map.putString("transactionId", result.getTransactionId());
    map.putString("transactionClientId", result.getTransactionClientId());
    map.putString("locationId", result.getLocationId());
    map.putString("createdAt", format(result.getCreatedAt()));
    map.putMap("totalMoney", ReactBridge.toMap(result.getTotalMoney()));
    map.putMap("totalTipMoney", ReactBridge.toMap(result.getTotalTipMoney()));
    WritableArray tenders = Arguments.createArray();
    for (Tender tender : result.getTenders()) {
      WritableMap tenderMap = Arguments.createMap();
      // Tender types are sent as lower-cased enum names, so CARD becomes "card". Only card tenders
      // gain tenderId and cardDetails, only cash tenders gain cashDetails, and any other type
      // carries just the shared fields.
      tenderMap.putString("type", tender.getType().name().toLowerCase(Locale.US));
      tenderMap.putString("createdAt", format(tender.getCreatedAt()));
      tenderMap.putMap("totalMoney", ReactBridge.toMap(tender.getTotalMoney()));
      tenderMap.putMap("tipMoney", ReactBridge.toMap(tender.getTipMoney()));
      if (tender.getType() == Tender.Type.CARD) {
        tenderMap.putString("tenderId", tender.getTenderId());
        TenderCardDetails cardDetails = tender.getCardDetails();
        WritableMap cardMap = Arguments.createMap();
        cardMap.putString("entryMethod", cardDetails.getEntryMethod().name());
        cardMap.putMap("card", StoreCustomerCardModule.toMap(cardDetails.getCard()));
        tenderMap.putMap("cardDetails", cardMap);
      } else if (tender.getType() == Tender.Type.CASH) {
        WritableMap cashMap = Arguments.createMap();
        cashMap.putMap("buyerTenderedMoney",
            ReactBridge.toMap(tender.getCashDetails().getBuyerTenderedMoney()));
        cashMap.putMap("changeBackMoney",
            ReactBridge.toMap(tender.getCashDetails().getChangeBackMoney()));
        tenderMap.putMap("cashDetails", cashMap);
      }
      tenders.pushMap(tenderMap);
    }
    map.putArray("tenders", tenders);
    return map;
  }

  private static boolean has(ReadableMap map, String key) {
    // A missing key and a key holding null are both treated as absent.
    return map.hasKey(key) && !map.isNull(key);
  }

  private static String format(Date date) {
    return ReaderSdkConversionUtils.INSTANCE.getISO_8601().format(date);
  }
}
