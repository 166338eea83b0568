package com.squareup.shared.catalog.engines;

/**
 * Validates Global Trade Item Numbers: GTIN-8, GTIN-12 (UPC-A), GTIN-13 (EAN-13) and GTIN-14,
 * whose last digit is a mod-10 check digit.
 */
public final class GtinValidator {
  private GtinValidator() {
  }

  public static Result isValidGtin(String gtin) {
    for (int i = 0; i < gtin.length(); i++) {
      char c = gtin.charAt(i);
      if (c < '0' || c > '9') {
        return new Result(new GtinError(GtinError.ErrorType.INVALID_CHARACTER,
            "GTIN has a character that is not a digit: '" + c + "'"));
      }
    }
    int length = gtin.length();
    if (length != 8 && length != 12 && length != 13 && length != 14) {
      return new Result(new GtinError(GtinError.ErrorType.INVALID_LENGTH,
          "GTIN has " + length + " digits; it must have 8, 12, 13 or 14"));
    }
    // From the right, skipping the check digit, digits are weighted 3, 1, 3, 1, ...
    int sum = 0;
    for (int i = length - 2, weight = 3; i >= 0; i--, weight = 4 - weight) {
      sum += (gtin.charAt(i) - '0') * weight;
    }
    int checkDigit = (10 - sum % 10) % 10;
    if (gtin.charAt(length - 1) - '0' != checkDigit) {
      return new Result(new GtinError(GtinError.ErrorType.INVALID_CHECK_DIGIT,
          "GTIN check digit should be " + checkDigit));
    }
    return new Result(null);
  }

  /** The outcome of a validation: valid when there is no error. */
  public static final class Result {
    public final GtinError error;

    Result(GtinError error) {
      this.error = error;
    }

    public boolean isValid() {
      return error == null;
    }
  }
}
