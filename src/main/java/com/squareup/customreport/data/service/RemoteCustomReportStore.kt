/*
 * Declares the remote calls for custom reports. One fetches a report for a report type, a
 * start-to-end time window, an optional this-device limit and employee filters. The other lists
 * reporting group configs. Both return a Single of success or failure.
 */
package com.squareup.customreport.data.service

import com.squareup.customreport.data.EmployeeFiltersSelection
import com.squareup.customreport.data.SalesReportType
import com.squareup.protos.beemo.api.v3.reporting.CustomReportResponse
import com.squareup.protos.reportconfigs.api.ListReportingGroupConfigResponse
import com.squareup.receiving.SuccessOrFailure
import io.reactivex.Single
import org.threeten.bp.ZonedDateTime

interface RemoteCustomReportStore {
  fun customReport(
    salesReportType: SalesReportType,
    startDateTime: ZonedDateTime,
    endDateTime: ZonedDateTime,
    thisDeviceOnly: Boolean,
    employeeFiltersSelection: EmployeeFiltersSelection,
  ): Single<SuccessOrFailure<CustomReportResponse>>

  fun listReportingGroupConfig(): Single<SuccessOrFailure<ListReportingGroupConfigResponse>>
}
