package com.squareup.server.payment;

import com.squareup.server.SimpleResponse;

/** The server's answer to an uploaded eGift card theme image. */
public class GiftCardImageUploadResponse extends SimpleResponse {
  public GiftCardImageUploadResponse(boolean success, String title, String message) {
    super(success, title, message);
  }
}
