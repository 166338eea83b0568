package com.squareup.api;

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
}
