/*
 * Supplies fixed ServicesCustomization answers: businessInfo emits one BusinessInfo built with
 * false, allStaffInfo emits one empty list, and maybeShowGapTimeEducation does nothing.
 */
package com.squareup.appointmentsapi

import com.squareup.ui.main.RegisterTreeKey
import io.reactivex.Observable
import javax.inject.Inject

class NoServicesCustomization @Inject constructor() : ServicesCustomization {
  override fun businessInfo(): Observable<BusinessInfo> {
    return Observable.just(BusinessInfo(false))
  }

  override fun allStaffInfo(): Observable<List<StaffInfo>> {
    return Observable.just(listOf())
  }

  override fun maybeShowGapTimeEducation(
    scope: RegisterTreeKey,
    useCardOverSheet: Boolean
  ) = Unit
}
