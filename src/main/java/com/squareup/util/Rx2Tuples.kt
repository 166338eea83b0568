package com.squareup.util

import com.squareup.util.tuple.Quartet
import com.squareup.util.tuple.Triplet
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4

/**
 * Class full of various Rx2 idioms that are constrained to/dependent on Pair, Triplet or Quartet.
 */
object Rx2Tuples {

  /**
   * Accepts a [Pair] that contains 2 values of types [A] and [B] and invokes
   * [BiConsumer.accept] with them.
   */
  @JvmStatic
  fun <A, B> BiConsumer<A, B>.expandPair(): Consumer<Pair<A, B>> =
    Consumer { (first, second) -> this.accept(first, second) }

  /**
   * Accepts a [Triplet] that contains 3 values of types [A] and [B] and [C] and invokes
   * [Function3.apply] with them.
   */
  @JvmStatic
  fun <A, B, C> Function3<A, B, C, Unit>.expandTriplet(): Consumer<Triplet<A, B, C>> =
    Consumer { (first, second, third) -> this.apply(first, second, third) }

  /**
   * Accepts a [Quartet] that contains 4 values of types [A] and [B] and [C] and [D] and invokes
   * [Function4.apply] with them.
   */
  @JvmStatic
  fun <A, B, C, D> Function4<A, B, C, D, Unit>.expandQuartet(): Consumer<Quartet<A, B, C, D>> =
    Consumer { (first, second, third, fourth) -> this.apply(first, second, third, fourth) }

  /**
   * Accepts a [Pair] that contains 2 values of types [A] and [B] and invokes
   * the receiving function with them.
   */
  @JvmStatic
  fun <A, B, R> ((A, B) -> R).expandPairForFunc(): Function<Pair<A, B>, R> =
    Function { (first, second) -> this.invoke(first, second) }

  /**
   * Accepts a [Triplet] that contains 3 values of types [A] and [B] and [C] and invokes
   * [Function3.apply] with them.
   */
  @JvmStatic
  fun <A, B, C, R> Function3<A, B, C, R>.expandTripletForFunc(): Function<Triplet<A, B, C>, R> =
    Function { (first, second, third) -> this.apply(first, second, third) }

  /**
   * Accepts a [Quartet] that contains 4 values of types [A] and [B] and [C] and [D] and invokes
   * [Function4.apply] with them.
   */
  @JvmStatic
  fun <A, B, C, D, R> Function4<A, B, C, D, R>.expandQuartetForFunc()
      : Function<Quartet<A, B, C, D>, R> =
    Function { (first, second, third, fourth) -> this.apply(first, second, third, fourth) }

  /**
   * Returns a Function that pairs each value with the fixed second, captured once at this call.
   * For example, with second = "x", 3 maps to Pair(3, "x"). F is named by no argument, so callers
   * usually have to give it explicitly.
   */
  @JvmStatic
  fun <F : Any, S : Any> pairWithSecond(second: S) = Function<F, Pair<F, S>> { Pair(it, second) }

  /**
   * Lifts a Function on the second element to one on the whole Pair, passing first through
   * unchanged. For example, with a length function, Pair(1, "ab") becomes Pair(1, 2).
   */
  @JvmStatic
  fun <F, S, S2> Function<S, S2>.mapSecond() = Function<Pair<F, S>, Pair<F, S2>> { (first, second) ->
    Pair(first, this.apply(second))
  }

  /**
   * Produces a [Pair] from the 2 values that the [BiFunction.apply] has been called with.
   */
  @JvmStatic
  fun <A : Any, B : Any> toPair() = BiFunction<A, B, Pair<A, B>> { first, second -> Pair(first, second) }

  /**
   * Produces a [Triplet] from the 3 values that the [io.reactivex.functions.Function3.apply] has
   * been called with.
   */
  @JvmStatic
  fun <A : Any, B : Any, C : Any> toTriplet() = Function3<A, B, C, Triplet<A, B, C>> { first, second, third ->
    Triplet(first, second, third)
  }

  /**
   * Produces a [Quartet] from the 4 values that the [io.reactivex.functions.Function4.apply] has
   * been called with.
   */
  @JvmStatic
  fun <A : Any, B : Any, C : Any, D : Any> toQuartet() =
    Function4<A, B, C, D, Quartet<A, B, C, D>> { first, second, third, fourth ->
      Quartet(first, second, third, fourth)
    }

  /**
   * Produces a [Triplet] from the [Pair] and its value that the [BiFunction.apply] has been
   * called with.
   */
  @JvmStatic
  fun <A, B, C : Any> toTripletFromPair() = BiFunction<Pair<A, B>, C, Triplet<A, B, C>> { (first, second), t ->
    Triplet(first, second, t)
  }

  /**
   * Produces a [Quartet] from the [Triplet] and its value that the [BiFunction.apply] has been
   * called with.
   */
  @JvmStatic
  fun <A, B, C, D : Any> toQuartetFromSingle() = BiFunction<D, Triplet<A, B, C>, Quartet<D, A, B, C>>
  { t, (first, second, third) ->
    Quartet<D, A, B, C>(t, first, second, third)
  }

  /**
   * Produces a [Triplet] from the value and the [Pair] that the [BiFunction.apply] has been
   * called with.
   */
  @JvmStatic
  fun <A, B, C : Any> toTripletFromSingle() = BiFunction<C, Pair<A, B>, Triplet<C, A, B>> { t, (first, second) ->
    Triplet(t, first, second)
  }
}
