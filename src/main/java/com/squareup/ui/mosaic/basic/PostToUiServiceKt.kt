/*
 * Looks up a PostToUiService among the view's context system services, and falls back to posting
 * through the view itself.
 */
package com.squareup.ui.mosaic.basic

import android.view.View

internal val POST_TO_UI_SERVICE_NAME: String = PostToUiContextWrapper::class.java.name

public val View.postToUiService: PostToUiService
  get() {
    val system = context.getSystemService(POST_TO_UI_SERVICE_NAME)
    return system as? PostToUiService ?: StandardPostToUiService(this)
  }
