package com.squareup.ui.mosaic.core

import android.content.Context

/**
 * Checks that this object and the structure under it are healthy, throwing
 * a [ModelCheckException] for the first failing item.
 */
fun Debuggable.checkTree() {
  // Depth-first: a node is checked before its children, and the first failure ends the walk.
  fun check(item: Debuggable) {
    item.check()?.let {
      // this is the root being checked, and item is the failing node.
      throw ModelCheckException(this, item, it)
    }
    item.forDebuggableChildren { check(it) }
  }
  check(this)
}

/**
 * Prints this debuggable's debug string. If "this" is in highlight,
 * color that highlight. Then recursively tell each debuggable
 * child of [this] to print itself with a depth one deeper.
 */
fun Debuggable.printTo(
  context: Context,
  output: DebugOutput,
  vararg highlight: Debuggable
) {
  output.print(debugString(context), this in highlight)
  output.indent()
  forDebuggableChildren { it.printTo(context, output, *highlight) }
  output.outdent()
}
