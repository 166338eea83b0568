package com.squareup.appointmentsapi

import com.squareup.ui.main.RegisterTreeKey
import io.reactivex.Observable

/** What the appointments side tells the point of sale about the business and its staff. */
interface ServicesCustomization {
  fun businessInfo(): Observable<BusinessInfo>

  fun allStaffInfo(): Observable<List<StaffInfo>>

  /** Shows the gap-time education over [scope] where the business uses it. */
  fun maybeShowGapTimeEducation(
    scope: RegisterTreeKey,
    useCardOverSheet: Boolean
  )
}
