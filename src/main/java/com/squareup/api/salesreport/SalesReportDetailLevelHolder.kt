package com.squareup.api.salesreport

/**
 * Holds which level of sales report detail the current employee may see.
 */
interface SalesReportDetailLevelHolder {
  /** The pinned employee with this token has been granted the detailed report. */
  fun grantPermissionToPinnedEmployee(employeeToken: String?)
}
