package com.squareup.orderentry

/** Shows the switch-employees tooltip once to each employee. */
interface SwitchEmployeesEducationPresenter {
  /** Shows the tooltip if [shouldBeShown]. */
  fun showIfUnseen()

  fun shouldBeShown(): Boolean

  /** The tooltip's text. */
  fun getMessage(): String
}
