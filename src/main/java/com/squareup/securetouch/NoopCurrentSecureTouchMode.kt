package com.squareup.securetouch

import javax.inject.Inject
import shadow.mortar.MortarScope

/** Always the regular keypad; keeps nothing across the scope's life. */
class NoopCurrentSecureTouchMode @Inject constructor() : CurrentSecureTouchMode {
  override val secureTouchMode: SecureTouchMode = SecureTouchMode.Regular

  override fun onEnterScope(scope: MortarScope) = Unit

  override fun onExitScope() = Unit
}
