// Stand-in for Moshi's internal Util: the errors that generated adapters throw.
package com.squareup.moshi.internal;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

public final class Util {
  private Util() {
  }

  public static JsonDataException unexpectedNull(String propertyName, String jsonName,
      JsonReader reader) {
    return new JsonDataException(describe("Non-null value", propertyName, jsonName)
        + " was null at " + reader.getPath());
  }

  public static JsonDataException missingProperty(String propertyName, String jsonName,
      JsonReader reader) {
    return new JsonDataException(describe("Required value", propertyName, jsonName)
        + " missing at " + reader.getPath());
  }

  private static String describe(String what, String propertyName, String jsonName) {
    return propertyName.equals(jsonName)
        ? what + " '" + propertyName + "'"
        : what + " '" + propertyName + "' (JSON name '" + jsonName + "')";
  }
}
