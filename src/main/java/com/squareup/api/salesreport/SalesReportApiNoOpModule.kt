package com.squareup.api.salesreport

import dagger.Module
import dagger.Provides

/** For apps without sales reports: grants are not kept, as there is no report to show. */
@Module
object SalesReportApiNoOpModule {
  @Provides fun provideSalesReportDetailLevelHolder(): SalesReportDetailLevelHolder =
    object : SalesReportDetailLevelHolder {
      override fun grantPermissionToPinnedEmployee(employeeToken: String?) = Unit
    }
}
