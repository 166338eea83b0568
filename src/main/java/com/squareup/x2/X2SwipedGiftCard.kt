package com.squareup.x2

import shadow.com.squareup.Card

/** A gift card swiped on the buyer-facing display, posted on the bad bus for the seller's side. */
class X2SwipedGiftCard(val card: Card)
