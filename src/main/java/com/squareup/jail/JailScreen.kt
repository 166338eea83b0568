package com.squareup.jail

import com.squareup.container.ContainerTreeKey.PathCreator
import com.squareup.container.LayoutScreen
import com.squareup.sdk.reader.api.R
import com.squareup.ui.main.InMainActivityScope

/** Holds the main activity behind a spinner while the account status syncs. */
class JailScreen private constructor() : InMainActivityScope(), LayoutScreen {
  override fun screenLayout() = R.layout.jail_view

  companion object {
    @JvmField val INSTANCE = JailScreen()
    @JvmField val CREATOR = PathCreator.forSingleton(INSTANCE)
  }
}
