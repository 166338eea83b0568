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
 * Builds [View]s and [Dialog]s for [Screen] data.
 *
 * An implementation declares the [Screen.Key]s it handles in [keys], may give a [ScreenHint]
 * for each of them in [getHintForKey], and builds the UI in [buildView] or [buildDialog],
 * returning null for keys it does not handle.
 *
 * When building [View]s or [Dialog]s, the implementing [PosViewBuilder] is given an [Observable]
 * of the [Screen]s for the key; subsequent emissions are updates to that same [Screen].
 */
interface PosViewBuilder {
  /**
   * All the [Screen.Key]s handled in this view builder.
   */
  val keys: Set<Screen.Key<*, *>>

  /**
   * Opportunity to give input hints for specific [Screen.Key]s.
   */
  fun getHintForKey(screenKey: Screen.Key<*, *>): ScreenHint?

  /**
   * Return a [Dialog] implementation or null if this object handles no dialogs.
   *
   * @param screenKey the key of the [Screen]s to build a [Dialog] for.
   *
   * @param contextForNewDialog the context to create the [Dialog] with.
   */
  fun buildDialog(
    screenKey: Screen.Key<*, *>,
    screens: Observable<Screen<*, *>>,
    contextForNewDialog: Context
  ): Single<out Dialog>?

  /**
   * Return a [View] implementation or null if this object handles no views.
   *
   * @param screenKey the key of the [Screen]s to build a [View] for.
   *
   * @param container the [ViewGroup] that the returned [View] will eventually be added to, if any.
   *
   * @param contextForNewView the context to create the [View] with.
   */
  fun buildView(
    screenKey: Screen.Key<*, *>,
    screens: Observable<Screen<*, *>>,
    container: ViewGroup?,
    contextForNewView: Context,
    viewEnvironment: ViewEnvironment
  ): View?

  /**
   * What type of view should be used to show a particular [Screen.Key].
   *
   * Either [ViewType.LAYOUT] or [ViewType.DIALOG].
   */
  enum class ViewType {
    // LAYOUT means the key is shown through buildView, and DIALOG means it is shown through
    // buildDialog.
    LAYOUT,
    DIALOG
  }

  /**
   * EMPTY handles no keys and returns null from every method. It can serve as a neutral builder:
   * as an OverridingPosViewBuilder delegate it never takes precedence.
   */
  companion object {
    val EMPTY: PosViewBuilder = object : PosViewBuilder {
      override val keys = emptySet<Screen.Key<*, *>>()

      override fun getHintForKey(screenKey: Screen.Key<*, *>): ScreenHint? {
        return null
      }

      // A null result here means this builder does not handle the key, not that building failed.
      // Callers move on to another builder.
      override fun buildDialog(
        screenKey: Screen.Key<*, *>,
        screens: Observable<Screen<*, *>>,
        contextForNewDialog: Context
      ): Single<out Dialog>? = null

      // Returning null lets a composite builder fall through to the next delegate instead of
      // treating the key as handled.
      override fun buildView(
        screenKey: Screen.Key<*, *>,
        screens: Observable<Screen<*, *>>,
        container: ViewGroup?,
        contextForNewView: Context,
        viewEnvironment: ViewEnvironment
      ): View? = null
    }
  }
}
