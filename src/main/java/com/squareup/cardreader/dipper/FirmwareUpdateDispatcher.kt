package com.squareup.cardreader.dipper

import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import javax.inject.Inject

/** The screens that follow readers' firmware updates, told of each step by the reader code. */
@SingleIn(AppScope::class)
class FirmwareUpdateDispatcher @Inject constructor(
  @Main private val threadEnforcer: ThreadEnforcer
) {
  private val registered = LinkedHashSet<FirmwareUpdateListener>()

  /** The listeners now, in the order they came; safe to iterate while they come and go. */
  val listeners: Collection<FirmwareUpdateListener>
    get() = registered.toList()

  fun addFirmwareUpdateListener(listener: FirmwareUpdateListener) {
    threadEnforcer.confine()
    registered.add(listener)
  }

  fun removeFirmwareUpdateListener(listener: FirmwareUpdateListener) {
    threadEnforcer.confine()
    registered.remove(listener)
  }
}
