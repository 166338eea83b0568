package com.squareup.api;

import com.squareup.sdk.reader.api.R;

/**
 * Why an API request (a checkout, reader settings or store card request started by intent) ended
 * without a result. Its name travels back to the caller as the intent's error code extra.
 */
public enum ApiErrorResult {
  INVALID_START_METHOD(R.string.api_error_invalid_start_method),
  MISSING_WEB_CALLBACK_URI(R.string.api_error_missing_web_callback_uri),
  INVALID_WEB_CALLBACK_URI(R.string.api_error_invalid_web_callback_uri),
  MISSING_API_VERSION(R.string.api_error_missing_api_version),
  UNSUPPORTED_API_VERSION(R.string.api_error_unsupported_api_version),
  INVALID_API_VERSION(R.string.api_error_invalid_api_version),
  USER_NOT_LOGGED_IN(R.string.api_error_user_not_logged_in),
  MISSING_CLIENT_ID(R.string.api_error_missing_client_id),
  /** The Connect API knows no client of the request's id. */
  INVALID_CLIENT_ID(R.string.api_error_invalid_client_id),
  /** The app that sent the request is not one its client registered. */
  UNAUTHORIZED_CLIENT_ID(R.string.api_error_unauthorized_client_id),
  INVALID_CHARGE_AMOUNT(R.string.api_error_invalid_charge_amount),
  UNSUPPORTED_CURRENCY_CODE(R.string.api_error_unsupported_currency_code),
  INVALID_TENDER_TYPE(R.string.api_error_invalid_tender_type),
  MISSING_CUSTOMER_ID(R.string.api_error_missing_customer_id),
  /** The seller has no customer of the request's id. */
  CUSTOMER_NOT_FOUND(R.string.api_error_customer_not_found),
  /** The seller went back before the request was validated. */
  VALIDATION_CANCELED(R.string.api_error_canceled),
  BUYER_FLOW_CANCELED_HUMAN_INITIATED(R.string.api_error_canceled),
  BUYER_FLOW_CANCELED_READER_INITIATED(R.string.api_error_canceled),
  BUYER_FLOW_CANCELED_CLIENT_INITIATED_TIMEOUT(R.string.api_error_canceled),
  BUYER_FLOW_CANCELED_CLIENT_INITIATED_APP_TERMINATION(R.string.api_error_canceled),
  BUYER_FLOW_CANCELED_UNEXPECTED(R.string.api_error_canceled);

  public final int errorDescriptionResourceId;

  ApiErrorResult(int errorDescriptionResourceId) {
    this.errorDescriptionResourceId = errorDescriptionResourceId;
  }

  /** True for the ways a seller or buyer ends a request on purpose. */
  public boolean isCancellation() {
    return this == VALIDATION_CANCELED || name().startsWith("BUYER_FLOW_CANCELED_");
  }
}
