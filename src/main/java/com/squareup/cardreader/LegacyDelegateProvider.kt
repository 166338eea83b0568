/*
 * Maps a card reader identifier to its PaymentFeature, or null.
 */
package com.squareup.cardreader

import com.squareup.cardreaders.CardreaderIdentifier

internal interface LegacyDelegateProvider {
  fun delegate(cardreaderIdentifier: CardreaderIdentifier): PaymentFeature?
}
