package com.squareup.ui.buyer

/**
 * Marks the keys of the buyer flow: a history that holds one needs a payment to show, or it is
 * sent home.
 */
interface InBuyerFlow
