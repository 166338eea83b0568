/*
 * Broadcasts gatekeeper refresh signals: each updateGatekeepers call reaches only the current
 * collectors of onUpdateGatekeepers, and nothing is replayed later.
 */
package com.squareup.gatekeeper

import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

@SingleIn(ActivityScope::class)
class Gatekeeping @Inject constructor() {
  private val updateGatekeepersRelay = MutableSharedFlow<UpdateGatekeepers>(
      replay = 0,
      extraBufferCapacity = 1
  )

  val onUpdateGatekeepers: Flow<UpdateGatekeepers> = updateGatekeepersRelay

  object UpdateGatekeepers

  fun updateGatekeepers() {
    // tryEmit never suspends, and with no collectors the signal is dropped.
    updateGatekeepersRelay.tryEmit(UpdateGatekeepers)
  }
}
