package com.squareup.api;

import android.app.Activity;
import android.content.Intent;

/**
 * An API request as its intent states it: what it asks for (a charge, the reader settings or a
 * card stored on file), who sent it and in which version of the API. Validation checks it.
 */
public final class RequestParams {
  public static final String ACTION_CHARGE = "com.squareup.pos.action.CHARGE";
  public static final String ACTION_CONNECT_READER = "com.squareup.pos.action.CONNECT_READER";
  public static final String ACTION_STORE_CARD = "com.squareup.pos.action.STORE_CARD";

  static final String EXTRA_API_VERSION = "com.squareup.pos.API_VERSION";
  static final String EXTRA_SDK_VERSION = "com.squareup.pos.SDK_VERSION";
  static final String EXTRA_AUTO_RETURN_TIMEOUT = "com.squareup.pos.AUTO_RETURN_TIMEOUT_MS";
  static final String EXTRA_CUSTOMER_ID = "com.squareup.pos.CUSTOMER_ID";
  static final String EXTRA_STATE = "com.squareup.pos.STATE";
  static final String EXTRA_USED_DEPRECATED_PARAMETERS = "com.squareup.pos.USED_DEPRECATED_PARAMETERS";

  public final String action;
  public final ClientInfo clientInfo;
  /** The version the request names as it stands; {@link #apiVersion} holds it parsed. */
  public final String apiVersionString;
  /** The version the request names, or the oldest when it names none that parses. */
  public final ApiVersion apiVersion;
  public final String sdkVersion;
  /** Handed back to the caller unchanged with the result. */
  public final String state;
  public final long autoReturnTimeoutMs;
  public final String usedDeprecatedParameters;
  /** For a charge request, else null. */
  public final TransactionParams transactionParams;
  /** For a store card request, else null. */
  public final String customerId;
  /** The app that started the activity for a result, or null (then it wasn't started for one). */
  public final String callingPackage;

  public RequestParams(Activity activity) {
    this(activity.getIntent(), activity.getCallingPackage());
  }

  public RequestParams(Intent intent) {
    this(intent, null);
  }

  private RequestParams(Intent intent, String callingPackage) {
    this.callingPackage = callingPackage;
    action = intent.getAction();
    clientInfo = ClientInfo.from(intent);
    apiVersionString = intent.getStringExtra(EXTRA_API_VERSION);
    ApiVersion parsed;
    try {
      parsed = ApiVersion.parse(apiVersionString);
    } catch (ApiValidationException e) {
      parsed = ApiVersion.V1_0;
    }
    apiVersion = parsed;
    sdkVersion = intent.getStringExtra(EXTRA_SDK_VERSION);
    state = intent.getStringExtra(EXTRA_STATE);
    autoReturnTimeoutMs = intent.getLongExtra(EXTRA_AUTO_RETURN_TIMEOUT, 0);
    usedDeprecatedParameters = intent.getStringExtra(EXTRA_USED_DEPRECATED_PARAMETERS);
    transactionParams = isChargeRequest() ? TransactionParams.from(intent) : null;
    customerId = isStoreCardRequest() ? intent.getStringExtra(EXTRA_CUSTOMER_ID) : null;
  }

  public boolean isChargeRequest() {
    return ACTION_CHARGE.equals(action);
  }

  public boolean isConnectReaderRequest() {
    return ACTION_CONNECT_READER.equals(action);
  }

  public boolean isStoreCardRequest() {
    return ACTION_STORE_CARD.equals(action);
  }

  public boolean isWebRequest() {
    return clientInfo.isWebRequest();
  }

  /** Puts the request into {@code intent}, from which a later activity reads it again. */
  public void copyToIntent(Intent intent) {
    intent.setAction(action);
    clientInfo.copyToIntent(intent);
    intent.putExtra(EXTRA_API_VERSION, apiVersionString);
    intent.putExtra(EXTRA_SDK_VERSION, sdkVersion);
    intent.putExtra(EXTRA_STATE, state);
    intent.putExtra(EXTRA_AUTO_RETURN_TIMEOUT, autoReturnTimeoutMs);
    if (usedDeprecatedParameters != null) {
      intent.putExtra(EXTRA_USED_DEPRECATED_PARAMETERS, usedDeprecatedParameters);
    }
    if (transactionParams != null) transactionParams.copyToIntent(intent);
    if (customerId != null) intent.putExtra(EXTRA_CUSTOMER_ID, customerId);
  }
}
