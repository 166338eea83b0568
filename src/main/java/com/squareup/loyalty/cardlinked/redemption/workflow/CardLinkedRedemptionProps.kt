package com.squareup.loyalty.cardlinked.redemption.workflow

import java.util.Locale

/** Starts card-linked reward redemption after a payment, in the buyer's [locale]. */
data class CardLinkedRedemptionProps(val locale: Locale)
