/*
 * Combines several PosViewBuilders into one unit. Construction rejects any screen key claimed by
 * more than one child. Every lookup asks each child in constructor order and returns the first
 * non-null answer.
 */
package com.squareup.workflow.pos

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.ui.ViewEnvironment
import io.reactivex.Observable
import io.reactivex.Single

/**
 * [PosViewBuilder] that is itself composed of other [PosViewBuilder]s.  Use this to
 * assemble the view registration factories your app needs into a single easily
 * registered unit.
 */
open class CompoundPosViewBuilder(vararg viewBuilders: PosViewBuilder) : PosViewBuilder {

  /**
   * Assigned only after requireUniqueKeys accepts the children, so no two of them list the same
   * screen key.
   */
  private val viewBuilders: Array<out PosViewBuilder>

  init {
    requireUniqueKeys(viewBuilders)
    this.viewBuilders = viewBuilders
  }

  /**
   * Recomputed on every read as the union of the children's keys. The init check means toSet never
   * has duplicates to merge.
   */
  override val keys: Set<Screen.Key<*, *>> get() = viewBuilders.flatMap { it.keys }.toSet()

  /**
   * Every child is queried, and the earliest child with a non-null hint wins. Null comes back when
   * all children return null.
   */
  override fun getHintForKey(screenKey: Screen.Key<*, *>): ScreenHint? {
    val hints = viewBuilders
        .mapNotNull { it.getHintForKey(screenKey) }

    return hints.firstOrNull()
  }

  override fun buildView(
    screenKey: Screen.Key<*, *>,
    screens: Observable<Screen<*, *>>,
    container: ViewGroup?,
    contextForNewView: Context,
    viewEnvironment: ViewEnvironment
  ): View? {
    // Uses the same first-non-null rule as getHintForKey, in constructor order.
    return viewBuilders
        .mapNotNull { it.buildView(screenKey, screens, container, contextForNewView, viewEnvironment) }
        .firstOrNull()
  }

  override fun buildDialog(
    screenKey: Screen.Key<*, *>,
    screens: Observable<Screen<*, *>>,
    contextForNewDialog: Context
  ): Single<out Dialog>? {
    // Uses the same first-non-null rule for dialogs, giving null when no child builds one.
    return viewBuilders
        .mapNotNull { it.buildDialog(screenKey, screens, contextForNewDialog) }
        .firstOrNull()
  }

  override fun toString(): String {
    return "${this.javaClass.simpleName}(${viewBuilders.toList()})"
  }
}
