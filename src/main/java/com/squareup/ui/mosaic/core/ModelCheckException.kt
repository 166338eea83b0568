/*
 * Records a failed model check's root and target; printTree prints the root's tree, given the
 * target, as indented text.
 */
package com.squareup.ui.mosaic.core

import android.content.Context

class ModelCheckException(val root: Debuggable, val target: Debuggable, val explanation: String) : Exception(explanation) {
  fun printTree(context: Context): String {
    return LongDebugOutput().apply {
      root.printTo(context, this, target)
    }.toString()
  }
}
