package com.squareup.server.payment;

/**
 * One item of a payment, as a queued payment task carries it along with its request so that the
 * payment can be shown while it waits.
 */
public final class ItemizationMessage {
}
