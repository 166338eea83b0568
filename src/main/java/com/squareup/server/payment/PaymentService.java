package com.squareup.server.payment;

/** Retrofit service for payments; the logged-in graph provides it, no caller calls it yet. */
public interface PaymentService {
}
