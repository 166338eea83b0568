package com.squareup.crashnado

/**
 * Catches crashes in native code. A thread that runs native code calls [prepareStack] first, so
 * that a native crash on it can be caught and reported.
 */
interface Crashnado {
  fun prepareStack()

  /** For tools and processes that run without native crash handling: prepares nothing. */
  class ToolsCrashnado : Crashnado {
    override fun prepareStack() {
    }
  }
}
