package com.squareup.server

import com.squareup.protos.client.tarkin.ReportDamagedReaderRequest
import com.squareup.protos.client.tarkin.ReportDamagedReaderResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/** Reports a reader that found itself tampered with, sending the server its tamper data. */
interface DamagedReaderService {
  @Headers("Accept: application/x-protobuf")
  @POST("/1.0/tarkin/report-damaged-reader")
  fun send(@Body request: ReportDamagedReaderRequest): AcceptedResponse<ReportDamagedReaderResponse>
}
