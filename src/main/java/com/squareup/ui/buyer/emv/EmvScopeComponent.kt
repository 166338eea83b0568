package com.squareup.ui.buyer.emv

/** The component of an [EmvScope]: its runner, which the scope registers. */
interface EmvScopeComponent {
  fun scopeRunner(): EmvScope.Runner
}
