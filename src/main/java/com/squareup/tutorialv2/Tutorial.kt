package com.squareup.tutorialv2

import io.reactivex.Observable

/** A running tutorial: it follows the events posted to [TutorialCore] and says what to show. */
interface Tutorial {
  fun handleEvent(name: String, value: Any?)

  fun state(): Observable<TutorialState>
}
