package com.squareup.ui.main

/**
 * What taking a card (a dip, a tap or a PIN request from a reader) leads to next; a
 * [SmartPaymentResultHandler] acts on it.
 */
interface SmartPaymentResult
