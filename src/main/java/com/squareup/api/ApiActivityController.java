/*
 * Runs the screen that receives an API request intent. On a fresh start it assigns a sequence id
 * and start time, logs a start event chosen by request kind, creates a validation and subscribes
 * to it. On recreation it restores that state from the Bundle and resubscribes only if the next
 * activity was not yet started. A successful validation waits for the jail keeper to report
 * unlocked, then configures the transaction and launches the next screen, while a validation error
 * either shows a dialog or returns an error result. onCreate must run first, because every other
 * method uses the activity, progress bar and request params it stores.
 */
package com.squareup.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.squareup.AppDelegate;
import com.squareup.analytics.Analytics;
import com.squareup.jailkeeper.JailKeeper;
import com.squareup.payment.Transaction;
import com.squareup.payment.TransactionConfig;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.sdk.reader.api.R;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.TipSettings;
import com.squareup.ui.ApiActivity;
import com.squareup.ui.main.ApiMainActivity;
import com.squareup.util.Clock;
import com.squareup.util.ForegroundActivityProvider;
import com.squareup.util.Percentage;
import com.squareup.util.Unique;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.exceptions.Exceptions;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;

import shadow.com.squareup.mortar.LoggedInMortarContext;
import shadow.timber.log.Timber;

/**
 * Controller class for {@link ApiActivity}.
 * Handles all lifecycle events for the activity and delegates validation to {@link ApiValidator}.
 * When validation is successful, starts the {@link ApiMainActivity}, and also logs the event.
 */
public class ApiActivityController {

  /**
   * Extras placed on the launch intent so the next screen reuses this request's sequence id, start
   * time and, for store-card requests, the contact.
   */
  public static final String EXTRA_SEQUENCE_UUID = "SEQUENCE_UUID";
  public static final String EXTRA_REQUEST_START_TIME = "REQUEST_START_TIME";
  public static final String EXTRA_CONTACT = "CONTACT";

  private static final String INVALID_INTENT_ACTION =
      "Invalid intent action received. Intent filters should prevent any unsupported actions "
          + "from reaching Point of Sale API.";

  /**
   * Bundle keys used by onSaveInstanceState; the sequence id reuses the extra's key string.
   */
  private static final String SEQUENCE_UUID_KEY = EXTRA_SEQUENCE_UUID;
  private static final String REQUEST_START_TIME = "requestStartTime";
  private static final String REGISTER_LAUNCHED_KEY = "registerLaunched";
  private static final String DIALOG_FAILURE_LOGGED = "dialogFailureLogged";

  /**
   * Holds both the validation subscription and the nested jail-keeper subscription, so one clear()
   * drops both while leaving the container usable for a later resubscribe.
   */
  private final CompositeDisposable liveSubscriptions = new CompositeDisposable();

  /**
   * Switches the native error intent, tip settings, tax clearing, split tender and receipt
   * strategy.
   */
  private final boolean isReaderSdk;

  private final Analytics analytics;
  private final Unique unique;
  private final AppDelegate appDelegate;
  private final LoggedInMortarContext loggedInMortarContext;
  private final ApiValidator validationHolder;
  private final ForegroundActivityProvider activityProvider;

  private ProgressBar progressBar;
  private ApiActivity activity;
  private RequestParams requestParams;

  /**
   * Set once the next activity is started; afterwards back presses are ignored and a recreated
   * instance does not resubscribe in onCreate.
   */
  private boolean registerLaunched;
  private String sequenceUuid;
  /**
   * Keeps onResume from adding a second subscription when onCreate has already subscribed.
   */
  private boolean subscribed;
  private long requestStartTime;

  private Clock clock;
  /**
   * Saved across recreation so that showing the error dialog again does not log the failure twice.
   */
  private boolean dialogFailureLogged;
  private String clientId;

  @Inject public ApiActivityController(Analytics analytics, Unique unique,
      AppDelegate appDelegate, LoggedInMortarContext loggedInMortarContext,
      ApiValidator validationHolder, ForegroundActivityProvider activityProvider,
      Clock clock, boolean isReaderSdk) {
    this.analytics = analytics;
    this.unique = unique;
    this.appDelegate = appDelegate;
    this.loggedInMortarContext = loggedInMortarContext;
    this.validationHolder = validationHolder;
    this.activityProvider = activityProvider;
    this.clock = clock;
    this.isReaderSdk = isReaderSdk;
  }

