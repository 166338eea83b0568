/*
 * Abstract base for the receipt payload factories. It stores the shared dependencies in protected
 * final fields for subclasses to read and offers one helper that builds a ReceiptFormatter.
 * Nothing is computed at construction, and the fields are assigned once and never changed here.
 */
package com.squareup.print.payload;

import com.squareup.deviceid.DeviceIdProvider;
import com.squareup.locale.LocaleOverrideFactory;
import com.squareup.papersignature.PaperSignatureSettings;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.print.ReceiptFormatter;
import com.squareup.print.barcode.BarcodeOnReceiptSettings;
import com.squareup.print.papersig.TipSectionFactory;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.util.Percentage;
import com.squareup.util.Res;
import java.util.Locale;
import javax.inject.Provider;

/**
 * What the receipt payload factories build their sections from: the merchant's settings and
 * features, the tip and signature settings, the formatters, and the device and app that print.
 */
public abstract class ReceiptPayloadFactory {
  protected final AccountStatusSettings settings;
  protected final Features features;
  protected final TipSectionFactory tipSectionFactory;
  protected final PaperSignatureSettings paperSignatureSettings;
  protected final EmployeeManagement employeeManagement;
  protected final VoidCompSettings voidCompSettings;
  /**
   * Two formatters of the same type, forwarded to every ReceiptFormatter in this order. Swapping
   * the arguments would still compile, so their position alone keeps them apart.
   */
  protected final Formatter<Percentage> percentageFormatter;
  protected final Formatter<Percentage> taxPercentageFormatter;
  protected final Res res;
  protected final PhoneNumberHelper phoneNumberHelper;
  /**
   * A provider rather than a Locale, so subclasses can read the locale when they build a payload
   * instead of when the factory is made.
   */
  protected final Provider<Locale> localeProvider;
  protected final Formatter<Money> moneyFormatter;
  protected final BarcodeOnReceiptSettings barcodeOnReceiptSettings;
  protected final DeviceIdProvider deviceIdProvider;
  protected final String posVersion;

  /**
   * Stores every argument as given, with no null checks and no copies.
   */
  protected ReceiptPayloadFactory(AccountStatusSettings settings, Features features,
      TipSectionFactory tipSectionFactory, PaperSignatureSettings paperSignatureSettings,
      EmployeeManagement employeeManagement, VoidCompSettings voidCompSettings,
      Formatter<Percentage> percentageFormatter, Formatter<Percentage> taxPercentageFormatter,
      Res res, PhoneNumberHelper phoneNumberHelper, Provider<Locale> localeProvider,
      Formatter<Money> moneyFormatter, BarcodeOnReceiptSettings barcodeOnReceiptSettings,
      DeviceIdProvider deviceIdProvider, String posVersion) {
    this.settings = settings;
    this.features = features;
    this.tipSectionFactory = tipSectionFactory;
    this.paperSignatureSettings = paperSignatureSettings;
    this.employeeManagement = employeeManagement;
    this.voidCompSettings = voidCompSettings;
    this.percentageFormatter = percentageFormatter;
    this.taxPercentageFormatter = taxPercentageFormatter;
    this.res = res;
    this.phoneNumberHelper = phoneNumberHelper;
    this.localeProvider = localeProvider;
    this.moneyFormatter = moneyFormatter;
    this.barcodeOnReceiptSettings = barcodeOnReceiptSettings;
    this.deviceIdProvider = deviceIdProvider;
    this.posVersion = posVersion;
  }

  /** A formatter in the locale of the given override, for the merchant's country. */
  protected ReceiptFormatter buildReceiptFormatter(LocaleOverrideFactory localeOverrideFactory) {
    // Builds a new ReceiptFormatter on each call and reads the merchant's country code from
    // settings at that moment, so a change to the location settings shows up in the next
    // formatter. Each formatter carries the override's locale, the phone helper, both percentage
    // formatters and the features.
    return new ReceiptFormatter(localeOverrideFactory, phoneNumberHelper, percentageFormatter,
        taxPercentageFormatter, features, settings.getMerchantLocationSettings().getCountryCode());
  }
}
