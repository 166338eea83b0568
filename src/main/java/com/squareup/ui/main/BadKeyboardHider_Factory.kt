/*
 * Makes BadKeyboardHider, which takes no arguments, so create and get each just construct a new
 * object.
 */
package com.squareup.ui.main

import dagger.internal.Factory

class BadKeyboardHider_Factory : Factory<BadKeyboardHider> {
  override fun get(): BadKeyboardHider = newInstance()

  companion object {
    @JvmStatic
    fun create(): BadKeyboardHider_Factory = BadKeyboardHider_Factory()

    @JvmStatic
    fun newInstance(): BadKeyboardHider = BadKeyboardHider()
  }
}
