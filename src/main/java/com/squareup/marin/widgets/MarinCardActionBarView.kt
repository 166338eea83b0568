package com.squareup.marin.widgets

import android.content.Context
import android.util.AttributeSet
import com.squareup.dagger.component

/**
 * An [ActionBarView] that shows the [MarinCardActionBar] of its card's component (see
 * [MarinCardActionBarModule]), so the card's presenter drives it.
 */
class MarinCardActionBarView(context: Context, attrs: AttributeSet?) : ActionBarView(context, attrs) {
  interface Component {
    fun inject(view: MarinCardActionBarView)
  }

  init {
    context.component(Component::class.java).inject(this)
  }
}
