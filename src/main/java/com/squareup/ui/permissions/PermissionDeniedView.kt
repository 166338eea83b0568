/*
 * Shows the permission-denied card's layout, gets its presenter from the screen's component, and
 * forwards the dismiss button's clicks to it.
 */
package com.squareup.ui.permissions

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import com.squareup.dagger.Components
import com.squareup.sdk.reader.api.R
import javax.inject.Inject

class PermissionDeniedView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
  @Inject lateinit var presenter: PermissionDeniedScreen.Presenter

  init {
    // Injected in the constructor, so presenter is ready before onFinishInflate() sets the click
    // listener.
    Components.component(context, PermissionDeniedScreen.Component::class.java).inject(this)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    findViewById<Button>(R.id.permission_denied_dismiss).setOnClickListener { presenter.onDismissClicked() }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    presenter.takeView(this)
  }

  override fun onDetachedFromWindow() {
    // dropView() runs before the superclass call, mirroring takeView() after it on attach.
    presenter.dropView(this)
    super.onDetachedFromWindow()
  }
}
