package com.squareup.ui.mosaic.basic

import android.view.View

/**
 * Fallback used by [View.postToUiService] when the context provides no [PostToUiService].
 */
internal class StandardPostToUiService(val view: View) : PostToUiService {
  /**
   * Returns View.post's result; false means the block was not queued.
   */
  override fun post(block: () -> Unit): Boolean {
    return view.post(block)
  }
}
