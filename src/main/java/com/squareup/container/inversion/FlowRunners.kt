package com.squareup.container.inversion

import shadow.flow.Flow
import shadow.mortar.MortarScope

/** The [FlowRunner] that [withFlowRunner] put in this scope (or an ancestor). */
val MortarScope.flowRunner: FlowRunner
  get() = getFlowRunner()

/** The [Flow] that [withFlowRunner] put in this scope (or an ancestor). */
val MortarScope.flow: Flow
  get() = getFlow()
