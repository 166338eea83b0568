package com.squareup.container

import shadow.mortar.MortarScope

/** A key that puts things into its scope once the scope is built. */
interface RegistersInScope {
  fun register(scope: MortarScope)
}
