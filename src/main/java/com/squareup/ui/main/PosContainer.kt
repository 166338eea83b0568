package com.squareup.ui.main

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import androidx.fragment.app.FragmentActivity
import com.squareup.container.ContainerTreeKey
import com.squareup.container.RedirectStep
import com.squareup.sdk.reader.api.R
import io.reactivex.Observable
import shadow.flow.Direction
import shadow.flow.History
import shadow.mortar.MortarScope

interface PosContainer {

  @Deprecated("There is no good reason to ask \"what is showing right now.\"")
  fun currentPathIncludes(pathType: Class<*>): Boolean
  fun nextHistory(): Observable<History>
  fun topOfTraversalCompleting(): Observable<ContainerTreeKey>
  fun resetHistory()
  fun goBackPast(vararg screenTypes: Class<*>)
  fun pushLayeredStack(newStack: List<ContainerTreeKey>)

  @Deprecated(
    "Use pushLayeredStack",
    ReplaceWith("pushLayeredStack(newTop)", "com.squareup.ui.main.pushLayeredStack")
  )
  /**
   * Replaced by pushLayeredStack.
   */
  fun pushStack(newTop: List<ContainerTreeKey>)
  fun resetHistory(
    temporaryStartHistory: HistoryFactory,
    direction: Direction
  )

  fun goBackPastWorkflow(runnerServiceName: String)
  fun hasViewNow(): Observable<Boolean>
  val workflowScope: MortarScope

  fun onActivityBackPressed()
  fun onActivityDestroyed(activity: FragmentActivity)
  fun onActivityFinish()
  fun onActivityNewIntent(intent: Intent)
  fun stop()

  fun onActivitySave(outState: Bundle)
  fun setContent(
    activity: FragmentActivity,
    savedInstanceState: Bundle?
  )

  /**
   * Allows a handler to modify the redirect pipeline by adding, removing, or replacing
   * current [RedirectStep]s.
   */
  interface RedirectPipelineDecorator {
    // Handlers change the given list in place; nothing is returned.
    fun updatePipeline(pipeline: MutableList<RedirectStep>)
  }

  companion object {
    private const val NULL_DRAWABLE = 0

    /** Returns the card background as a drawable of some sort for the given context's theme. */
    fun getThemeCardBackgroundDrawable(context: Context): Drawable? {
      return getThemeDrawable(context, R.attr.marinCardBackground)
    }

    /** Returns the window background as a drawable of some sort for the given context's theme. */
    fun getThemeWindowBackgroundDrawable(context: Context): Drawable? {
      return getThemeDrawable(context, R.attr.marinWindowBackground)
    }

    /**
     * Resources.getDrawable(int) without a theme is deprecated; the suppression covers that call.
     */
    @Suppress("DEPRECATION") private fun getThemeDrawable(
      context: Context,
      attribute_id: Int
    ): Drawable? {
      val value = TypedValue()

      // Might be an @drawable
      context.theme.resolveAttribute(attribute_id, value, true)

      // Color types are checked first because a color attribute has no resourceId to load. A
      // resourceId of zero means nothing resolved, so null is returned rather than loading id 0.
      return when {
        // Might be a color because the attribute itself is color with not resourceId.
        value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT ->
          ColorDrawable(value.data)
        // NULL_DRAWABLE is zero, the value an unresolved TypedValue leaves in resourceId.
        value.resourceId == NULL_DRAWABLE -> null
        else -> context.resources.getDrawable(value.resourceId)
      }
    }
  }
}
