package com.squareup.http.interceptor;

import android.telephony.TelephonyManager;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Exposes cell radio information from the {@link TelephonyManager} supported by the current system.
 * Does not expose errors of methods that vary between systems.
 */
class Telephony {
  private final Map<Integer, String> typeNames = new HashMap<>();
  private final TelephonyManager telephonyManager;

  @Inject Telephony(TelephonyManager telephonyManager) {
    this.telephonyManager = telephonyManager;

    // Builds the code-to-name map by reflection, so constants present on the running system are
    // named without listing them. For example, NETWORK_TYPE_LTE maps to "LTE".
    for (Field f : TelephonyManager.class.getDeclaredFields()) {
      String name = f.getName();
      if (Modifier.isStatic(f.getModifiers())
          && Modifier.isPublic(f.getModifiers())
          && f.getType() == int.class
          && name.startsWith("NETWORK_TYPE_")) {
        try {
          // substring(13) drops the 13-character prefix "NETWORK_TYPE_". If two constants share a
          // value, the last one seen wins, and field order is unspecified.
          typeNames.put(f.getInt(null), name.substring(13));
        } catch (IllegalAccessException e) {
          // Public static fields are always readable, so this is not expected.
          throw new AssertionError(e);
        }
      }
    }
  }

  String getNetworkType() {
    try {
      int networkType = telephonyManager.getNetworkType();
      // Codes with no matching constant give null, so the header is left out.
      return typeNames.get(networkType);
    } catch (SecurityException e) {
      // Without permission, reports the name of NETWORK_TYPE_UNKNOWN instead of failing.
      return typeNames.get(TelephonyManager.NETWORK_TYPE_UNKNOWN);
    }
  }

  /**
   * Returns the current carrier, or {@code null} if there is none or the phone is a CDMA phone.
   */
  String getNetworkOperator() {
    // CDMA phones always get null here. An empty operator name is also treated as none.
    if (telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
      String operatorName = telephonyManager.getNetworkOperatorName();
      if (operatorName != null && operatorName.length() > 0) return operatorName;
    }
    return null;
  }
}
