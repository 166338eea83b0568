/*
 * Hosts the keypad entry card and hands its behaviour to KeypadEntryCardPresenter. Construction
 * injects the presenter from the KeypadEntryScreen component, inflation finds the action bar, and
 * attaching or detaching the window takes or drops the view. setActionBarConfig works only after
 * onFinishInflate, since actionBar is lateinit until then.
 */
package com.squareup.orderentry

import android.content.Context
import android.util.AttributeSet
import com.squareup.dagger.Components
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.register.widgets.KeypadEntryView
import com.squareup.sdk.reader.api.R
import com.squareup.util.findById
import javax.inject.Inject

class KeypadEntryCardView(
  context: Context,
  attrs: AttributeSet?
) : KeypadEntryView(context, attrs) {

  @Inject
  lateinit var presenter: KeypadEntryCardPresenter
  private lateinit var actionBar: ActionBarView

  init {
    Components.component(context, KeypadEntryScreen.Component::class.java)
        .inject(this)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    actionBar = findById(R.id.stable_action_bar)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    presenter.takeView(this)
  }

  override fun onDetachedFromWindow() {
    presenter.dropView(this)
    super.onDetachedFromWindow()
  }

  fun setActionBarConfig(config: MarinActionBar.Config) {
    actionBar.presenter.setConfig(config)
  }

  /**
   * Delegates to the presenter, which closes the card with false and always returns true.
   */
  public override fun onBackPressed(): Boolean = presenter.onBackPressed()
}
