/*
 * Builds MainActivityLoaded for Dagger with no dependencies; get() and the static newInstance()
 * each return a new instance.
 */
package com.squareup.ui.main

import dagger.internal.Factory

class MainActivityLoaded_Factory : Factory<MainActivityLoaded> {
  override fun get(): MainActivityLoaded = newInstance()

  companion object {
    @JvmStatic
    fun create(): MainActivityLoaded_Factory = MainActivityLoaded_Factory()

    @JvmStatic
    fun newInstance(): MainActivityLoaded = MainActivityLoaded()
  }
}
