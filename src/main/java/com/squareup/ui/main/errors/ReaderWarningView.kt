/*
 * Shows a reader warning's title, message and optional button, and passes the back key to its
 * presenter. The view injects itself from the component found through its context as soon as it is
 * constructed. It attaches to the presenter once its children are inflated and detaches when it
 * leaves the window.
 */
package com.squareup.ui.main.errors

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.cardreader.ui.api.ButtonDescriptor
import com.squareup.dagger.Components
import com.squareup.sdk.reader.api.R
import com.squareup.workflow.pos.ui.HandlesBack
import javax.inject.Inject

/** A reader's warning: its title, its message and its button, when it has one. */
class ReaderWarningView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), HandlesBack {
  /** The component of a screen that shows this view. */
  interface Component {
    fun inject(view: ReaderWarningView)
  }

  @Inject lateinit var presenter: ReaderWarningPresenter

  init {
    Components.component(context, Component::class.java).inject(this)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    // Taken only after inflation, because the presenter's onLoad calls show(), which finds the
    // child views by id.
    presenter.takeView(this)
  }

  override fun onDetachedFromWindow() {
    presenter.dropView(this)
    super.onDetachedFromWindow()
  }

  override fun onBackPressed() = presenter.onBackPressed()

  fun show(title: CharSequence, message: CharSequence, button: ButtonDescriptor?) {
    findViewById<TextView>(R.id.reader_warning_title).text = title
    findViewById<TextView>(R.id.reader_warning_message).text = message
    findViewById<Button>(R.id.reader_warning_button).apply {
      // A null button hides the button view; otherwise its text and click come from the
      // descriptor.
      visibility = if (button == null) GONE else VISIBLE
      button?.let {
        setText(it.textId)
        setOnClickListener(it.onClickListener)
      }
    }
  }
}
