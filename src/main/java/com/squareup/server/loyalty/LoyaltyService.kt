/*
 * Retrofit interface over the loyalty RPCs, created by the authenticated ServiceCreator in
 * LoyaltyServiceCommonModule. Each method posts one proto request to a path under
 * /services/squareup.client.loyalty.LoyaltyService/ that ends in the RPC name. The leading slash
 * makes Retrofit resolve the path from the base URL's host root, not under its path. Every answer
 * is a StatusResponse of the matching proto response.
 */
package com.squareup.server.loyalty

import com.squareup.protos.client.loyalty.AccumulateLoyaltyStatusRequest
import com.squareup.protos.client.loyalty.AccumulateLoyaltyStatusResponse
import com.squareup.protos.client.loyalty.AdjustPunchesRequest
import com.squareup.protos.client.loyalty.AdjustPunchesResponse
import com.squareup.protos.client.loyalty.BatchGetLoyaltyAccountsRequest
import com.squareup.protos.client.loyalty.BatchGetLoyaltyAccountsResponse
import com.squareup.protos.client.loyalty.CreateLoyaltyAccountRequest
import com.squareup.protos.client.loyalty.CreateLoyaltyAccountResponse
import com.squareup.protos.client.loyalty.DeleteLoyaltyAccountRequest
import com.squareup.protos.client.loyalty.DeleteLoyaltyAccountResponse
import com.squareup.protos.client.loyalty.GetExpiringPointsStatusRequest
import com.squareup.protos.client.loyalty.GetExpiringPointsStatusResponse
import com.squareup.protos.client.loyalty.GetLoyaltyAccountFromMappingRequest
import com.squareup.protos.client.loyalty.GetLoyaltyAccountFromMappingResponse
import com.squareup.protos.client.loyalty.GetLoyaltyReportRequest
import com.squareup.protos.client.loyalty.GetLoyaltyReportResponse
import com.squareup.protos.client.loyalty.GetLoyaltyStatusForContactRequest
import com.squareup.protos.client.loyalty.GetLoyaltyStatusForContactResponse
import com.squareup.protos.client.loyalty.RecordMissedLoyaltyOpportunityRequest
import com.squareup.protos.client.loyalty.RecordMissedLoyaltyOpportunityResponse
import com.squareup.protos.client.loyalty.RedeemPointsRequest
import com.squareup.protos.client.loyalty.RedeemPointsResponse
import com.squareup.protos.client.loyalty.ReturnRewardRequest
import com.squareup.protos.client.loyalty.ReturnRewardResponse
import com.squareup.protos.client.loyalty.TransferLoyaltyAccountRequest
import com.squareup.protos.client.loyalty.TransferLoyaltyAccountResponse
import com.squareup.protos.client.loyalty.UpdateLoyaltyAccountMappingRequest
import com.squareup.protos.client.loyalty.UpdateLoyaltyAccountMappingResponse
import com.squareup.protos.client.loyalty.VoidCouponsRequest
import com.squareup.protos.client.loyalty.VoidCouponsResponse
import com.squareup.server.StatusResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The loyalty service: buyers' loyalty accounts and their points, rewards and reports. Each call
 * succeeds when its response's status says so.
 */
interface LoyaltyService {
  /**
   * The request type, the response type and the path segment all carry AdjustPunches; a new RPC
   * added here follows the same three-way match.
   */
  @POST("/services/squareup.client.loyalty.LoyaltyService/AdjustPunches")
  fun adjustPunches(@Body request: AdjustPunchesRequest): StatusResponse<AdjustPunchesResponse>

  /**
   * Has its own request, response and path, separate from getLoyaltyStatusForContact, so neither
   * call can stand in for the other.
   */
  @POST("/services/squareup.client.loyalty.LoyaltyService/AccumulateLoyaltyStatus")
  fun accumulateLoyaltyStatus(@Body request: AccumulateLoyaltyStatusRequest): StatusResponse<AccumulateLoyaltyStatusResponse>

  /**
   * Points go to RedeemPoints, while returnReward below goes to a separate RPC with its own types.
   */
  @POST("/services/squareup.client.loyalty.LoyaltyService/RedeemPoints")
  fun redeemPoints(@Body request: RedeemPointsRequest): StatusResponse<RedeemPointsResponse>

