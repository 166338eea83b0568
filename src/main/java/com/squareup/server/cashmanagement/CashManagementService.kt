/*
 * Declares Retrofit POST endpoints that create, fetch, update, end, close and email cash drawer
 * shifts, and each one sends a proto body with the X-Square-Gzip header. Five of the six calls
 * wrap their reply in CashManagementStandardResponse, which judges success from the status field
 * of the concrete response type. getDrawerHistory instead returns an AcceptedResponse holding an
 * Optional, so no status check applies to it here.
 */
package com.squareup.server.cashmanagement

import com.squareup.protos.client.cashdrawers.CloseCashDrawerShiftRequest
import com.squareup.protos.client.cashdrawers.CloseCashDrawerShiftResponse
import com.squareup.protos.client.cashdrawers.CreateCashDrawerShiftRequest
import com.squareup.protos.client.cashdrawers.CreateCashDrawerShiftResponse
import com.squareup.protos.client.cashdrawers.EmailCashDrawerShiftReportRequest
import com.squareup.protos.client.cashdrawers.EmailCashDrawerShiftReportResponse
import com.squareup.protos.client.cashdrawers.EndCashDrawerShiftRequest
import com.squareup.protos.client.cashdrawers.EndCashDrawerShiftResponse
import com.squareup.protos.client.cashdrawers.GetCashDrawerShiftsRequest
import com.squareup.protos.client.cashdrawers.GetCashDrawerShiftsResponse
import com.squareup.protos.client.cashdrawers.UpdateCashDrawerShiftRequest
import com.squareup.protos.client.cashdrawers.UpdateCashDrawerShiftResponse
import com.squareup.server.AcceptedResponse
import com.squareup.server.StandardResponse
import com.squareup.util.Optional
import com.squareup.wire.Message
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface CashManagementService {

  // region CashDrawer.
  @POST("/1.0/cashdrawers/create")
  @Headers("X-Square-Gzip: true")
  fun createDrawer(
    @Body request: CreateCashDrawerShiftRequest
  ): CashManagementStandardResponse<CreateCashDrawerShiftResponse>

  /**
   * Unlike its neighbours, this reply does not pass through CashManagementStandardResponse, so a
   * GetCashDrawerShiftsResponse never reaches the status switch below.
   */
  @POST("/1.0/cashdrawers/get")
  @Headers("X-Square-Gzip: true")
  fun getDrawerHistory(@Body request: GetCashDrawerShiftsRequest): AcceptedResponse<Optional<GetCashDrawerShiftsResponse>>

  @POST("/1.0/cashdrawers/update")
  @Headers("X-Square-Gzip: true")
  fun updateDrawer(
    @Body request: UpdateCashDrawerShiftRequest
  ): CashManagementStandardResponse<UpdateCashDrawerShiftResponse>

  @POST("/1.0/cashdrawers/end")
  @Headers("X-Square-Gzip: true")
  fun endDrawer(
    @Body request: EndCashDrawerShiftRequest
  ): CashManagementStandardResponse<EndCashDrawerShiftResponse>

  @POST("/1.0/cashdrawers/close")
  @Headers("X-Square-Gzip: true")
  fun closeDrawer(
    @Body request: CloseCashDrawerShiftRequest
  ): CashManagementStandardResponse<CloseCashDrawerShiftResponse>

  @POST("/1.0/cashdrawers/email")
  @Headers("X-Square-Gzip: true")
  fun emailDrawer(
    @Body request: EmailCashDrawerShiftReportRequest
  ): CashManagementStandardResponse<EmailCashDrawerShiftReportResponse>
  // endregion

  class CashManagementStandardResponse<T : Message<T, *>>(factory: Factory<T>) :
    StandardResponse<T>(factory) {
    // Dispatches on the runtime type of the reply, and each listed type counts as successful only
    // when its status equals that type's success value. For example, an
    // UpdateCashDrawerShiftResponse with status UPDATED returns true, and any other status returns
    // false.
    @Suppress("ComplexMethod")
    override fun isSuccessful(response: T): Boolean {
      // Any Message type without a branch, such as GetCashDrawerShiftsResponse, throws
      // NotImplementedError instead of returning false, so another endpoint using this wrapper
      // needs its own branch here.
      return when (response) {
        is CreateCashDrawerShiftResponse ->
          response.status == CreateCashDrawerShiftResponse.Status.CREATED
        is UpdateCashDrawerShiftResponse ->
          response.status == UpdateCashDrawerShiftResponse.Status.UPDATED
        is EndCashDrawerShiftResponse ->
          response.status == EndCashDrawerShiftResponse.Status.ENDED
        is CloseCashDrawerShiftResponse ->
          response.status == CloseCashDrawerShiftResponse.Status.CLOSED
        is EmailCashDrawerShiftReportResponse ->
          response.status == EmailCashDrawerShiftReportResponse.Status.OK
        else -> throw NotImplementedError("Missing implementation for $response.")
      }
    }
  }

}