  public void onCreate(ApiActivity activity, ProgressBar progressBar, long processStartUptime,
      Bundle savedInstanceState) {

    this.activity = activity;
    this.progressBar = progressBar;
    requestParams = new RequestParams(activity);
    clientId = requestParams.clientInfo.clientId;

    if (savedInstanceState == null) {
      registerLaunched = false;
      dialogFailureLogged = false;
      sequenceUuid = unique.generate();
      requestStartTime = clock.getUptimeMillis();
      // When this is the only activity created so far, the delay is measured from the app process
      // start; otherwise it is measured from the uptime passed in, e.g. start time 5000 with
      // process start 1200 gives 3800 ms.
      boolean isFirstCall =
          activityProvider.getActivityCreatedCount() == 1; // This is the first activity.
      long timeSinceProcessStart =
          isFirstCall ? requestStartTime - appDelegate.getProcessStartupUptime()
              : requestStartTime - processStartUptime;

      // Exactly one start event is logged per request kind; an action that matches none throws
      // before any validation exists.
      if (requestParams.isConnectReaderRequest()) {
        analytics.logEvent(
            new ReaderSettingsEvent(clock, sequenceUuid, clientId, isFirstCall,
                timeSinceProcessStart, requestStartTime));
      } else if (requestParams.isChargeRequest()) {
        analytics.logEvent(
            new NewTransactionEvent(clock, activity.getIntent(), sequenceUuid,
                isFirstCall, timeSinceProcessStart, requestStartTime,
                requestParams));
      } else if (requestParams.isStoreCardRequest()) {
        analytics.logEvent(
            new NewStoreCardEvent(clock, activity.getIntent(), sequenceUuid,
                isFirstCall, timeSinceProcessStart, requestStartTime,
                requestParams));
      } else {
        throw new IllegalStateException(INVALID_INTENT_ACTION);
      }
      // The validation must exist before subscribing, because subscribe reads it from
      // validationHolder.
      validationHolder.createValidation(requestParams);
      subscribeToValidation();
    } else {
      // No start event is logged on this path, so a request logs its start once however often the
      // activity is recreated; a missing start time restores as 0.
      registerLaunched = savedInstanceState.getBoolean(REGISTER_LAUNCHED_KEY);
      dialogFailureLogged = savedInstanceState.getBoolean(DIALOG_FAILURE_LOGGED);
      sequenceUuid = savedInstanceState.getString(SEQUENCE_UUID_KEY);
      requestStartTime = savedInstanceState.getLong(REQUEST_START_TIME, 0);
      if (!registerLaunched) {
        // Register was not launched yet; recreate the validation if it no longer exists.
        if (!validationHolder.hasValidation()) {
          validationHolder.createValidation(requestParams);
        }

        subscribeToValidation();
      }
    }
  }

  public void onSaveInstanceState(Bundle outState) {
    outState.putBoolean(REGISTER_LAUNCHED_KEY, registerLaunched);
    outState.putBoolean(DIALOG_FAILURE_LOGGED, dialogFailureLogged);
    outState.putString(SEQUENCE_UUID_KEY, sequenceUuid);
    outState.putLong(REQUEST_START_TIME, requestStartTime);
  }

  public void onPause() {
    unsubscribe();
  }

  public void onDestroy() {
    unsubscribe();
  }

  public void onResume() {
    if (!subscribed) {
      subscribeToValidation();
    }
  }

  /**
   * Subscriptions are dropped before finishing so a late validation result cannot launch the next
   * screen or finish a second time.
   */
  public void doBackPressed() {
    if (registerLaunched) {
      return;
    }
    unsubscribe();
    finishWithError(ApiErrorResult.VALIDATION_CANCELED);
  }

  private void subscribeToValidation() {
    subscribed = true;
    // The progress bar stays visible until the jail keeper reports unlocked and the launch begins.
    progressBar.setVisibility(View.VISIBLE);
    liveSubscriptions.add(validationHolder
        .subscribe(
            validation -> {
              // The logged-in component is looked up only after validation emits.
              JailKeeper jailKeeper =
                  loggedInMortarContext.getLoggedInComponent(ApiValidationLoggedInComponent.class)
                      .jailKeeper();
              liveSubscriptions.add(
                  jailKeeper.isJailUnlocked()
                      .filter(jailIsUnlocked -> jailIsUnlocked)
                      .subscribe(unused -> {
                        progressBar.setVisibility(View.GONE);
                        launchRegister(validation);
                      })
              );
            },
            e -> {
              if (!(e instanceof ApiValidationException)) {
                // Anything other than an ApiValidationException is rethrown; Exceptions.propagate
                // wraps checked throwables in a RuntimeException.
                throw Exceptions.propagate(e);
              }

              ApiValidationException apiException = (ApiValidationException) e;
              Timber.tag("ApiActivityController")
                  .d("Api Validation Error: %s", apiException.errorResult.name());
              if (isOrphanedRequest(apiException.errorResult)) {
                showErrorDialog(apiException);
              } else {
                finishWithError(apiException);
              }
            }));
  }

