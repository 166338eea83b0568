package com.squareup.sdk.reader.checkout;

/** What a card receipt must show for a card tender: the authorization code and the chip's application. */
public final class CardReceiptDetails {
  private final String authorizationCode;
  private final String applicationIdentifier;
  private final String applicationPreferredName;

  public CardReceiptDetails(String authorizationCode, String applicationIdentifier,
      String applicationPreferredName) {
    this.authorizationCode = authorizationCode;
    this.applicationIdentifier = applicationIdentifier;
    this.applicationPreferredName = applicationPreferredName;
  }

  public String getAuthorizationCode() {
    return authorizationCode;
  }

  /** The EMV application id of a chip card, null for other entry methods. */
  public String getApplicationIdentifier() {
    return applicationIdentifier;
  }

  public String getApplicationPreferredName() {
    return applicationPreferredName;
  }
}
