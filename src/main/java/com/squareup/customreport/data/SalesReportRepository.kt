package com.squareup.customreport.data

import io.reactivex.Single

/** Builds the sales report of a [ReportConfig] from the reporting server. */
interface SalesReportRepository {
  fun salesReport(
    reportConfig: ReportConfig,
    showCategoryRollups: Boolean
  ): Single<Result<SalesReport>>

  sealed class Result<out T> {
    data class Success<out T>(val result: T) : Result<T>()

    /** The report could not be made; [message] says what failed. */
    data class Failure(val message: String) : Result<Nothing>()
  }
}
