/*
 * Kotlin helpers over RxJava 2's Single.zip. Each waits for one success from every source, then
 * applies the zipper or builds a Pair or Septuple. An error from any source ends the result with
 * that error.
 */
package com.squareup.util.rx2

import com.squareup.util.tuple.Septuple
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function7

/** [Single.zip] in Kotlin form: a lambda as zipper, or a tuple when no zipper is given. */
object Singles {
  fun <A, B> zip(
    source1: SingleSource<A>,
    source2: SingleSource<B>
  ): Single<Pair<A, B>> = Single.zip(source1, source2, BiFunction { a, b -> Pair(a, b) })

  fun <A, B, R> zip(
    source1: SingleSource<A>,
    source2: SingleSource<B>,
    zipper: (A, B) -> R
  ): Single<R> = Single.zip(source1, source2, BiFunction(zipper))

  /**
   * Seven sources give a Septuple, read back by destructuring in source order.
   */
  fun <A, B, C, D, E, F, G> zip(
    source1: SingleSource<A>,
    source2: SingleSource<B>,
    source3: SingleSource<C>,
    source4: SingleSource<D>,
    source5: SingleSource<E>,
    source6: SingleSource<F>,
    source7: SingleSource<G>
  ): Single<Septuple<A, B, C, D, E, F, G>> = Single.zip(
      source1, source2, source3, source4, source5, source6, source7,
      Function7 { a, b, c, d, e, f, g -> Septuple(a, b, c, d, e, f, g) }
  )
}
