package com.squareup.server.payment;

import com.squareup.server.SimpleResponse;
import com.squareup.server.SimpleStandardResponse;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** Retrofit service for what follows a payment: the receipt the buyer asked for. */
public interface PaymentService {
  /** Sends the payment's receipt as the request says, or records that the buyer wanted none. */
  @POST("/1.0/receipts/send")
  SimpleStandardResponse<SimpleResponse> sendReceipt(@Body ReceiptRequest request);
}
