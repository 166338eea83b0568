package com.squareup.ui.blueprint.mosaic

import com.squareup.ui.mosaic.core.DrawableModel

/**
 * Equality is checked property by property on each bind, so only changed style values are
 * reapplied to the view.
 */
data class BlueprintStyle(
  /** See [android.R.attr.clipToPadding] */
  val clipToPadding: Boolean = true,
  /** See [android.R.attr.clipChildren] */
  val clipChildren: Boolean = true,

  /**
   * The background drawable of the view. See [android.view.View.setBackground].
   * Is responsible for mapping the [DrawableModel] to a native [Drawable].
   */
  val background: DrawableModel? = null
)
