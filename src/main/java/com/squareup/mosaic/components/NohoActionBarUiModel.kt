/*
 * Model for a NohoActionBar: it holds the caller's params and a config builder, and renders
 * through a NohoActionBarViewRef.
 */
package com.squareup.mosaic.components

import android.content.Context
import com.squareup.noho.NohoActionBar
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.ViewRef

public data class NohoActionBarUiModel<P> internal constructor(
  override val params: P,
  internal val configBuilder: NohoActionBar.Config.Builder
) : StandardUiModel<NohoActionBar, P>() {

  override fun createViewRef(context: Context): ViewRef<*, *> = NohoActionBarViewRef(context)
}