  // Errors that are shown in a dialog instead of being returned to the caller.
  private boolean isOrphanedRequest(ApiErrorResult errorResult) {
    // Six results qualify: the invalid start method and the five web callback or API version
    // errors; every other result goes to finishWithError.
    boolean isInvalidStartMethod = errorResult == ApiErrorResult.INVALID_START_METHOD;
    boolean isInvalidWebParams =
        errorResult == ApiErrorResult.MISSING_WEB_CALLBACK_URI
            || errorResult == ApiErrorResult.INVALID_WEB_CALLBACK_URI
            || errorResult == ApiErrorResult.MISSING_API_VERSION
            || errorResult == ApiErrorResult.UNSUPPORTED_API_VERSION
            || errorResult == ApiErrorResult.INVALID_API_VERSION;
    return isInvalidStartMethod || isInvalidWebParams;
  }

  private void finishWithError(ApiValidationException apiException) {
    // Uses the exception's own description rather than only the result's resource string.
    finishWithError(apiException.errorResult,
        apiException.getErrorDescription(activity.getResources()));
  }

  private void finishWithError(ApiErrorResult errorResult) {
    finishWithError(errorResult, activity.getResources().getString(errorResult.errorDescriptionResourceId));
  }

  /**
   * Each path logs the failure first. A web request then starts a new activity with the error
   * intent, while a native request sets RESULT_CANCELED on this one. Both downgrade the intent to
   * the request's API version and then finish.
   */
  private void finishWithError(ApiErrorResult errorResult, String errorDescription) {
    logRequestFailure(errorResult);

    if (requestParams.isWebRequest()) {
      ClientInfo clientInfo = requestParams.clientInfo;
      Intent webIntent = ApiTransactionController.createWebErrorResultIntent(errorResult, errorDescription,
          clientInfo.browserApplicationId, clientInfo.webCallbackUri, requestParams.state, activity);
      webIntent = ApiVersion.downgradeWebResponseIntent(webIntent, requestParams.apiVersion);
      activity.startActivity(webIntent);
      activity.finish();
    } else {
      Intent nativeIntent = ApiTransactionController.createNativeErrorResultIntent(errorResult,
          errorDescription, requestParams.state, isReaderSdk);
      nativeIntent = ApiVersion.downgradeResponseIntent(nativeIntent, requestParams.apiVersion);
      activity.setResult(Activity.RESULT_CANCELED, nativeIntent);
      activity.finish();
    }
  }

  private void showErrorDialog(ApiValidationException apiException) {
    ApiErrorResult errorResult = apiException.errorResult;
    String errorDescription = activity.getResources().getString(errorResult.errorDescriptionResourceId);
    Log.d("Square Register", errorDescription);
    // The dialog can reappear after recreation, so the restored flag keeps the failure logged
    // once.
    if (!dialogFailureLogged) {
      logRequestFailure(errorResult);
      dialogFailureLogged = true;
    }
    // Dismissing the dialog finishes the activity.
    activity.showInvalidStartDialog(errorResult, errorDescription, activity::finish);
  }

  /**
   * Uses the same three-way dispatch as the start events in onCreate; a store-card failure is
   * logged as a cancellation, without the error result.
   */
  private void logRequestFailure(ApiErrorResult errorResult) {
    if (requestParams.isConnectReaderRequest()) {
      analytics.logEvent(
          new ReaderSettingsFlowFailureEvent(clock, sequenceUuid, clientId, errorResult,
              requestStartTime));
    } else if (requestParams.isChargeRequest()) {
      analytics.logEvent(
          new TransactionFailureEvent(clock, sequenceUuid, clientId, errorResult, requestStartTime));
    } else if (requestParams.isStoreCardRequest()) {
      analytics.logEvent(
          new StoreCardCancelledEvent(clock, sequenceUuid, clientId, requestStartTime));
    } else {
      throw new IllegalStateException(INVALID_INTENT_ACTION);
    }
  }

  private void unsubscribe() {
    liveSubscriptions.clear();
    subscribed = false;
  }

