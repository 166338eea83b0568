/*
 * Lets callers supply their own way to inflate views. The real implementation inflates the layout
 * with an inflater cloned into the given context, so the view shares that context, and never
 * attaches the view to the container.
 */
package com.squareup.workflow.pos

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

interface InflaterDelegate {
  fun inflate(
    contextForNewView: Context,
    container: ViewGroup?,
    layoutId: Int
  ): View

  object Real : InflaterDelegate {
    override fun inflate(
      contextForNewView: Context,
      container: ViewGroup?,
      layoutId: Int
    ): View {
      // Ensure that the inflater's context is the same as the inflated views.
      return LayoutInflater.from(contextForNewView).cloneInContext(contextForNewView)
        .inflate(layoutId, container, false)
    }
  }
}
