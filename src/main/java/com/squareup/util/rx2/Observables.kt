/*
 * Kotlin helpers over RxJava 2's combineLatest and zip. Each overload passes its sources straight
 * to the matching static method. It either turns a Kotlin lambda into the RxJava function
 * interface of the same arity, or builds a Pair, Triplet or Quartet when no combiner is given. The
 * tuple overloads allow destructuring, so `val (a, b) = it` reads the latest values in source
 * order.
 */
package com.squareup.util.rx2

import com.squareup.util.tuple.Quartet
import com.squareup.util.tuple.Triplet
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4
import io.reactivex.functions.Function5

/**
 * [Observable.combineLatest] and [Observable.zip] in Kotlin form: lambdas as combiners, and
 * [Pair], [Triplet] or [Quartet] when no combiner is given.
 */
object Observables {
  /**
   * Emits nothing until both sources have emitted; after that, each new item from either source
   * yields a pair of the two latest values.
   */
  fun <A, B> combineLatest(
    source1: ObservableSource<A>,
    source2: ObservableSource<B>
  ): Observable<Pair<A, B>> =
    Observable.combineLatest(source1, source2, BiFunction { a, b -> Pair(a, b) })

  /**
   * The combiner runs on each emission once both sources have emitted, with their latest values; a
   * null result fails the stream, as RxJava 2 forbids nulls.
   */
  fun <A, B, R> combineLatest(
    source1: ObservableSource<A>,
    source2: ObservableSource<B>,
    combiner: (A, B) -> R
  ): Observable<R> = Observable.combineLatest(source1, source2, BiFunction(combiner))

  fun <A, B, C> combineLatest(
    source1: ObservableSource<A>,
    source2: ObservableSource<B>,
    source3: ObservableSource<C>
  ): Observable<Triplet<A, B, C>> =
    Observable.combineLatest(source1, source2, source3, Function3 { a, b, c -> Triplet(a, b, c) })

  fun <A, B, C, R> combineLatest(
    source1: ObservableSource<A>,
    source2: ObservableSource<B>,
    source3: ObservableSource<C>,
    combiner: (A, B, C) -> R
  ): Observable<R> = Observable.combineLatest(source1, source2, source3, Function3(combiner))

  fun <A, B, C, D> combineLatest(
    source1: ObservableSource<A>,
    source2: ObservableSource<B>,
    source3: ObservableSource<C>,
    source4: ObservableSource<D>
  ): Observable<Quartet<A, B, C, D>> = Observable.combineLatest(
      source1, source2, source3, source4, Function4 { a, b, c, d -> Quartet(a, b, c, d) }
  )

  fun <A, B, C, D, R> combineLatest(
    source1: ObservableSource<A>,
    source2: ObservableSource<B>,
    source3: ObservableSource<C>,
    source4: ObservableSource<D>,
    combiner: (A, B, C, D) -> R
  ): Observable<R> =
    Observable.combineLatest(source1, source2, source3, source4, Function4(combiner))

  fun <A, B, C, D, E, R> combineLatest(
    source1: ObservableSource<A>,
    source2: ObservableSource<B>,
    source3: ObservableSource<C>,
    source4: ObservableSource<D>,
    source5: ObservableSource<E>,
    combiner: (A, B, C, D, E) -> R
  ): Observable<R> =
    Observable.combineLatest(source1, source2, source3, source4, source5, Function5(combiner))

  /**
   * Pairs items by position, the nth of one source with the nth of the other, so output stops
   * after the shorter source's last pair.
   */
  fun <A, B, R> zip(
    source1: ObservableSource<A>,
    source2: ObservableSource<B>,
    zipper: (A, B) -> R
  ): Observable<R> = Observable.zip(source1, source2, BiFunction(zipper))
}

/** Pairs each item with the latest item of [other]; items before [other]'s first are dropped. */
fun <T, U> Observable<T>.withLatestFrom(other: ObservableSource<U>): Observable<Pair<T, U>> =
  withLatestFrom(other, BiFunction { t, u -> Pair(t, u) })
