package com.squareup.messagebar

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.squareup.dagger.Components
import javax.inject.Inject

/** The reader message bar: one line, shown while there is something to say; a tap goes to the readers. */
class ReaderMessageBarView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
  interface Component {
    fun inject(view: ReaderMessageBarView)
  }

  @Inject lateinit var presenter: ReaderStatusAndMessageBar.Presenter

  init {
    Components.component(context, Component::class.java).inject(this)
    visibility = GONE
    setOnClickListener { presenter.onBarClicked() }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    presenter.takeView(this)
  }

  override fun onDetachedFromWindow() {
    presenter.dropView(this)
    super.onDetachedFromWindow()
  }

  fun showMessage(message: CharSequence?) {
    text = message
    visibility = if (message == null) GONE else VISIBLE
  }
}
