package com.squareup.log;

import com.squareup.cardreader.PaymentTimings;

/** An event that carries the timings of the card payment it reports. */
public interface HasPaymentTimings {
  PaymentTimings getPaymentTimings();
}
