package com.squareup.ticketprintsettings

import io.reactivex.Observable

/** Whether order tickets are numbered one after the other as they print. */
interface OrderTicketAutoNumberingSetting {
  val isEnabled: Boolean

  /** The device's own choice, then each change of it. */
  fun isEnabledLocalObservable(): Observable<Boolean>

  /** Stores the device's own choice. */
  fun setLocally(isEnabled: Boolean)
}
