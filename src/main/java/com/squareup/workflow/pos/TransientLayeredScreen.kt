package com.squareup.workflow.pos

import com.squareup.workflow.pos.legacy.Screen

// Read-only map of screens by layer that delegates to [actual].
internal class TransientLayeredScreen<L>(val actual: Map<L, Screen<*, *>>) :
  Map<L, Screen<*, *>> by actual
