/*
 * Vertical layout showing a call-to-action label and an optional subtitle, shown or hidden by
 * BannerVisibility values. setVisibility can be called at any time; the latest value is held in a
 * relay and applied once the view is attached, skipping repeats. Shown text fades in after a short
 * delay unless it is already fully visible.
 */
package com.squareup.applet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.sdk.reader.api.R
import com.squareup.util.Views
import com.squareup.util.subscribeWith
import com.squareup.widgets.MessageView

class AppletBanner @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  private lateinit var callToActionButton: TextView
  private lateinit var subtitle: MessageView

  private val startDelayMs = resources.getInteger(android.R.integer.config_shortAnimTime)
  private val fadeDurationMs =
    resources.getInteger(R.integer.activation_row_anim_duration)

  /**
   * Holds the last value, so a visibility set before attachment is replayed when
   * onAttachedToWindow subscribes.
   */
  private val visibilityRelay = BehaviorRelay.create<BannerVisibility>()

  init {
    orientation = VERTICAL
  }

  fun setVisibility(visibility: BannerVisibility) {
    visibilityRelay.accept(visibility)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    // These ids must exist in the inflated layout; show and setCallToActionClickListener read
    // these lateinit fields and throw if called before inflation finishes.
    callToActionButton = findViewById(R.id.section_button_text)
    subtitle = findViewById(R.id.section_button_subtitle)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    // distinctUntilChanged stops an equal value from re-running show and restarting the fades.
    visibilityRelay
      .distinctUntilChanged()
      .subscribeWith(this, this::updateVisibility)
  }

  private fun updateVisibility(visibility: BannerVisibility) {
    when (visibility) {
      BannerVisibility.HideBanner -> hide()
      is BannerVisibility.ShowBanner -> show(visibility.title, visibility.subtitle)
    }
  }

  private fun show(callToActionText: String, subtitleText: String) {
    Views.setVisible(this)
    // A blank subtitle, such as "  ", hides the subtitle row instead of leaving empty space.
    if (!subtitleText.isBlank()) {
      subtitle.text = subtitleText
      attemptFadeIn(subtitle)
      Views.setVisible(subtitle)
    } else {
      Views.setGone(subtitle)
    }

    callToActionButton.text = callToActionText
    attemptFadeIn(callToActionButton)
  }

  private fun hide() {
    Views.setGone(this)
  }

  fun setCallToActionClickListener(onClickListener: OnClickListener?) {
    callToActionButton.setOnClickListener(onClickListener)
  }

  private fun attemptFadeIn(view: View) {
    // A view that is already visible at full alpha skips the fade, so showing it again does not
    // flash it to transparent.
    if (Views.isVisible(view) && view.alpha == 1f) {
      return
    }

    view.alpha = 0f
    ViewCompat.animate(view).setStartDelay(startDelayMs.toLong())
      .alpha(1f).setDuration(fadeDurationMs.toLong()).setListener(object : ViewPropertyAnimatorListener {
        override fun onAnimationStart(view: View) {
        }

        override fun onAnimationEnd(view: View) {
          view.alpha = 1f
        }

        // Restoring alpha on cancel keeps an interrupted fade from leaving the view partly
        // transparent.
        override fun onAnimationCancel(view: View) {
          view.alpha = 1f
        }
      })
  }
}
