package com.squareup.ui

import io.reactivex.Observable

/** The seller touching the app: each touch the activity sees is told here. */
interface UserInteraction {
  /** Emits on each interaction. */
  val userInteractions: Observable<Unit>

  /** Tells of an interaction; the activity calls it from its own onUserInteraction. */
  fun onUserInteraction()
}
