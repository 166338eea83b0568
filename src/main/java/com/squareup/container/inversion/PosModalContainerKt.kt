/*
 * Finds the Lifecycle behind a dialog by starting at its window's decor view context and
 * unwrapping ContextWrapper bases until a LifecycleOwner turns up.
 */
@file:JvmName("PosModalContainerKt")

package com.squareup.container.inversion

import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.Window
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

internal fun Dialog.lifecycleOrNull(): Lifecycle? {
  return decorView?.context?.let { lifecycleOrNull(it) }
}

@Suppress("WorkflowRawViewGet")
private val Dialog.decorView: View?
  get() = window?.decorView

private fun lifecycleOrNull(context: Context): Lifecycle? {
  var cursor: Context? = context
  while (true) {
    return when {
      cursor is LifecycleOwner -> cursor.lifecycle
      cursor is ContextWrapper -> {
        cursor = cursor.baseContext
        // A null base context, or a context that is neither an owner nor a wrapper, ends the
        // search with null.
        cursor ?: return null
        continue
      }
      else -> null
    }
  }
}
