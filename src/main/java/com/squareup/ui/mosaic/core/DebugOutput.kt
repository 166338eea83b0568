package com.squareup.ui.mosaic.core

/** Where [printTo] writes a tree of [Debuggable]s, one line an item. */
interface DebugOutput {
  fun print(text: String, highlighted: Boolean)

  fun indent()

  fun outdent()
}
