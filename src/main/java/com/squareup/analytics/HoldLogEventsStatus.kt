/*
 * Holds an app-scoped boolean, false at start, saying whether log uploads should be held for
 * debugging; callers set it and readers observe it as a read-only StateFlow.
 */
package com.squareup.analytics

import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@SingleIn(AppScope::class)
class HoldLogEventsStatus @Inject constructor() {
  /**
   * StateFlow skips equal values, so repeated holds emit no extra update.
   */
  private val _holdLogEventsStatus: MutableStateFlow<Boolean> = MutableStateFlow(value = false)
  val holdLogEventsForDebuggingStatus: StateFlow<Boolean> = _holdLogEventsStatus.asStateFlow()

  // Holds or resumes uploading for debugging.
  fun setHoldLogEventsStatus(shouldHold: Boolean) {
    _holdLogEventsStatus.value = shouldHold
  }
}
