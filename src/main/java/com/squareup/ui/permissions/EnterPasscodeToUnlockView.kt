/*
 * Lays out the lock screen's passcode field and unlock button and passes what was typed to the
 * presenter on a click. When the presenter reports a refusal, it clears the field and shows an
 * error.
 */
package com.squareup.ui.permissions

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.squareup.dagger.Components
import com.squareup.sdk.reader.api.R
import javax.inject.Inject

class EnterPasscodeToUnlockView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
  @Inject lateinit var presenter: EnterPasscodeToUnlockScreen.Presenter

  private val passcode: EditText get() = findViewById(R.id.enter_passcode_field)

  init {
    // Injection runs in the constructor, so presenter is set before onFinishInflate() wires the
    // button or the view attaches.
    Components.component(context, EnterPasscodeToUnlockScreen.Component::class.java).inject(this)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    findViewById<Button>(R.id.enter_passcode_unlock).setOnClickListener {
      presenter.onUnlock(passcode.text.toString())
    }
  }

  fun showRefused() {
    passcode.text.clear()
    passcode.error = resources.getString(R.string.passcode_refused)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Pairs with dropView() in onDetachedFromWindow(), so the presenter's view is null while this
    // view is off screen.
    presenter.takeView(this)
  }

  override fun onDetachedFromWindow() {
    presenter.dropView(this)
    super.onDetachedFromWindow()
  }
}
