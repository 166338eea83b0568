package com.squareup.comms;

import com.squareup.comms.protos.seller.AbortSecureSession;
import com.squareup.comms.protos.seller.BlockingCartDiff;
import com.squareup.comms.protos.seller.BranCartBannerStatus;
import com.squareup.comms.protos.seller.DisplayCart;
import com.squareup.comms.protos.seller.DisplayPushPaymentPrompt;
import com.squareup.comms.protos.seller.PromptForPayment;
import com.squareup.comms.protos.seller.SellerDevice;
import com.squareup.comms.protos.seller.SendMessageToReader;

/**
 * The buyer display's side of the X2 bus: one method for each message the seller sends it, in
 * alphabetical order of the message name, as in {@link Hodor}.
 */
public interface Bran {
  void abortSecureSession(AbortSecureSession abortSecureSession);

  void blockingCartDiff(BlockingCartDiff blockingCartDiff);

  void branCartBannerStatus(BranCartBannerStatus branCartBannerStatus);

  void displayCart(DisplayCart displayCart);

  void displayPushPaymentPrompt(DisplayPushPaymentPrompt displayPushPaymentPrompt);

  void promptForPayment(PromptForPayment promptForPayment);

  void sellerDevice(SellerDevice sellerDevice);

  void sendMessageToReader(SendMessageToReader sendMessageToReader);
}
