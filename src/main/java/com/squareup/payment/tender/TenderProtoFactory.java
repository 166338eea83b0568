package com.squareup.payment.tender;

import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.common.Money;

/** Builds the tender protos that bills send to the server. */
public interface TenderProtoFactory {
  /** A tender of the given kind, paying total (tip included), tendered now. */
  Tender createTender(IdPair tenderIdPair, Tender.Type type, Tender.Method method, Money total,
      Money tip);
}
