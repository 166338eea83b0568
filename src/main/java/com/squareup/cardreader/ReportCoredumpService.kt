package com.squareup.cardreader

import com.squareup.protos.client.tarkin.ReportCoredumpRequest
import com.squareup.server.SimpleResponse
import com.squareup.server.SimpleStandardResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** Uploads a reader's core dump; the server says whether it took it. */
interface ReportCoredumpService {
  @POST("/1.0/tarkin/report-coredump")
  fun send(@Body request: ReportCoredumpRequest): SimpleStandardResponse<SimpleResponse>
}
