package com.squareup.eventstream.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

/** The phone network and SIM facts that events carry. Each is null where the device can't tell. */
public class TelephonyInfoProvider {
  private final TelephonyManager telephonyManager;

  TelephonyInfoProvider(TelephonyManager telephonyManager) {
    this.telephonyManager = telephonyManager;
  }

  public static TelephonyInfoProvider create(Context context) {
    return new TelephonyInfoProvider(
        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
  }

  /** The network operator's name, except on CDMA networks, where it can't be relied on. */
  public String getNonCDMANetworkOperator() {
    if (telephonyManager == null
        || telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
      return null;
    }
    return emptyToNull(telephonyManager.getNetworkOperatorName());
  }

  public String getSimCountryIso() {
    return telephonyManager == null ? null : emptyToNull(telephonyManager.getSimCountryIso());
  }

  public String getSimOperatorName() {
    return telephonyManager == null ? null : emptyToNull(telephonyManager.getSimOperatorName());
  }

  /** The SIM operator's code split into its three-digit country code and its network code. */
  public MccMnc getMccMnc() {
    String operator = telephonyManager == null ? null : telephonyManager.getSimOperator();
    if (operator == null || operator.length() < 4) {
      return null;
    }
    return new MccMnc(operator.substring(0, 3), operator.substring(3));
  }

  /** The SIM's serial number, which needs a permission the app may not hold. */
  public String getSimSerialNumber() {
    try {
      return telephonyManager == null ? null : emptyToNull(telephonyManager.getSimSerialNumber());
    } catch (SecurityException e) {
      return null;
    }
  }

  /** The generation of the data network: "2G", "3G", "4G" or "5G". */
  public String getNetworkGeneration() {
    int type;
    try {
      type = telephonyManager == null ? TelephonyManager.NETWORK_TYPE_UNKNOWN
          : telephonyManager.getDataNetworkType();
    } catch (SecurityException e) {
      return null;
    }
    switch (type) {
      case TelephonyManager.NETWORK_TYPE_GPRS:
      case TelephonyManager.NETWORK_TYPE_EDGE:
      case TelephonyManager.NETWORK_TYPE_CDMA:
      case TelephonyManager.NETWORK_TYPE_1xRTT:
      case TelephonyManager.NETWORK_TYPE_IDEN:
      case TelephonyManager.NETWORK_TYPE_GSM:
        return "2G";
      case TelephonyManager.NETWORK_TYPE_UMTS:
      case TelephonyManager.NETWORK_TYPE_EVDO_0:
      case TelephonyManager.NETWORK_TYPE_EVDO_A:
      case TelephonyManager.NETWORK_TYPE_EVDO_B:
      case TelephonyManager.NETWORK_TYPE_HSDPA:
      case TelephonyManager.NETWORK_TYPE_HSUPA:
      case TelephonyManager.NETWORK_TYPE_HSPA:
      case TelephonyManager.NETWORK_TYPE_EHRPD:
      case TelephonyManager.NETWORK_TYPE_HSPAP:
      case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
        return "3G";
      case TelephonyManager.NETWORK_TYPE_LTE:
      case TelephonyManager.NETWORK_TYPE_IWLAN:
        return "4G";
      case TelephonyManager.NETWORK_TYPE_NR:
        return "5G";
      default:
        return null;
    }
  }

  private static String emptyToNull(String value) {
    return value == null || value.isEmpty() ? null : value;
  }
}
