package com.squareup.payment;

import shadow.com.squareup.Card;

/** A payment the buyer agrees to by signing: paid by a card, approved under an authorization code. */
public interface RequiresCardAgreement {
  Card getCard();

  /** The code the card's authorization was approved under, or null before it is authorized. */
  String getAuthorizationCode();
}
