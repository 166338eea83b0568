package com.squareup.api;

import android.content.Intent;
import android.net.Uri;

/** The versions of the API a request may name in its API version extra, oldest first. */
public enum ApiVersion {
  V1_0("v1.0"),
  V1_1("v1.1"),
  V1_2("v1.2"),
  V1_3("v1.3"),
  V2_0("v2.0"),
  V3_0("v3.0");

  public final String versionString;

  ApiVersion(String versionString) {
    this.versionString = versionString;
  }

  public boolean isAtLeast(ApiVersion version) {
    return compareTo(version) >= 0;
  }

  /**
   * The version a request names.
   *
   * @throws ApiValidationException when it names none, or one of no known form
   */
  public static ApiVersion parse(String versionString) throws ApiValidationException {
    if (versionString == null || versionString.isEmpty()) {
      throw new ApiValidationException(ApiErrorResult.MISSING_API_VERSION);
    }
    for (ApiVersion version : values()) {
      if (version.versionString.equals(versionString)) return version;
    }
    if (versionString.matches("v\\d+\\.\\d+")) {
      throw new ApiValidationException(ApiErrorResult.UNSUPPORTED_API_VERSION);
    }
    throw new ApiValidationException(ApiErrorResult.INVALID_API_VERSION);
  }

  /**
   * The result {@code intent} as a caller of {@code version} reads it: before v1.1 results carried
   * no error description.
   */
  public static Intent downgradeResponseIntent(Intent intent, ApiVersion version) {
    if (!version.isAtLeast(V1_1)) {
      intent.removeExtra(ApiTransactionController.EXTRA_ERROR_DESCRIPTION);
    }
    return intent;
  }

  /** The web result {@code intent} as a page of {@code version} reads it, as for apps. */
  public static Intent downgradeWebResponseIntent(Intent intent, ApiVersion version) {
    Uri uri = intent.getData();
    if (version.isAtLeast(V1_1) || uri == null) return intent;
    Uri.Builder downgraded = uri.buildUpon().clearQuery();
    for (String name : uri.getQueryParameterNames()) {
      if (!name.equals(ApiTransactionController.EXTRA_ERROR_DESCRIPTION)) {
        downgraded.appendQueryParameter(name, uri.getQueryParameter(name));
      }
    }
    return intent.setData(downgraded.build());
  }
}
