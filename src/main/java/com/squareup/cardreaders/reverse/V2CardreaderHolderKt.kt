/*
 * Maps a CardDescription to a CardInfo with brand, last4 and name, leaving the other three fields
 * null.
 */
@file:JvmName("V2CardreaderHolderKt")

package com.squareup.cardreaders.reverse

import com.squareup.cardreader.CardDescription
import com.squareup.cardreader.CardInfo

internal fun CardDescription.asCardInfo(): CardInfo {
  return CardInfo(brand, last4, name, null, null, null)
}
