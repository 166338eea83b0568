package com.squareup.container

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import io.reactivex.Single

/**
 * Makes the views and dialogs of the container's keys.
 */
interface ContainerViewFactory {
  fun canRender(key: Any): Boolean

  /** The view of [key], made in [contextForNewView] to go into [containerView]. */
  fun viewForKey(
    key: Any,
    contextForNewView: Context,
    containerView: ViewGroup
  ): View

  fun dialogForKey(
    key: Any,
    contextForNewDialog: Context
  ): Single<out Dialog>
}
