package com.squareup.pauses

import io.reactivex.Observable
import shadow.mortar.MortarScope

/**
 * Hands the activity's pauses and resumes on to the objects registered with it.
 */
interface PauseAndResumeRegistrar {
  /**
   * Tells [listener] of pauses and resumes while [scope] lives; when the activity is running at
   * the time, [listener] is told at once that it resumed.
   */
  fun register(
    scope: MortarScope,
    listener: PausesAndResumes
  )

  /** Whether the activity is running (resumed), now and on each change. */
  fun isRunningState(): Observable<Boolean>
}
