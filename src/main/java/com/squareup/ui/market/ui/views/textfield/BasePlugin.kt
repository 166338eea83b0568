package com.squareup.ui.market.ui.views.textfield

import android.graphics.Canvas

/**
 * Provides hooks for a textfield and elements within a textfield to interact.
 *
 * A plugin has control over:
 *  - side design via [SidePlugin]
 *  - clear button or dropdown behavior
 */
public abstract class BasePlugin {

  /**
   * Non-null only between attach and detach. Subclass code that reads it with !! must run only
   * while attached.
   */
  public var textField: TextField? = null
    private set

  /** Attaches this plugin to the owner's textfield. */
  public open fun attach(textField: TextField) {
    this.textField = textField
  }

  /** Detaches this plugin from the textfield. */
  public open fun detach(textField: TextField) {
    // The argument is not compared, so detach always clears the reference.
    this.textField = null
  }

  /** Called when the textfield's focus has changed. */
  public open fun focusChanged(): Unit = Unit

  /** Called when [TextField] needs to draw this plugin. */
  public abstract fun onDraw(canvas: Canvas)
}
