/*
 * Checks the rx2 helpers withLatestFrom, Observables.combineLatest and Singles.zip.
 */
package com.squareup.util.rx2

import com.squareup.util.tuple.Septuple
import com.squareup.util.tuple.Triplet
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import org.junit.Test

class ObservablesTest {
  @Test fun withLatestFromPairsEachItemWithTheOthersLatestValue() {
    val clicks = PublishSubject.create<Int>()
    val state = PublishSubject.create<String>()
    val pairs = clicks.withLatestFrom(state).test()

    // 1 arrives before state has any value, so it is dropped.
    clicks.onNext(1)
    state.onNext("a")
    clicks.onNext(2)
    // "b" is replaced by "c" before the next click, so it is never paired.
    state.onNext("b")
    state.onNext("c")
    clicks.onNext(3)

    pairs.assertValues(2 to "a", 3 to "c")
  }

  @Test fun tupleFormsKeepTheSourcesOrder() {
    // Each source emits once, so there is one Triplet, with its values in argument order.
    Observables.combineLatest(
        Observable.just(1), Observable.just("b"), Observable.just(3.0)
    ).test().assertValues(Triplet(1, "b", 3.0))

    Singles.zip(
        Single.just(1), Single.just(2), Single.just(3), Single.just(4), Single.just(5),
        Single.just(6), Single.just(7)
    ).test().assertValue(Septuple(1, 2, 3, 4, 5, 6, 7))
  }
}
