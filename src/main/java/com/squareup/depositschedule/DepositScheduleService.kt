/*
 * Retrofit interface for the deposit-settings endpoints: one call fetches the deposit schedule and
 * one stores it, each returning its response wrapped in AcceptedResponse.
 */
package com.squareup.depositschedule

import com.squareup.protos.client.depositsettings.GetDepositScheduleRequest
import com.squareup.protos.client.depositsettings.GetDepositScheduleResponse
import com.squareup.protos.client.depositsettings.SetDepositScheduleRequest
import com.squareup.protos.client.depositsettings.SetDepositScheduleResponse
import com.squareup.server.AcceptedResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface DepositScheduleService {
  /**
   * The read is also a POST, so its request message travels in the body rather than in query
   * parameters.
   */
  @POST("/1.0/deposit-settings/get-deposit-schedule")
  fun getDepositSchedule(@Body request: GetDepositScheduleRequest):
      AcceptedResponse<GetDepositScheduleResponse>

  @POST("/1.0/deposit-settings/set-deposit-schedule")
  fun setDepositSchedule(@Body request: SetDepositScheduleRequest):
      AcceptedResponse<SetDepositScheduleResponse>
}
