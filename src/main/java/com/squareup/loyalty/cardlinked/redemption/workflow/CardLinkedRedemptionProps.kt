package com.squareup.loyalty.cardlinked.redemption.workflow

import java.util.Locale

/** Starts card-linked redemption; its screens speak the buyer's [locale]. */
data class CardLinkedRedemptionProps(val locale: Locale)
