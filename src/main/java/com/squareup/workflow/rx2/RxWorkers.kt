package com.squareup.workflow.rx2

import com.squareup.workflow.TypedWorker
import com.squareup.workflow.Worker
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitSingleOrNull
import org.reactivestreams.Publisher

/** A worker that emits what this observable emits, subscribed while the worker runs. */
inline fun <reified T : Any> Observable<out T>.asWorker(): Worker<T> =
  TypedWorker(typeOf<T>(), (this as Observable<T>).asFlow())

/** A worker that emits what this flowable emits. */
inline fun <reified T : Any> Flowable<out T>.asWorker(): Worker<T> =
  TypedWorker(typeOf<T>(), (this as Publisher<T>).asFlow())

/** A worker that emits the value of this single. */
inline fun <reified T : Any> Single<out T>.asWorker(): Worker<T> {
  val single = this
  return TypedWorker(typeOf<T>(), flow<T> { emit(single.await()) })
}

/** A worker that emits the value of this maybe, if it has one. */
inline fun <reified T : Any> Maybe<out T>.asWorker(): Worker<T> {
  @Suppress("UNCHECKED_CAST")
  val maybe = this as Maybe<T>
  return TypedWorker(typeOf<T>(), flow<T> { maybe.awaitSingleOrNull()?.let { emit(it) } })
}

/** A worker that runs this completable and emits nothing. */
fun Completable.asWorker(): Worker<Nothing> {
  val completable = this
  return TypedWorker(typeOf<Completable>(), flow<Nothing> { completable.await() })
}

/** A worker whose work is the publisher [runPublisher] gives each time it starts. */
abstract class PublisherWorker<OutputT : Any> : Worker<OutputT> {
  abstract fun runPublisher(): Publisher<out OutputT>

  @Suppress("UNCHECKED_CAST")
  final override fun run(): Flow<OutputT> = (runPublisher() as Publisher<OutputT>).asFlow()
}
