package com.squareup.ui.main

import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject
import shadow.flow.Flow

/** Tells whether a screen is still the one on top of the main activity's history. */
@SingleIn(ActivityScope::class)
class TopScreenChecker @Inject constructor(private val flow: Flow) {
  fun isOnTop(screen: Any): Boolean = !flow.history.isEmpty && flow.history.top<Any>() == screen
}
