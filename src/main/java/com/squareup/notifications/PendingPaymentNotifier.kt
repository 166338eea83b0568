package com.squareup.notifications

/** Tells the seller of payments the server has not finished processing. */
interface PendingPaymentNotifier
