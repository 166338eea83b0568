/*
 * Fills the warning layout from the screen key attached to its context. The screen supplies the
 * title and message text, and its cancellable flag decides whether the dismiss view shows;
 * clicking that view goes back through Flow.
 */
package com.squareup.ui.main.errors

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.container.ContainerTreeKey
import com.squareup.sdk.reader.api.R
import com.squareup.ui.main.errors.ConcreteWarningScreens.ConcreteWarningScreen
import shadow.flow.Flow

/** Shows its [ConcreteWarningScreen]; the button, on cancellable ones, goes back. */
class ConcreteWarningView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
  override fun onFinishInflate() {
    super.onFinishInflate()
    // The screen is read once, at inflation, so the text is set once and is not read again while
    // this view lives.
    val screen = ContainerTreeKey.get<ConcreteWarningScreen>(context)
    findViewById<TextView>(R.id.concrete_warning_title).text = screen.title(resources)
    findViewById<TextView>(R.id.concrete_warning_message).text = screen.message(resources)
    findViewById<View>(R.id.concrete_warning_dismiss).apply {
      // GONE rather than INVISIBLE, so a warning that can't be cancelled leaves no empty space
      // where the button would sit.
      visibility = if (screen.cancellable) VISIBLE else GONE
      setOnClickListener { Flow.get(this).goBack() }
    }
  }
}
