package com.squareup.server.payment;

import com.squareup.protos.client.bills.Itemization;
import com.squareup.protos.common.Money;
import com.squareup.server.SimpleResponse;
import com.squareup.server.SimpleStandardResponse;
import java.util.List;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The payments of the first payments API, one tender each, as the queue's legacy tasks send them:
 * cash and other tenders recorded, card authorizations captured or cancelled, and a payment's
 * items, signature, photos and receipt.
 */
public interface PaymentService {
  @POST("/1.0/payments/cash")
  SimpleStandardResponse<PaymentResponse> cash(@Body CashBody body);

  @POST("/1.0/payments/other-tender")
  SimpleStandardResponse<PaymentResponse> otherTender(@Body OtherTenderBody body);

  @POST("/1.0/payments/capture")
  SimpleStandardResponse<PaymentResponse> capture(@Body CaptureBody body);

  @POST("/1.0/payments/cancel")
  SimpleStandardResponse<SimpleResponse> cancel(@Body CancelBody body);

  @POST("/1.0/payments/{payment_id}/itemize")
  SimpleStandardResponse<SimpleResponse> itemize(@Path("payment_id") String paymentId,
      @Body ItemizeBody body);

  @POST("/1.0/payments/{payment_id}/sign")
  SimpleStandardResponse<SimpleResponse> sign(@Path("payment_id") String paymentId,
      @Body SignBody body);

  @POST("/1.0/payments/{payment_id}/receipt")
  SimpleStandardResponse<SimpleResponse> receipt(@Path("payment_id") String paymentId,
      @Body ReceiptBody body);

  @POST("/1.0/payments/{payment_id}/itemization-photo")
  SimpleStandardResponse<SimpleResponse> itemizationPhoto(@Path("payment_id") String paymentId,
      @Body ItemizationPhotoBody body);

  /** A payment the server recorded: its id, and the number its receipt shows. */
  class PaymentResponse extends SimpleResponse {
    public final String payment_id;
    public final String receipt_number;

    public PaymentResponse(boolean success, String payment_id, String receipt_number) {
      super(success);
      this.payment_id = payment_id;
      this.receipt_number = receipt_number;
    }
  }

  /** The amount paid in cash, from what the buyer tendered; the key makes retries one payment. */
  class CashBody {
    public final String unique_key;
    public final Money amount;
    public final Money tendered;

    public CashBody(String unique_key, Money amount, Money tendered) {
      this.unique_key = unique_key;
      this.amount = amount;
      this.tendered = tendered;
    }
  }

  /** The amount paid in a tender of the seller's own kind, with the seller's note. */
  class OtherTenderBody {
    public final String unique_key;
    public final Money amount;
    public final String tender_name;
    public final String note;

    public OtherTenderBody(String unique_key, Money amount, String tender_name, String note) {
      this.unique_key = unique_key;
      this.amount = amount;
      this.tender_name = tender_name;
      this.note = note;
    }
  }

  /** Captures a card authorization, with the tip the buyer added (may be null). */
  class CaptureBody {
    public final String authorization_id;
    public final Money tip;

    public CaptureBody(String authorization_id, Money tip) {
      this.authorization_id = authorization_id;
      this.tip = tip;
    }
  }

  /** Voids a card authorization not captured. */
  class CancelBody {
    public final String authorization_id;
    public final String reason;

    public CancelBody(String authorization_id, String reason) {
      this.authorization_id = authorization_id;
      this.reason = reason;
    }
  }

  class ItemizeBody {
    public final List<Itemization> itemizations;

    public ItemizeBody(List<Itemization> itemizations) {
      this.itemizations = itemizations;
    }
  }

  /** The buyer's signature, as the points of its strokes. */
  class SignBody {
    public final String signature;

    public SignBody(String signature) {
      this.signature = signature;
    }
  }

  /**
   * Where the receipt goes: an email address or phone number, or one the server keeps for the
   * buyer by its id; or none, the buyer having declined it.
   */
  class ReceiptBody {
    public final String email;
    public final String email_id;
    public final String phone;
    public final String phone_id;
    public final boolean declined;

    public ReceiptBody(String email, String email_id, String phone, String phone_id,
        boolean declined) {
      this.email = email;
      this.email_id = email_id;
      this.phone = phone;
      this.phone_id = phone_id;
      this.declined = declined;
    }
  }

  /** A photo of an item of the payment, a JPEG. */
  class ItemizationPhotoBody {
    public final String itemization_id;
    public final byte[] jpeg;

    public ItemizationPhotoBody(String itemization_id, byte[] jpeg) {
      this.itemization_id = itemization_id;
      this.jpeg = jpeg;
    }
  }
}
