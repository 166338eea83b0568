/*
 * Builds the bill's tender proto from the ids, type, method and amounts it is given. It stamps the
 * current time as the moment the tender was taken and attaches the peripherals connected at that
 * moment.
 */
package com.squareup.payment.tender;

import com.squareup.connectedperipherals.ConnectedPeripheralsLogger;
import com.squareup.protos.client.ISO8601Date;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.common.Money;
import com.squareup.util.Times;
import javax.inject.Inject;

/** Tender protos that carry the devices connected when the tender was taken. */
public class DefaultTenderProtoFactory implements TenderProtoFactory {
  private final ConnectedPeripheralsLogger connectedPeripheralsLogger;

  @Inject public DefaultTenderProtoFactory(ConnectedPeripheralsLogger connectedPeripheralsLogger) {
    this.connectedPeripheralsLogger = connectedPeripheralsLogger;
  }

  @Override public Tender createTender(IdPair tenderIdPair, Tender.Type type, Tender.Method method,
      Money total, Money tip) {
    // The timestamp and peripheral snapshot are taken at each call, so two calls for the same
    // tender give protos that can differ in both.
    return new Tender.Builder()
        .tender_id_pair(tenderIdPair)
        .type(type)
        .method(method)
        .amounts(new Tender.Amounts.Builder().total_money(total).tip_money(tip).build())
        .tendered_at(new ISO8601Date.Builder().date_string(Times.nowAsIso8601()).build())
        .peripheral_metadata(connectedPeripheralsLogger.getPeripheralMetaData())
        .build();
  }
}
