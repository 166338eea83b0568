/*
 * Declares two Retrofit POST endpoints. Each one takes its protobuf request as the body and
 * returns the server's answer wrapped in AcceptedResponse, so callers must unwrap it.
 */
package com.squareup.customreport.data.service

import com.squareup.protos.beemo.api.v3.reporting.CustomReportRequest
import com.squareup.protos.beemo.api.v3.reporting.CustomReportResponse
import com.squareup.protos.reportconfigs.api.ListReportingGroupConfigRequest
import com.squareup.protos.reportconfigs.api.ListReportingGroupConfigResponse
import com.squareup.server.AcceptedResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** The reporting server: sales grouped as a request asks, and the merchant's reporting groups. */
interface CustomReportService {
  @POST("/v3/reporting/custom-report")
  fun getCustomReport(@Body request: CustomReportRequest): AcceptedResponse<CustomReportResponse>

  /**
   * This path sits under 1.0, while the custom report path sits under v3.
   */
  @POST("/1.0/reportconfigs/list-reporting-group-config")
  fun listReportingGroupConfig(
    @Body request: ListReportingGroupConfigRequest
  ): AcceptedResponse<ListReportingGroupConfigResponse>
}
