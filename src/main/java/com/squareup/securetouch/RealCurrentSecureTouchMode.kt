package com.squareup.securetouch

import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject
import shadow.mortar.MortarScope

/**
 * The keypad mode the buyer last chose, kept for the next PIN entry while the scope it is
 * registered in lives (a second PIN try keeps the high contrast keypad); back to regular after.
 */
@SingleIn(ActivityScope::class)
class RealCurrentSecureTouchMode @Inject constructor() : CurrentSecureTouchMode {
  override var secureTouchMode: SecureTouchMode = SecureTouchMode.Regular

  override fun onEnterScope(scope: MortarScope) = Unit

  override fun onExitScope() {
    secureTouchMode = SecureTouchMode.Regular
  }
}
