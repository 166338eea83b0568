package com.squareup.orderentry

import android.content.Context

/** Makes the switch-employees tooltip for the order entry screen's [Context]. */
interface SwitchEmployeesEducationPopupFactory {
  fun create(context: Context): SwitchEmployeesEducationPopup
}
