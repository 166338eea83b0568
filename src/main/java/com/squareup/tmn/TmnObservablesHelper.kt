package com.squareup.tmn

import com.squareup.dipper.events.TmnEvent
import io.reactivex.Observable

/** The TMN events from the active reader that the e-money workflows listen to. */
interface TmnObservablesHelper {
  val displayRequestObservable: Observable<TmnEvent.OnTmnDisplayRequestEvent>

  /** The tapped cards' data, to authorize payments with. */
  val tmnAuthRequest: Observable<TmnEvent.OnTmnAuthRequest>

  fun getOnTmnDataToTmnObservable(): Observable<TmnEvent.OnTmnDataToTmnEvent>

  fun getOnTmnCompletionObservable(): Observable<TmnEvent.OnTmnCompletionEvent>

  fun getOnTmnWriteNotifyObservable(): Observable<TmnEvent.OnTmnWriteNotify>

  fun getAudioRequestObservable(): Observable<TmnEvent.OnTmnAudioRequestEvent>
}
