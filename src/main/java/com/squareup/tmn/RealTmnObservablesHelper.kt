/*
 * Each stream here is the readers' single TMN event stream, filtered to one event subclass. The
 * subclass is inferred from each member's declared return type.
 */
package com.squareup.tmn

import com.squareup.cardreader.CardReaderListeners
import com.squareup.dipper.events.TmnEvent
import io.reactivex.Observable
import javax.inject.Inject

/** Splits the readers' TMN events, as [CardReaderListeners] publishes them, by kind. */
class RealTmnObservablesHelper @Inject constructor(
  private val cardReaderListeners: CardReaderListeners
) : TmnObservablesHelper {
  /**
   * Inline and reified so that ofType receives the runtime class. Events of other types are
   * dropped, and each call builds a new filtered Observable over the same source.
   */
  private inline fun <reified T : TmnEvent> events(): Observable<T> =
    cardReaderListeners.tmnEvents().ofType(T::class.java)

  override val displayRequestObservable: Observable<TmnEvent.OnTmnDisplayRequestEvent>
    get() = events()

  override val tmnAuthRequest: Observable<TmnEvent.OnTmnAuthRequest>
    get() = events()

  override fun getOnTmnDataToTmnObservable(): Observable<TmnEvent.OnTmnDataToTmnEvent> = events()

  override fun getOnTmnCompletionObservable(): Observable<TmnEvent.OnTmnCompletionEvent> = events()

  override fun getOnTmnWriteNotifyObservable(): Observable<TmnEvent.OnTmnWriteNotify> = events()

  override fun getAudioRequestObservable(): Observable<TmnEvent.OnTmnAudioRequestEvent> = events()
}
