package com.squareup.api;

/**
 * The tenders an API charge request may offer, each named in the request's tender types extra by
 * its own value.
 */
public enum ApiTenderType {
  /** A card read by a reader: chip, tap or swipe. */
  POS_API_CARD_PRESENT("com.squareup.pos.TENDER_CARD_FROM_READER"),
  KEYED_IN_CARD("com.squareup.pos.TENDER_KEYED_IN_CARD"),
  CASH("com.squareup.pos.TENDER_CASH"),
  OTHER("com.squareup.pos.TENDER_OTHER"),
  CARD_ON_FILE("com.squareup.pos.TENDER_CARD_ON_FILE");

  public final String extraValue;

  ApiTenderType(String extraValue) {
    this.extraValue = extraValue;
  }

  /** The tender named by {@code extraValue}, or null for a value no tender has. */
  public static ApiTenderType fromExtraValue(String extraValue) {
    for (ApiTenderType type : values()) {
      if (type.extraValue.equals(extraValue)) return type;
    }
    return null;
  }
}
