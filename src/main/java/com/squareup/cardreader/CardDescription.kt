/*
 * Serializable record of a card's brand, last4 and an optional name.
 */
package com.squareup.cardreader

import kotlinx.serialization.Serializable
import shadow.com.squareup.Card

@Serializable
data class CardDescription(
    val brand: Card.Brand,
    val last4: String,
    val name: String?
)
