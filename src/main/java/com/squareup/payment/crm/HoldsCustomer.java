package com.squareup.payment.crm;

import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.rolodex.Contact;
import io.reactivex.Observable;
import java.util.List;
import kotlin.Unit;

/** A sale that a customer can be attached to, with the customer's summary and cards on file. */
public interface HoldsCustomer {
  boolean hasCustomer();

  void setCustomer(
      Contact customerContact,
      Cart.FeatureDetails.BuyerInfo customerSummary,
      List<Cart.FeatureDetails.InstrumentDetails> customerInstruments);

  String getCustomerId();

  Contact getCustomerContact();

  Cart.FeatureDetails.BuyerInfo getCustomerSummary();

  List<Cart.FeatureDetails.InstrumentDetails> getCustomerInstrumentDetails();

  /** Emits each time the customer is set. */
  Observable<Unit> onCustomerChanged();
}
