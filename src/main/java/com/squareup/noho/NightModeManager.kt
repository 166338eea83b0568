/*
 * When it enters a Mortar scope, it sets AppCompat's process-wide default night mode to never use
 * night resources; leaving the scope does nothing.
 */
package com.squareup.noho

import androidx.appcompat.app.AppCompatDelegate
import javax.inject.Inject
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

class NightModeManager @Inject constructor() : Scoped {
  override fun onEnterScope(scope: MortarScope) {
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
  }

  override fun onExitScope() {
  }
}
