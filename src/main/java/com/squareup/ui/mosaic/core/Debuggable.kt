package com.squareup.ui.mosaic.core

import android.content.Context

/**
 * A node of a model tree that can check itself and describe itself for debugging.
 */
interface Debuggable {
  /** Calls [block] with each child node. */
  fun forDebuggableChildren(block: (Debuggable) -> Unit)

  /** Returns why this node is not healthy, or null when it is. */
  fun check(): String?

  fun debugString(context: Context): String
}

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
