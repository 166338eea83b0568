package com.squareup.tutorialv2

import io.reactivex.Observable
import shadow.mortar.Scoped

/** Offers a tutorial to start, as a seed, whenever its trigger happens. */
interface TutorialCreator : Scoped {
  fun triggeredTutorial(): Observable<TutorialSeed>
}
