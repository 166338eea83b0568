/*
 * Hosts the action bar above a conversation. The view injects its presenter on construction, finds
 * the bar after inflation, then hands itself to the presenter, which sets the bar's title and back
 * action. Detaching releases the view.
 */
package com.squareup.ui.crm.cards

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.squareup.dagger.Components
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import javax.inject.Inject

/** The card around a conversation: its action bar over the conversation's own view. */
class ConversationCardView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
  @Inject lateinit var presenter: ConversationCardScreen.Presenter

  private lateinit var actionBar: MarinActionBar

  init {
    Components.component(context, ConversationCardScreen.Component::class.java).inject(this)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    actionBar = ActionBarView.findIn(this)
    // The bar is found first because the presenter's onLoad calls setActionBarConfig.
    presenter.takeView(this)
  }

  override fun onDetachedFromWindow() {
    presenter.dropView(this)
    super.onDetachedFromWindow()
  }

  fun setActionBarConfig(config: MarinActionBar.Config) {
    actionBar.config = config
  }
}
