package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage
import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.workflow1.Worker
import com.squareup.workflow1.asWorker
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import kotlinx.coroutines.reactive.asFlow

fun <T : Any> Observable<T>.doAfterSubscribe(sideEffect: () -> Unit): Observable<T> {
  // The empty source completes right after subscription, which runs the side effect.
  return mergeWith(Observable.empty<T>().doOnComplete(sideEffect))
}

/**
 * Sends the given [ReaderMessage.ReaderInput] to the cardreader and listens for a response of the
 * type [T].
 */
inline fun <reified T : ReaderMessage.ReaderOutput> SingleCardreaderMessenger.sendAndWaitForResponseWorker(
  input: ReaderMessage.ReaderInput
): Worker<T> {
  // Subscribing to responses before sending means a reply that comes back at once is still caught.
  // BUFFER keeps every output queued until the flow collects it.
  return responses.doAfterSubscribe {
    send(input)
  }
    .toFlowable(BackpressureStrategy.BUFFER)
    .ofType(T::class.java)
    .asFlow()
    .asWorker()
}
