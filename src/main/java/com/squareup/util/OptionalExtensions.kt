/*
 * Rx operators that unwrap Optional: the stream versions drop empty items, a Single becomes a
 * Maybe that completes empty, and a Maybe becomes a Single of Optional. The transformer factories
 * wrap the stream versions for use with compose.
 */
package com.squareup.util

import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Single

/**
 * ofType keeps only Present items, but its raw class loses T, so the value is cast back unchecked.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> Observable<Optional<T>>.mapIfPresent(): Observable<T> =
    ofType(Optional.Present::class.java).map { it.value as T }

@Suppress("UNCHECKED_CAST")
fun <T : Any> Flowable<Optional<T>>.mapIfPresent(): Flowable<T> =
    ofType(Optional.Present::class.java).map { it.value as T }

fun <T : Any> Single<Optional<T>>.takeIfPresent(): Maybe<T> =
    filter { it.isPresent }
        .map { it.value }

fun <T : Any> Maybe<T>.mapToOptional(): Single<Optional<T>> =
    map<Optional<T>> { Optional.of(it) }.toSingle(Optional.empty())

fun <T : Any> mapIfPresentFlowable(): FlowableTransformer<Optional<T>, T> {
    return FlowableTransformer { upstream -> upstream.mapIfPresent() }
}

fun <T : Any> mapIfPresentObservable(): ObservableTransformer<Optional<T>, T> {
    return ObservableTransformer { upstream -> upstream.mapIfPresent() }
}