  private void launchRegister(Pair<RequestParams, Contact> validation) {
    // Reads the request params from the validation pair, not from the field set in onCreate.
    RequestParams requestParams = validation.getFirst();
    Contact contact = validation.getSecond();
    // Only charge requests configure the shared Transaction; a validated contact is attached as
    // its customer when present.
    if (requestParams.isChargeRequest()) {
      TransactionParams transactionParams = requestParams.transactionParams;
      ApiValidationLoggedInComponent component =
          loggedInMortarContext.getLoggedInComponent(ApiValidationLoggedInComponent.class);

      Transaction transaction = component.transaction();
      AccountStatusSettings accountStatusSettings = component.accountStatusSettings();

      TransactionConfig transactionConfig =
          new TransactionConfig.Builder()
              .amount(transactionParams.amount)
              .note(transactionParams.note)
              .tipSettings(isReaderSdk ? createTipSettings(transactionParams, accountStatusSettings) : null)
              .receiptScreenStrategy(createReceiptScreenStrategy(requestParams, isReaderSdk))
              .skipSignature(transactionParams.skipSignature)
              .apiClientId(requestParams.clientInfo.clientId)
              .delayCapture(transactionParams.delayCapture)
              .clearTaxes(isReaderSdk)
              .allowSplitTender(splitTenderSupported(requestParams, isReaderSdk))
              .build();
      transaction.setConfig(transactionConfig);
      if (contact != null) {
        transaction.setCustomer(contact, null, null);
      }
    }

    Intent registerIntent = new Intent(activity, ApiMainActivity.class);
    requestParams.copyToIntent(registerIntent);
    if (requestParams.isStoreCardRequest()) {
      // The cast picks the Parcelable overload of putExtra.
      registerIntent.putExtra(EXTRA_CONTACT, (Parcelable) contact);
    }
    registerIntent.putExtra(EXTRA_SEQUENCE_UUID, sequenceUuid);
    registerIntent.putExtra(EXTRA_REQUEST_START_TIME, requestStartTime);

    // Because this activity finishes right after, the flag sends the next activity's result to
    // whoever started this one.
    registerIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);

    activity.startActivity(registerIntent);
    // Set before finishing so the back-press guard and the saved state see the launch.
    registerLaunched = true;
    activity.useDefaultExitAnimation();
    activity.finish();

    // Called after startActivity and finish, it sets the enter animation with no exit animation.
    activity.overridePendingTransition(R.anim.api_activity_enter, 0);
  }

  private static boolean splitTenderSupported(RequestParams requestParams,
      boolean isReaderSdk) {
    // Reader SDK uses the caller's flag; otherwise versions from V1_1 up to but excluding V3_0
    // allow it, so V3_0 or anything below V1_1 gives false.
    if (isReaderSdk) {
      return requestParams.transactionParams.allowSplitTender;
    } else {
      boolean splitTenderSupported =
          requestParams.apiVersion.isAtLeast(ApiVersion.V1_1);
      splitTenderSupported =
          splitTenderSupported && requestParams.apiVersion.compareTo(ApiVersion.V3_0) < 0;
      return splitTenderSupported;
    }
  }

  private static Transaction.ReceiptScreenStrategy createReceiptScreenStrategy(RequestParams params,
      boolean isReaderSdk) {
    // Outside Reader SDK, a version below V3_0 gives READ_FROM_PAYMENT; in every other case
    // skipReceipt chooses between skipping and showing the receipt, e.g. Reader SDK with
    // skipReceipt true gives SKIP_RECEIPT_SCREEN.
    return !params.apiVersion.isAtLeast(ApiVersion.V3_0) && !isReaderSdk
        ? Transaction.ReceiptScreenStrategy.READ_FROM_PAYMENT : params.transactionParams.skipReceipt
        ? Transaction.ReceiptScreenStrategy.SKIP_RECEIPT_SCREEN
        : Transaction.ReceiptScreenStrategy.SHOW_RECEIPT_SCREEN;
  }

  private static TipSettings createTipSettings(TransactionParams transactionParams,
      AccountStatusSettings accountStatusSettings) {
    int[] percentages = transactionParams.customTipPercentages;
    // The list has a fixed size of three. Percentages fill it from the start, so {15, 20} gives
    // 15, 20, 0, and an array longer than three makes set throw.
    List<Percentage> customTipPercentages =
        Arrays.asList(Percentage.ZERO, Percentage.ZERO, Percentage.ZERO);
    if (percentages != null) {
      for (int i = 0; i < percentages.length; i++) {
        customTipPercentages.set(i, Percentage.fromInt(percentages[i]));
      }
    }
    // Combines the request's tipping flags with the account's tipping settings and computes tips
    // after tax.
    return new TipSettings(transactionParams.tippingEnabled, true,
        transactionParams.showCustomTip, transactionParams.showSeparateTipScreen,
        TipSettings.TippingCalculationPhase.POST_TAX_TIP_CALCULATION,
        customTipPercentages, accountStatusSettings.getTipping(),
        false);
  }
}
