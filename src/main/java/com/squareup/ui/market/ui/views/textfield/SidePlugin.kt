package com.squareup.ui.market.ui.views.textfield

import android.graphics.Rect
import android.view.Gravity

/**
 * A Plugin that can appear in a TextField.
 */
abstract class SidePlugin() : BasePlugin() {
  /**
   * This is lateinit, so reading it before it is assigned throws.
   */
  lateinit var drawingInfo: DrawingInfo
    internal set

  abstract fun measure(): PluginSize

  class PluginSize(val side: Side, val width: Int, val marginOnSide: Int)

  class DrawingInfo(
    val totalRect: Rect,
    val pluginRect: Rect,
    val textRect: Rect
  )

  /**
   * Since plugins could be 'end', 'leading', regardless of the layout direction,
   * capture which side the 'side' is part of.
   */
  enum class Side(val associatedGravity: Int) {
    START(Gravity.START),
    END(Gravity.END)
  }

  /**
   * A plugin is clickable exactly when a subclass overrides interaction with a non-null value.
   */
  val isClickable: Boolean
    get() = interaction != null

  open val interaction: Interaction? = null

  interface Interaction {
    /** Handles a click on the plugin. */
    fun onClick(): Boolean

    /** Provide a more friendly (i18n friendly) text version of the plugin's functionality. */
    fun description(textfieldDescription: String): String
  }
}
