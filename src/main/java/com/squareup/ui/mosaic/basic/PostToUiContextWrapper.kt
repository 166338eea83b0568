package com.squareup.ui.mosaic.basic

import android.content.Context
import android.content.ContextWrapper

/**
 * A context whose views post their UI work through [service], e.g. to run it at once in tests.
 */
public class PostToUiContextWrapper(
  base: Context,
  private val service: PostToUiService
) : ContextWrapper(base) {
  override fun getSystemService(name: String): Any? =
    if (name == POST_TO_UI_SERVICE_NAME) service else super.getSystemService(name)
}
