package com.squareup.api;

import android.content.res.Resources;

/** An API request refused by validation, for its {@link ApiErrorResult}. */
public class ApiValidationException extends Exception {
  public final ApiErrorResult errorResult;
  private final String errorDescription;

  public ApiValidationException(ApiErrorResult errorResult) {
    this(errorResult, null);
  }

  /** {@code errorDescription} replaces the error's own description when not null. */
  public ApiValidationException(ApiErrorResult errorResult, String errorDescription) {
    super(errorResult.name());
    this.errorResult = errorResult;
    this.errorDescription = errorDescription;
  }

  public String getErrorDescription(Resources resources) {
    return errorDescription != null ? errorDescription
        : resources.getString(errorResult.errorDescriptionResourceId);
  }
}
