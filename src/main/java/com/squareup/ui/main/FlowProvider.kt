package com.squareup.ui.main

import shadow.flow.Flow

/** A container that holds the [Flow] of its screens while its activity is up (null otherwise). */
interface FlowProvider {
  val flow: Flow?
}
