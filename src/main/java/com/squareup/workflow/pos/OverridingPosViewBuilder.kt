/*
 * Combines several PosViewBuilders into one by asking them in the order given and taking the first
 * non-null answer for hints, views and dialogs. A builder listed earlier therefore overrides later
 * ones for any key they share. Its keys are the union of every delegate's keys.
 */
package com.squareup.workflow.pos

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.Screen.Key
import com.squareup.workflow1.ui.ViewEnvironment
import io.reactivex.Observable
import io.reactivex.Single

open class OverridingPosViewBuilder(private vararg val viewBuilders: PosViewBuilder) : PosViewBuilder {
  /**
   * The union is computed once, on first access, so later changes to a delegate's keys are not
   * seen.
   */
  override val keys: Set<Key<*, *>> by lazy {
    viewBuilders.flatMap { it.keys }.toSet()
  }

  override fun getHintForKey(screenKey: Key<*, *>): ScreenHint? {
    viewBuilders.forEach { viewBuilder ->
      viewBuilder.getHintForKey(screenKey)
        ?.let { return it }
    }
    return null
  }

  override fun buildView(
    screenKey: Key<*, *>,
    screens: Observable<Screen<*, *>>,
    container: ViewGroup?,
    contextForNewView: Context,
    viewEnvironment: ViewEnvironment
  ): View? {
    // Null comes back only when no delegate builds a view, which includes the case of no delegates
    // at all.
    for (viewBuilder in viewBuilders) {
      viewBuilder.buildView(screenKey, screens, container, contextForNewView, viewEnvironment)
        ?.let { return it }
    }
    return null
  }

  override fun buildDialog(
    screenKey: Key<*, *>,
    screens: Observable<Screen<*, *>>,
    contextForNewDialog: Context
  ): Single<out Dialog>? {
    for (viewBuilder in viewBuilders) {
      viewBuilder.buildDialog(screenKey, screens, contextForNewDialog)
        ?.let { return it }
    }
    return null
  }

  override fun toString(): String {
    return "${javaClass.simpleName}(${viewBuilders.toList()})"
  }
}
