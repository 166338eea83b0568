package com.squareup.marin.widgets

import android.content.Context
import android.util.AttributeSet
import com.squareup.dagger.component
import javax.inject.Inject

/**
 * An [ActionBarView] that shows the [MarinActionBar] of its screen's component (see
 * [MarinActionBarModule]), so the screen's presenter drives it.
 */
class MarinActionBarView(context: Context, attrs: AttributeSet?) : ActionBarView(context, attrs) {
  interface Component {
    fun inject(view: MarinActionBarView)
  }

  @Inject lateinit var injectedPresenter: MarinActionBar

  init {
    context.component(Component::class.java).inject(this)
    setPresenter(injectedPresenter)
  }
}
