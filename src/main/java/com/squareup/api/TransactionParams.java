/*
 * Reads a charge request from an Intent's extras into immutable public fields and writes them back
 * with copyToIntent, using the same EXTRA_ keys in both directions. Because the constructor is
 * private, from() is the only way to make one, so each instance reflects one Intent as it was when
 * read. Tender types are split in two. Values ApiTenderType.fromExtraValue recognises join
 * tenderTypes after the card-present tender, which is always included. The rest stay as raw
 * strings in unknownTenderTypes, so copyToIntent can pass them on.
 */
package com.squareup.api;

import android.content.Intent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** What a charge request asks for: the amount and how the payment screens behave. */
public final class TransactionParams {
  /**
   * The constructor reads these keys and copyToIntent writes them, so renaming one here changes
   * both sides together.
   */
  static final String EXTRA_TOTAL_AMOUNT = "com.squareup.pos.TOTAL_AMOUNT_LONG";
  static final String EXTRA_CURRENCY_CODE = "com.squareup.pos.CURRENCY_CODE";
  static final String EXTRA_NOTE = "com.squareup.pos.NOTE";
  static final String EXTRA_ALLOW_SPLIT_TENDER = "com.squareup.pos.ALLOW_SPLIT_TENDER";
  static final String EXTRA_DELAY_CAPTURE = "com.squareup.pos.DELAY_CAPTURE";
  static final String EXTRA_ENABLE_TIPPING = "com.squareup.pos.ENABLE_TIPPING";
  static final String EXTRA_SKIP_RECEIPT = "com.squareup.pos.SKIP_RECEIPT";
  static final String EXTRA_SKIP_SIGNATURE = "com.squareup.pos.SKIP_SIGNATURE";
  static final String EXTRA_SEPARATE_TIP_SCREEN = "com.squareup.pos.SEPARATE_TIP_SCREEN";
  static final String EXTRA_SHOW_CUSTOM_TIP = "com.squareup.pos.SHOW_CUSTOM_TIP";
  static final String EXTRA_CUSTOM_TIP_PERCENTAGES = "com.squareup.pos.CUSTOM_TIP_PERCENTAGES";
  static final String EXTRA_TENDER_TYPES = "com.squareup.pos.TENDER_TYPES";

  /** In the currency's smallest unit. */
  public final long amount;
  /** The ISO 4217 code the request names; checked against the seller's by validation. */
  public final String currencyCode;
  public final String note;
  public final boolean allowSplitTender;
  public final boolean delayCapture;
  public final boolean tippingEnabled;
  public final boolean showSeparateTipScreen;
  public final boolean showCustomTip;
  /** Null for the seller's own percentages. */
  public final int[] customTipPercentages;
  public final boolean skipReceipt;
  public final boolean skipSignature;
  /** The tenders offered: a card from a reader always, and those the request adds. */
  public final Set<ApiTenderType> tenderTypes;
  /** Tender type values the request named that no tender has. */
  public final List<String> unknownTenderTypes;

  private TransactionParams(Intent intent) {
    // A missing amount reads as 0 and each missing boolean below reads as false. Missing string or
    // array extras come back as null.
    amount = intent.getLongExtra(EXTRA_TOTAL_AMOUNT, 0);
    currencyCode = intent.getStringExtra(EXTRA_CURRENCY_CODE);
    note = intent.getStringExtra(EXTRA_NOTE);
    allowSplitTender = intent.getBooleanExtra(EXTRA_ALLOW_SPLIT_TENDER, false);
    delayCapture = intent.getBooleanExtra(EXTRA_DELAY_CAPTURE, false);
    tippingEnabled = intent.getBooleanExtra(EXTRA_ENABLE_TIPPING, false);
    showSeparateTipScreen = intent.getBooleanExtra(EXTRA_SEPARATE_TIP_SCREEN, false);
    showCustomTip = intent.getBooleanExtra(EXTRA_SHOW_CUSTOM_TIP, false);
    customTipPercentages = intent.getIntArrayExtra(EXTRA_CUSTOM_TIP_PERCENTAGES);
    skipReceipt = intent.getBooleanExtra(EXTRA_SKIP_RECEIPT, false);
    skipSignature = intent.getBooleanExtra(EXTRA_SKIP_SIGNATURE, false);

    // LinkedHashSet keeps insertion order and drops repeats. The card-present tender therefore
    // stays first, and a tender named twice, or card-present named explicitly, appears only once.
    Set<ApiTenderType> tenders = new LinkedHashSet<>();
    tenders.add(ApiTenderType.POS_API_CARD_PRESENT);
    List<String> unknown = new ArrayList<>();
    // With no list in the Intent, tenderTypes holds only the card-present tender and
    // unknownTenderTypes is empty.
    ArrayList<String> requested = intent.getStringArrayListExtra(EXTRA_TENDER_TYPES);
    if (requested != null) {
      for (String value : requested) {
        // Strings that fromExtraValue maps to null are kept in request order, repeats included,
        // instead of being dropped.
        ApiTenderType type = ApiTenderType.fromExtraValue(value);
        if (type == null) {
          unknown.add(value);
        } else {
          tenders.add(type);
        }
      }
    }
    // Both collections are wrapped unmodifiable, so holders of this object cannot change the
    // tenders after parsing.
    tenderTypes = Collections.unmodifiableSet(tenders);
    unknownTenderTypes = Collections.unmodifiableList(unknown);
  }

  static TransactionParams from(Intent intent) {
    return new TransactionParams(intent);
  }

  /**
   * Writes every field back under the keys the constructor reads, so calling from() on the filled
   * Intent gives the same scalar values.
   */
  void copyToIntent(Intent intent) {
    intent.putExtra(EXTRA_TOTAL_AMOUNT, amount);
    intent.putExtra(EXTRA_CURRENCY_CODE, currencyCode);
    intent.putExtra(EXTRA_NOTE, note);
    intent.putExtra(EXTRA_ALLOW_SPLIT_TENDER, allowSplitTender);
    intent.putExtra(EXTRA_DELAY_CAPTURE, delayCapture);
    intent.putExtra(EXTRA_ENABLE_TIPPING, tippingEnabled);
    intent.putExtra(EXTRA_SEPARATE_TIP_SCREEN, showSeparateTipScreen);
    intent.putExtra(EXTRA_SHOW_CUSTOM_TIP, showCustomTip);
    // A null array is skipped so the key stays absent, and reading the copy again yields null.
    if (customTipPercentages != null) {
      intent.putExtra(EXTRA_CUSTOM_TIP_PERCENTAGES, customTipPercentages);
    }
    intent.putExtra(EXTRA_SKIP_RECEIPT, skipReceipt);
    intent.putExtra(EXTRA_SKIP_SIGNATURE, skipSignature);
    // The list is rebuilt as known tenders first, then unknown strings. For example, a request of
    // ["a", "b"] where only "b" maps writes [card-present value, b's tender value, "a"].
    ArrayList<String> tenders = new ArrayList<>();
    for (ApiTenderType type : tenderTypes) tenders.add(type.extraValue);
    tenders.addAll(unknownTenderTypes);
    intent.putStringArrayListExtra(EXTRA_TENDER_TYPES, tenders);
  }
}
