package com.squareup.tutorialv2

import io.reactivex.Observable
import shadow.mortar.Scoped

/**
 * Runs the tutorials: screens post what happens to it by name, and it tells whether a tutorial is
 * running and what it shows.
 */
interface TutorialCore : Scoped {
  fun hasActiveTutorial(): Observable<Boolean>

  fun state(): Observable<TutorialState>

  fun post(name: String)

  fun post(name: String, value: Any?)

  /** Posts [event]; a running tutorial may hold it and run [action] once it lets it through. */
  fun postCancelable(event: String, action: () -> Unit)

  /** Asks the running tutorial to end. */
  fun postExitRequest()
}
