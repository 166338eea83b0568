/*
 * Queued task that cancels a bill on the server. The request is built once in the constructor and
 * stored on the task. When run, it is sent through BillCreationService, the reply is logged to the
 * transaction ledger, and the reply becomes a SimpleResponse.
 */
package com.squareup.queue.bills;

import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.CancelBillRequest;
import com.squareup.queue.CancelTask;
import com.squareup.queue.TransactionRetrofit2Task;
import com.squareup.queue.TransactionTasksComponent;
import com.squareup.receiving.ReceivedResponse;
import com.squareup.server.SimpleResponse;
import com.squareup.server.bills.BillCreationService;

import io.reactivex.Single;

import javax.inject.Inject;

import shadow.mortar.MortarScope;
import shadow.timber.log.Timber;

public class CancelBill extends TransactionRetrofit2Task<SimpleResponse> implements CancelTask {

  public final CancelBillRequest request;

  public CancelBill(IdPair billIdPair, CancelBillRequest.CancelBillType cancelBillType, String merchantToken) {
    request = new CancelBillRequest.Builder()
        .bill_id_pair(billIdPair)
        .cancel_bill_type(cancelBillType)
        .merchant_token(merchantToken)
        .build();
  }

  /**
   * Set by injectTask through the component; receivedResponse needs both fields present.
   */
  @Inject transient BillCreationService service;
  @Inject transient TransactionLedgerManager transactionLedgerManager;

  @Override
  protected Single<ReceivedResponse<SimpleResponse>>  receivedResponse() {
    return service.cancelBill(request)
        .receivedResponse()
        .map(receivedResponse -> receivedResponse.map(cancelBillResponse -> {
          // The ledger gets every mapped response body, whether or not it was accepted.
          transactionLedgerManager.logCancelBillResponse(cancelBillResponse);
          Timber.tag("CancelBill").d("CancelBillResponse: %s", cancelBillResponse);
          // Success is true only when the received response is Okay.Accepted.
          return new SimpleResponse(receivedResponse instanceof ReceivedResponse.Okay.Accepted);
        }));
  }

  @Override public Object secureCopyWithoutPIIForLogs() {
    // The built request itself is what gets logged.
    return request;
  }

  /**
   * Uses the ledger passed in, not the injected field, so logging works before injection.
   */
  @Override public void logEnqueued(TransactionLedgerManager transactionLedgerManager) {
    transactionLedgerManager.logCancelBillEnqueued(request);
  }

  @Override public void injectTask(TransactionTasksComponent component, MortarScope childScope) {
    component.inject(this);
  }
}
