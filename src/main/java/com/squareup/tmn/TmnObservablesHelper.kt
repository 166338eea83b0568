package com.squareup.tmn

import com.squareup.dipper.events.TmnEvent
import io.reactivex.Observable

/** The TMN events from the active reader that the e-money workflows listen to. */
interface TmnObservablesHelper {
  val displayRequestObservable: Observable<TmnEvent.OnTmnDisplayRequestEvent>
}
