package com.squareup.navigationbar.legacy

import javax.inject.Inject
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/** For apps that leave the system navigation bar as it is. */
class NoopHideNavigationBarScopeRunnerFactory @Inject constructor() : HideNavigationBarScopeRunnerFactory {
  override fun create(name: String): Scoped = object : Scoped {
    override fun onEnterScope(scope: MortarScope) = Unit

    override fun onExitScope() = Unit
  }
}
