/*
 * Binds a warning screen to the runner found through the context's component. While attached to a
 * window, it subscribes to the runner's screen data. Each emission rewrites the title and message
 * and rebuilds one button per entry. Clicks and the back key go to the runner, and detaching
 * disposes the subscription.
 */
package com.squareup.ui.main.errors

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.dagger.Components
import com.squareup.sdk.reader.api.R
import com.squareup.workflow.pos.ui.HandlesBack
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable

/** Shows a warning screen's data from its runner, one button a line; back goes to the runner. */
class WarningScreenView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), HandlesBack {
  /** The component of a screen that shows this view. */
  interface Component {
    fun screenRunner(): WarningScreenRunner

    fun mainScheduler(): Scheduler
  }

  private val component = Components.component(context, Component::class.java)
  private val runner = component.screenRunner()
  private var disposable: Disposable? = null

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // show touches views, so emissions are observed on the component's main scheduler; the
    // disposable is kept for onDetachedFromWindow.
    disposable = runner.screenData().observeOn(component.mainScheduler()).subscribe(::show)
  }

  override fun onDetachedFromWindow() {
    disposable?.dispose()
    super.onDetachedFromWindow()
  }

  override fun onBackPressed(): Boolean {
    runner.onBackPressed()
    return true
  }

  private fun show(data: WarningScreenData) {
    findViewById<TextView>(R.id.warning_screen_title).text = data.title
    // A nonzero failureMessageId is a string resource that wins over data.message; 0 means there
    // is none.
    findViewById<TextView>(R.id.warning_screen_message).text =
      if (data.failureMessageId != 0) resources.getString(data.failureMessageId) else data.message
    val buttons = findViewById<LinearLayout>(R.id.warning_screen_buttons)
    // Clears the previous emission's buttons so they are not shown twice.
    buttons.removeAllViews()
    data.buttons.forEach { button ->
      buttons.addView(Button(context).apply {
        setText(button.textId)
        setOnClickListener { runner.onButtonClicked(button) }
      })
    }
  }
}
