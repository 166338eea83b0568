package com.squareup.navigationbar.legacy

import shadow.mortar.Scoped

/** Makes what hides the system navigation bar for as long as the scope it is registered in. */
interface HideNavigationBarScopeRunnerFactory {
  fun create(name: String): Scoped
}
