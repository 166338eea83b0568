/*
 * Builds one report payload for a shift and adds the location and device names to it. It then
 * spools the payload to every enabled receipt station, titled by the payload's header and keyed by
 * the shift's client id.
 */
package com.squareup.cashmanagement

import com.squareup.permissions.Employee
import com.squareup.permissions.EmployeeManagement
import com.squareup.print.PrintSpooler
import com.squareup.print.PrinterStation
import com.squareup.print.PrinterStations
import com.squareup.protos.client.cashdrawers.CashDrawerShift
import com.squareup.util.Res
import javax.inject.Inject

/** Prints the report of a cash drawer shift on each printer station that prints receipts. */
class CashDrawerShiftReportPrintingDispatcher @Inject constructor(
  private val payloadFactory: CashReportPayloadFactory,
  private val employeeManagement: EmployeeManagement,
  private val printerStations: PrinterStations,
  private val printSpooler: PrintSpooler,
  private val res: Res
) {
  fun print(
    shift: CashDrawerShift,
    locationName: String?,
    deviceName: String?,
    extraPermissionsHolder: CashManagementExtraPermissionsHolder
  ) {
    // The closing name comes from the closing employee, or from the ending employee when no
    // closing id is set. Either name is null when its token is null or blank.
    val payload = payloadFactory.buildPayload(
        shift,
        employeeName(shift.opening_employee_id),
        employeeName(shift.closing_employee_id ?: shift.ending_employee_id),
        extraPermissionsHolder
    ).copy(locationName = locationName, deviceName = deviceName)
    // With no enabled receipt station, nothing is queued and no error is raised.
    printerStations.getEnabledStationsFor(PrinterStation.Role.RECEIPTS).forEach { station ->
      printSpooler.enqueueForPrint(station, payload, payload.header.title,
          shift.client_cash_drawer_shift_id)
    }
  }

  /** The employee's short name, or null when the shift was not run by an employee. */
  private fun employeeName(token: String?): String? {
    if (token.isNullOrBlank()) return null
    val employee = employeeManagement.getEmployeeByToken(token)
    // An unknown token yields a null employee, so both name parts go in as null and the token is
    // still passed along with them.
    return Employee.getShortDisplayName(res, employee?.firstName, employee?.lastName, token)
  }
}
