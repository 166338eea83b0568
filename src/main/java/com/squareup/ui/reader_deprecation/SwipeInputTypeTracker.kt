package com.squareup.ui.reader_deprecation

import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject
import shadow.com.squareup.Card

/**
 * Remembers how the seller last took a card (keyed, or swiped on which reader), so that sellers
 * still swiping on a deprecated audio reader (O1, GEN2) can be told.
 */
@SingleIn(ActivityScope::class)
class SwipeInputTypeTracker @Inject constructor() {
  var lastInputType: Card.InputType? = null
    private set

  fun track(inputType: Card.InputType) {
    lastInputType = inputType
  }
}
