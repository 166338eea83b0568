/*
 * Builds views and dialogs for workflow tree keys by handing the work to the key itself. Views
 * need a layout key and dialogs need a dialog key.
 */
package com.squareup.container

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import io.reactivex.Single

class WorkflowRunnerViewFactory : ContainerViewFactory {
  override fun canRender(key: Any) = key is WorkflowTreeKey

  override fun viewForKey(
    key: Any,
    contextForNewView: Context,
    containerView: ViewGroup
  ): View {
    if (key !is WorkflowLayoutKey) {
      throw IllegalArgumentException(
          "Expected a ${WorkflowLayoutKey::class.java.simpleName}, got a ${key.javaClass.name}"
      )
    }

    return key.buildView(contextForNewView, containerView)
  }

  override fun dialogForKey(
    key: Any,
    contextForNewDialog: Context
  ): Single<out Dialog> {
    // Unlike viewForKey, a key of another type fails here with a cast exception rather than a
    // descriptive message.
    return (key as WorkflowDialogKey).buildDialog(contextForNewDialog)
  }
}
