/*
 * Retrofit interface that posts an IssueRefundsRequest to the bill refunds endpoint and gets back
 * an IssueRefundsResponse wrapped in a StatusResponse.
 */
package com.squareup.server.payment;

import com.squareup.protos.client.bills.IssueRefundsRequest;
import com.squareup.protos.client.bills.IssueRefundsResponse;
import com.squareup.server.StatusResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

/** Refunds (and exchanges) against a bill. */
public interface BillRefundService {
  @POST("/1.0/bills/issue-refunds")
  StatusResponse<IssueRefundsResponse> issueRefunds(@Body IssueRefundsRequest request);
}
