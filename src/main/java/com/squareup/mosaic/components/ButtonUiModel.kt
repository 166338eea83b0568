/*
 * Holds the mutable settings for one NohoButton. createViewRef pairs the model with a new
 * ButtonViewRef, which reads these fields on each bind and applies them to the view.
 */
package com.squareup.mosaic.components

import android.content.Context
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoButtonType
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.ViewRef

/** UI model describing a [NohoButton]: its type, texts, enabled state and click handler. */
public data class ButtonUiModel<P>(
  override val params: P,
  var type: NohoButtonType = NohoButtonType.PRIMARY,
  var text: TextModel<CharSequence> = TextModel.empty,
  var isTwoLines: Boolean = false,
  var subText: TextModel<CharSequence>? = null,
  var isEnabled: Boolean = true,
  var onClick: (() -> Unit)? = null,
) : StandardUiModel<NohoButton, P>() {

  /**
   * Each call makes a fresh ButtonViewRef, which creates the NohoButton itself.
   */
  override fun createViewRef(context: Context): ViewRef<*, *> = ButtonViewRef(context)

  /**
   * Lets a builder set the handler with a trailing lambda. Calling it again replaces any earlier
   * handler.
   */
  fun onClick(block: () -> Unit) {
    onClick = block
  }
}
