package com.squareup.server.payment;

/**
 * One adjustment (a discount, tax or surcharge) of a payment, as a queued payment task carries it
 * along with its request so that the payment can be shown while it waits.
 */
public final class AdjustmentMessage {
}
