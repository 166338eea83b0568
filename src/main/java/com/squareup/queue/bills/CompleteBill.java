/*
 * Capture task that completes an authorised bill. Before the call, it clears any dangling auth
 * recorded for this same bill. It then sends the stored request with the optional API client id,
 * logs the reply to the transaction ledger, and reports success only for an accepted reply. The
 * request, service, dangling-auth store and client id come from AbstractCompleteBillTask.
 */
package com.squareup.queue.bills;

import com.squareup.logging.RemoteLog;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.CompleteBillRequest;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.common.Money;
import com.squareup.queue.CaptureTask;
import com.squareup.queue.TransactionTasksComponent;
import com.squareup.receiving.ReceivedResponse;
import com.squareup.server.SimpleResponse;
import com.squareup.server.bills.ApiClientId;
import com.squareup.server.payment.AdjustmentMessage;
import com.squareup.server.payment.ItemizationMessage;

import io.reactivex.Single;

import java.util.List;

import shadow.mortar.MortarScope;
import shadow.timber.log.Timber;

public class CompleteBill extends AbstractCompleteBillTask implements CaptureTask {

  public CompleteBill(
      CompleteBillRequest request,
      List<ItemizationMessage> itemizations,
      List<AdjustmentMessage> adjustments,
      List<Tender> tenders,
      String transactionId,
      String token,
      Money totalMoney) {
    super(request, itemizations, adjustments, tenders, transactionId, token, totalMoney);
  }

  @Override protected Single<ReceivedResponse<SimpleResponse>> receivedResponse() {
    // Runs each time the response stream is built, before the completion request is sent.
    clearDanglingAuthForThisBill();
    return service.completeBill(request, ApiClientId.clientIdOrNull(clientId))
        .receivedResponse()
        .map(receivedResponse -> receivedResponse.map(completeBillResponse -> {
          transactionLedgerManager.logCompleteBillResponse(completeBillResponse);
          Timber.tag("CompleteBill").d("CompleteBillResponse: %s", completeBillResponse.toString());
          return new SimpleResponse(receivedResponse instanceof ReceivedResponse.Okay.Accepted);
        }));
  }

  void clearDanglingAuthForThisBill() {
    IdPair dangling = danglingAuth.getDanglingAuthBillId();
    if (dangling != null) {
      // Bills are matched by client id, so a dangling auth for a different bill is left untouched.
      if (request.bill_id_pair.client_id.equals(dangling.client_id)) {
        try {
          // The clear comes first and the warning follows. A failed clear is only logged, so
          // completion still goes ahead.
          danglingAuth.clearLastAuth();
          RemoteLog.w(new IllegalStateException("Found danglingAuth for a bill that is already enqueued"));
        } catch (Exception e) {
          RemoteLog.w(e, "Found danglingAuth for a bill that is already enqueued, but couldn't clear it");
        }
      }
    }
  }

  @Override public String getAuthorizationId() {
    // The authorization id is the bill's server id from the request.
    return request.bill_id_pair.server_id;
  }

  @Override public Object secureCopyWithoutPIIForLogs() {
    return request.toString();
  }

  @Override public void injectTask(TransactionTasksComponent component, MortarScope childScope) {
    component.inject(this);
  }
}
