package com.squareup.workflow.pos

import com.squareup.workflow.pos.legacy.Screen

/** [layers], or the same layers marked transient when [persistent] is false. */
fun <L> withPersistence(layers: Map<L, Screen<*, *>>, persistent: Boolean): Map<L, Screen<*, *>> =
  layers.withPersistence(persistent)
