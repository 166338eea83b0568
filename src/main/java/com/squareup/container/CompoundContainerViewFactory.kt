/*
 * Merges several view factories into one. canRender asks whether any of factories accepts a key,
 * and viewForKey and dialogForKey delegate to the first one that does, so list order decides which
 * wins when two factories accept the same key.
 */
package com.squareup.container

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import io.reactivex.Single

/**
 * Hands each key to the first of [factories] that can render it.
 */
class CompoundContainerViewFactory(
  private val factories: List<ContainerViewFactory>
) : ContainerViewFactory {
  /**
   * Throws IllegalArgumentException when no factory accepts the key, which is always the case for
   * an empty list.
   */
  private fun factoryFor(key: Any): ContainerViewFactory =
    factories.firstOrNull { it.canRender(key) }
      ?: throw IllegalArgumentException("No view factory for $key")

  override fun canRender(key: Any): Boolean = factories.any { it.canRender(key) }

  override fun viewForKey(
    key: Any,
    contextForNewView: Context,
    containerView: ViewGroup
  ): View = factoryFor(key).viewForKey(key, contextForNewView, containerView)

  override fun dialogForKey(
    key: Any,
    contextForNewDialog: Context
  ): Single<out Dialog> = factoryFor(key).dialogForKey(key, contextForNewDialog)
}
