/*
 * Lays out a title that takes the remaining width and an action button at its end, and forwards
 * button taps as a stream of Unit.
 */
package com.squareup.ui.crm.rows

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

/** A profile section's title, with an optional action button (such as "Edit") at its end. */
class ProfileSectionHeader @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
  enum class ActionButtonState { ENABLED, GONE }

  private val titleView = TextView(context)
  private val actionButton = TextView(context)
  private val actionClicks = PublishRelay.create<Unit>()

  init {
    orientation = HORIZONTAL
    // Zero width with weight 1 lets the title fill whatever space the button leaves, so a long
    // title shrinks instead of pushing the button off.
    addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    addView(actionButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    actionButton.setOnClickListener { actionClicks.accept(Unit) }
  }

  fun setTitle(title: CharSequence) {
    titleView.text = title
  }

  fun setActionButton(text: CharSequence?, state: ActionButtonState) {
    actionButton.text = text
    // Any state but GONE shows the button; ENABLED is the only other value.
    actionButton.visibility = if (state == ActionButtonState.GONE) View.GONE else View.VISIBLE
  }

  fun onActionClicked(): Observable<Unit> = actionClicks
}
