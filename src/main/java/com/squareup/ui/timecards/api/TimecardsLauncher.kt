/*
 * Declares timecard navigation entry points plus two queries: which screens skip passcode
 * verification, and a stream of clock-in/out visibility.
 */
package com.squareup.ui.timecards.api

import com.squareup.container.ContainerTreeKey
import io.reactivex.Observable

interface TimecardsLauncher {
  fun showClockInOrContinueScreenFromHome()
  fun isExemptFromEmployeePasscodeVerification(screen: ContainerTreeKey): Boolean
  fun showTimecardsLoadingScreenFromHome()
  fun showClockInOutFromPasscode()

  fun showClockInOut()

  fun isClockInOutScreenVisible(): Observable<Boolean>
}