  /**
   * The reply is a ReturnRewardResponse wrapped in StatusResponse, never the bare proto.
   */
  @POST("/services/squareup.client.loyalty.LoyaltyService/ReturnReward")
  fun returnReward(@Body request: ReturnRewardRequest): StatusResponse<ReturnRewardResponse>

  /**
   * The only call here named as a batch; like the others, it sends one request object and gets one
   * response.
   */
  @POST("/services/squareup.client.loyalty.LoyaltyService/BatchGetLoyaltyAccounts")
  fun batchGetLoyaltyAccounts(@Body request: BatchGetLoyaltyAccountsRequest): StatusResponse<BatchGetLoyaltyAccountsResponse>

  /**
   * Reads an account by mapping; updateLoyaltyAccountMapping below changes mappings through a
   * different RPC.
   */
  @POST("/services/squareup.client.loyalty.LoyaltyService/GetLoyaltyAccountFromMapping")
  fun getLoyaltyAccountFromMapping(@Body request: GetLoyaltyAccountFromMappingRequest): StatusResponse<GetLoyaltyAccountFromMappingResponse>

  /**
   * Deletion is still an HTTP POST with a body, not an HTTP DELETE.
   */
  @POST("/services/squareup.client.loyalty.LoyaltyService/DeleteLoyaltyAccount")
  fun deleteLoyaltyAccount(@Body request: DeleteLoyaltyAccountRequest): StatusResponse<DeleteLoyaltyAccountResponse>

  /**
   * Pairs with getLoyaltyAccountFromMapping: that call reads by mapping, and this one posts the
   * update.
   */
  @POST("/services/squareup.client.loyalty.LoyaltyService/UpdateLoyaltyAccountMapping")
  fun updateLoyaltyAccountMapping(@Body request: UpdateLoyaltyAccountMappingRequest): StatusResponse<UpdateLoyaltyAccountMappingResponse>

  /**
   * Creation is a POST like the rest; the created account, if there is one, comes back inside the
   * wrapped response.
   */
  @POST("/services/squareup.client.loyalty.LoyaltyService/CreateLoyaltyAccount")
  fun createLoyaltyAccount(@Body request: CreateLoyaltyAccountRequest): StatusResponse<CreateLoyaltyAccountResponse>

  /**
   * Takes its own request type, separate from the accumulate call's request.
   */
  @POST("/services/squareup.client.loyalty.LoyaltyService/GetLoyaltyStatusForContact")
  fun getLoyaltyStatusForContact(@Body request: GetLoyaltyStatusForContactRequest): StatusResponse<GetLoyaltyStatusForContactResponse>

  /**
   * Voids coupons through the loyalty service's own RPC; CouponsService only offers lookup.
   */
  @POST("/services/squareup.client.loyalty.LoyaltyService/VoidCoupons")
  fun voidCoupons(@Body request: VoidCouponsRequest): StatusResponse<VoidCouponsResponse>

  /**
   * The response is wrapped in StatusResponse the same way as every other call here.
   */
  @POST("/services/squareup.client.loyalty.LoyaltyService/RecordMissedLoyaltyOpportunity")
  fun recordMissedLoyaltyOpportunity(@Body request: RecordMissedLoyaltyOpportunityRequest): StatusResponse<RecordMissedLoyaltyOpportunityResponse>

  /**
   * The Kotlin name drops Status, but the path and the types keep GetExpiringPointsStatus; the
   * path decides what the server runs.
   */
  @POST("/services/squareup.client.loyalty.LoyaltyService/GetExpiringPointsStatus")
  fun getExpiringPoints(@Body request: GetExpiringPointsStatusRequest): StatusResponse<GetExpiringPointsStatusResponse>

  /**
   * Whatever the transfer moves is carried in the request's fields; the path only names the RPC.
   */
  @POST("/services/squareup.client.loyalty.LoyaltyService/TransferLoyaltyAccount")
  fun transferLoyaltyAccount(@Body request: TransferLoyaltyAccountRequest): StatusResponse<TransferLoyaltyAccountResponse>

  /**
   * The order of the methods has no effect, because Retrofit builds each call from its own
   * annotations.
   */
  @POST("/services/squareup.client.loyalty.LoyaltyService/GetLoyaltyReport")
  fun getLoyaltyReport(@Body request: GetLoyaltyReportRequest): StatusResponse<GetLoyaltyReportResponse>
}
