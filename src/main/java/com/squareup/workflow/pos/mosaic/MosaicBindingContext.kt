package com.squareup.workflow.pos.mosaic

import android.content.Context
import com.squareup.ui.market.workflow.marketBackHandler
import com.squareup.ui.mosaic.core.Root
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.workflow.pos.ui.HandlesBack
import com.squareup.workflow.pos.ui.setBackHandler

/** Receiver for Mosaic binding functions. */
public class MosaicBindingContext(
  private val root: Root,
  delegate: UiModelContext<Unit>
) : UiModelContext<Unit> by delegate {

  /**
   * The root view's context, so resource lookups use the theme the root was created with.
   */
  public val context: Context
    get() = root.context

  /**
   * Stored on the root view itself, so the tag persists across updates of the same root.
   */
  public var rootTag: Any?
    get() = root.tag
    set(value) {
      root.tag = value
    }

  /**
   * Invoked when the user navigates back from this screen.
   */
  public fun setBackHandler(block: () -> Unit) {
    root.setBackHandler(block)
  }

  /**
   * Like [setBackHandler], but [block] returns whether it handled the back event.
   */
  public fun setConditionalBackHandler(block: () -> Boolean) {
    HandlesBack.Helper.setConditionalBackHandler(root, HandlesBack(block))
  }

  /**
   * Sets [block] as the Market back handler of the root view.
   */
  public fun setMarketBackHandler(block: () -> Unit) {
    root.marketBackHandler = block
  }
}
