// Stand-in for the workflow library (rx2): workers from RxJava 2 sources and PublisherWorker.
package com.squareup.workflow1.rx2

import com.squareup.workflow1.Worker
import com.squareup.workflow1.asWorker
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitSingleOrNull
import kotlinx.coroutines.rx2.asFlow as observableAsFlow
import org.reactivestreams.Publisher

/** A worker that emits what this observable emits, subscribed while the worker runs. */
fun <T : Any> Observable<out T>.asWorker(): Worker<T> = (this as Observable<T>).observableAsFlow().asWorker()

/** A worker that emits what this flowable emits. */
fun <T : Any> Flowable<out T>.asWorker(): Worker<T> = (this as Publisher<T>).asFlow().asWorker()

/** A worker that emits the value of this single. */
fun <T : Any> Single<out T>.asWorker(): Worker<T> = flow<T> { emit(await()) }.asWorker()

/** A worker that emits the value of this maybe, if it has one. */
fun <T : Any> Maybe<out T>.asWorker(): Worker<T> =
  flow<T> { (this@asWorker as Maybe<T>).awaitSingleOrNull()?.let { emit(it) } }.asWorker()

/** A worker that runs this completable and emits nothing. */
fun Completable.asWorker(): Worker<Nothing> = flow<Nothing> { await() }.asWorker()

/** A worker whose work is the publisher [runPublisher] gives each time it starts. */
abstract class PublisherWorker<OutputT : Any> : Worker<OutputT> {
  abstract fun runPublisher(): Publisher<out OutputT>

  @Suppress("UNCHECKED_CAST")
  final override fun run(): Flow<OutputT> = (runPublisher() as Publisher<OutputT>).asFlow()
}
