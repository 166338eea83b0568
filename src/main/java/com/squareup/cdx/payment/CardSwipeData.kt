package com.squareup.cdx.payment

import shadow.com.squareup.Card

/**
 * An object to hold swipe data that the reader emits. It contains the card itself, and what the mag strip contained
 */
data class CardSwipeData(val card: Card, val hasTrack1Data: Boolean, val hasTrack2Data: Boolean)
