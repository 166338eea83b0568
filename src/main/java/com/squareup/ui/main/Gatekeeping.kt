package com.squareup.ui.main

import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** Tells the [Gatekeeper]s to look again at whether their gates are open. */
@SingleIn(ActivityScope::class)
class Gatekeeping @Inject constructor() {
  private val updates = MutableSharedFlow<UpdateGatekeepers>(extraBufferCapacity = 1)

  val onUpdateGatekeepers: Flow<UpdateGatekeepers> = updates

  fun updateGatekeepers() {
    updates.tryEmit(UpdateGatekeepers)
  }

  object UpdateGatekeepers
}
