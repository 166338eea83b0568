/*
 * Builds a new switch-employees tooltip on each call, reading the presenter's message at that
 * moment.
 */
package com.squareup.orderentry

import android.content.Context
import com.squareup.util.Device
import javax.inject.Inject

class RealSwitchEmployeesEducationPopupFactory @Inject constructor(
  private val device: Device,
  private val presenter: SwitchEmployeesEducationPresenter
) : SwitchEmployeesEducationPopupFactory {
  override fun create(context: Context): SwitchEmployeesEducationPopup =
    SwitchEmployeesEducationPopup(context, device, presenter.getMessage())
}
