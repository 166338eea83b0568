/*
 * Builds reporting requests from a report type, a time window, a device choice and an employee
 * choice, and sends them through the injected CustomReportService. The service reply is passed
 * through successOrFailure(). customReport hands its arguments to createRequest, which fills the
 * request parameters and attaches the list produced by filters. listReportingGroupConfig is
 * independent and asks for configs grouped by item category. The constructor-injected tokens and
 * providers are read on every call, and nothing is kept between calls.
 */
package com.squareup.customreport.data

import com.squareup.customreport.data.service.CustomReportService
import com.squareup.customreport.data.service.RemoteCustomReportStore
import com.squareup.deviceid.DeviceIdProvider
import com.squareup.protos.beemo.api.v2.reporting.RequestParams
import com.squareup.protos.beemo.api.v3.reporting.CustomReportRequest
import com.squareup.protos.beemo.api.v3.reporting.CustomReportResponse
import com.squareup.protos.beemo.api.v3.reporting.Filter
import com.squareup.protos.beemo.api.v3.reporting.GroupByType
import com.squareup.protos.beemo.api.v3.reporting.GroupByValue
import com.squareup.protos.beemo.api.v3.reporting.GroupingType
import com.squareup.protos.beemo.translation_types.NameOrTranslationType
import com.squareup.protos.beemo.translation_types.TranslationType
import com.squareup.protos.reportconfigs.api.ListReportingGroupConfigRequest
import com.squareup.protos.reportconfigs.api.ListReportingGroupConfigResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.time.CurrentTimeZone
import com.squareup.user.MerchantToken
import com.squareup.user.UserToken
import com.squareup.util.threeten.toProtoDateTime
import io.reactivex.Single
import javax.inject.Inject
import org.threeten.bp.ZonedDateTime

/**
 * Fetches custom report data through a [CustomReportService].
 */
class RealRemoteCustomReportStore
/**
 * The user token is sent as the only subunit merchant token, and the merchant token fills the
 * merchant fields of both requests.
 */
@Inject constructor(
  @param:UserToken private val userToken: String,
  @param:MerchantToken private val merchantToken: String,
  private val deviceIdProvider: DeviceIdProvider,
  private val currentTimeZone: CurrentTimeZone,
  private val customReportService: CustomReportService
) : RemoteCustomReportStore {

  override fun customReport(
    salesReportType: SalesReportType,
    startDateTime: ZonedDateTime,
    endDateTime: ZonedDateTime,
    thisDeviceOnly: Boolean,
    employeeFiltersSelection: EmployeeFiltersSelection
  ): Single<SuccessOrFailure<CustomReportResponse>> {

    val request =
      createRequest(
          salesReportType,
          startDateTime,
          endDateTime,
          thisDeviceOnly,
          employeeFiltersSelection)
    // The service call's Single goes through the successOrFailure() extension, so callers receive
    // SuccessOrFailure<CustomReportResponse>.
    return customReportService.getCustomReport(request).successOrFailure()
  }

  override fun listReportingGroupConfig(): Single<SuccessOrFailure<ListReportingGroupConfigResponse>> {
    // The filter asks only for configs whose group-by type is ITEM_CATEGORY for this merchant.
    val request = ListReportingGroupConfigRequest(
        merchantToken,
        ListReportingGroupConfigRequest.Filter.Builder().group_by_type(GroupByType.ITEM_CATEGORY).build()
    )
    return customReportService.listReportingGroupConfig(request).successOrFailure()
  }

  private fun createRequest(
    salesReportType: SalesReportType,
    startDateTime: ZonedDateTime,
    endDateTime: ZonedDateTime,
    thisDeviceOnly: Boolean,
    employeeFiltersSelection: EmployeeFiltersSelection
  ): CustomReportRequest {

    // tz_name comes from currentTimeZone and not from the zones carried by startDateTime or
    // endDateTime, so the two sources can differ.
    val params = RequestParams.Builder()
        .merchant_token(merchantToken)
        .subunit_merchant_token(listOf(userToken))
        .begin_time(startDateTime.toProtoDateTime())
        .end_time(endDateTime.toProtoDateTime())
        .tz_name(currentTimeZone.zoneId().id)
        .build()

    // The grouping types come straight from salesReportType, so the report type alone decides how
    // results are grouped.
    return CustomReportRequest.Builder()
        .request_params(params)
        .grouping_type(salesReportType.groupingTypes)
        .filter(filters(thisDeviceOnly, employeeFiltersSelection))
        .build()
  }

  private fun filters(
    thisDeviceOnly: Boolean,
    employeeFiltersSelection: EmployeeFiltersSelection
  ): List<Filter> {
    // If the device is not restricted and the selection is not SomeEmployeesSelection, this list
    // stays empty and the request has no filters.
    val filters = mutableListOf<Filter>()

    if (thisDeviceOnly) {
      // The device id is read from deviceIdProvider each time, so the filter names the device
      // making the call.
      val filter =
        Filter.Builder()
            .grouping_type(GroupingType.Builder().group_by_type(GroupByType.DEVICE_TOKEN).build())
            .group_by_value(
                listOf(
                    GroupByValue.Builder()
                        .device(
                            GroupByValue.Device.Builder()
                                .device_token(deviceIdProvider.deviceId.id)
                                .build()
                        )
                        .build()
                )
            )
            .build()
      filters.add(filter)
    }

    // Any other employee selection adds no employee filter.
    if (employeeFiltersSelection is EmployeeFiltersSelection.SomeEmployeesSelection) {

      // Each selected employee filter becomes one GroupByValue, in the order of toList(). For
      // example, one unattributed filter plus two single-employee filters give three values inside
      // one EMPLOYEE filter.
      val groupByValues =
        employeeFiltersSelection.employeeFilters.toList()
            .map { employeeFilter ->
              GroupByValue.Builder()
                  .employee(
                      when (employeeFilter) {
                        is EmployeeFilter.UnattributedEmployeeFilter -> {
                          // Unattributed sales carry no employee token, so they are matched by the
                          // NO_EMPLOYEE translation type instead.
                          GroupByValue.Employee.Builder()
                              .name_or_translation_type(
                                  NameOrTranslationType.Builder()
                                      .translation_type(TranslationType.NO_EMPLOYEE)
                                      .build()
                              )
                        }
                        is EmployeeFilter.SingleEmployeeFilter -> {
                          GroupByValue.Employee.Builder()
                              .employee_token(employeeFilter.employeeToken)
                        }
                      }.build()
                  ).build()
            }

      val filter =
        Filter.Builder()
            .grouping_type(GroupingType.Builder().group_by_type(GroupByType.EMPLOYEE).build())
            .group_by_value(groupByValues)
            .build()
      filters.add(filter)
    }

    // With both choices set, the list holds two filters: the device filter first, then the
    // employee filter.
    return filters.toList()
  }
}
