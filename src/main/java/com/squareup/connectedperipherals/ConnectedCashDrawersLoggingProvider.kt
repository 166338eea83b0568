/*
 * Reports each cash drawer the tracker lists as available, with an UNKNOWN connection and no
 * manufacturer.
 */
package com.squareup.connectedperipherals

import com.squareup.cashdrawer.CashDrawerTracker
import javax.inject.Inject

/** Used for logging the cash drawers attached now, from [CashDrawerTracker]. */
class ConnectedCashDrawersLoggingProvider @Inject constructor(
  private val cashDrawerTracker: CashDrawerTracker
) : ConnectedPeripheralsLoggingProvider {

  override fun getConnectedPeripherals(): List<ConnectedPeripheralData> =
    cashDrawerTracker.availableCashDrawers().map {
      // The drawer's id and name fill the unique id and model fields.
      ConnectedPeripheralData(
          it.id, DeviceType.CashDrawer.name, it.name, ConnectedPeripheralType.UNKNOWN, null
      )
    }
}
