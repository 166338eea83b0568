package com.squareup.util.rx2

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Observable
import io.reactivex.Observable.just
import io.reactivex.Observable.timer
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers.computation
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeUnit.MILLISECONDS

/**
 * Delegates to the extension below. A value arriving after a quiet period of the given time passes
 * at once through take(1); after that, values are sampled. The debounce restarts this cycle once
 * the stream goes quiet again.
 */
fun <T> adaptiveSample(
  time: Long,
  unit: TimeUnit,
  scheduler: Scheduler
): ObservableTransformer<T, T> =
    ObservableTransformer { upstream ->
      upstream.adaptiveSample(time, unit, scheduler)
    }

/**
 * Sample streams when they're active. Like `sample`,
 * always emits the first event that this observable receives.
 */
fun <T> Observable<T>.adaptiveSample(
  time: Long,
  unit: TimeUnit,
  scheduler: Scheduler
): Observable<T> = publish { shared ->
  shared.debounce(time, unit, scheduler)
      .map { Unit }
      .startWith(Unit)
      .switchMapDelayError { _ ->
        Observable.concatDelayError(listOf(
            shared.take(1),
            shared.sample(time, unit, scheduler)
        ))
      }
}

/**
 * Emit a value, but skip the first required one so that we don't act on the initialised value.
 */
fun <T : Any> distinctUntilChangedWithFirstValueToSkip(firstValueToSkip: T): ObservableTransformer<T, T> =
    ObservableTransformer { upstream ->
      upstream.distinctUntilChangedWithFirstValueToSkip(firstValueToSkip)
    }

/**
 * Emit a value, but skip the first required one so that we don't act on the initialised value.
 */
fun <T : Any> Observable<T>.distinctUntilChangedWithFirstValueToSkip(firstValueToSkip: T): Observable<T> =
    startWith(firstValueToSkip)
        .distinctUntilChanged()
        .skip(1)

/**
 * Resubscribes to this stream when [onRefresh] emits, once this stream has emitted.
 *
 * [minWaitTime] will force subsequent refreshes to wait at least that time period.
 *
 * @param onRefresh Stream of signals that a refresh should be performed.
 * @param minWaitTime Minimum amount of time to wait between refresh actions.
 */
fun <T> refreshWhen(
  onRefresh: Observable<*>,
  minWaitTime: Long,
  timeUnit: TimeUnit,
  scheduler: Scheduler
): ObservableTransformer<T, T> {
  return ObservableTransformer { upstream: Observable<T> ->
    return@ObservableTransformer upstream.refreshWhen(onRefresh, minWaitTime, timeUnit, scheduler)
  }
}

/**
 * Resubscribes to this stream when [onRefresh] emits, once this stream has emitted.
 *
 * [minWaitTime] will force subsequent refreshes to wait at least that time period.
 *
 * @param onRefresh Stream of signals that a refresh should be performed.
 * @param minWaitTime Minimum amount of time to wait between refresh actions.
 */
fun <T> Observable<T>.refreshWhen(
  onRefresh: Observable<*>,
  minWaitTime: Long,
  timeUnit: TimeUnit,
  scheduler: Scheduler
): Observable<T> {
  // Each upstream emission arms a new refresh watcher. replay(1) with autoConnect(0) subscribes to
  // onRefresh at once, so the latest signal sent during the minWaitTime delay is kept and
  // delivered afterwards.
  return switchMap {
    onRefresh
        .replay(1)
        .autoConnect(0)
        .delaySubscription(minWaitTime, timeUnit, scheduler)
        .adaptiveSample(minWaitTime, timeUnit, scheduler)
  }
      .startWith(Unit)
      .switchMap { this }
}

fun <T> repeatWhen(
  refreshRequested: Observable<Boolean>,
  minIdleTime: Long,
  maxIdleTime: Long,
  timeUnit: TimeUnit,
  scheduler: Scheduler
): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
  upstream.repeatWhen(refreshRequested, minIdleTime, maxIdleTime, timeUnit, scheduler)
}

/**
 * Resubscribes to this stream after it completes, once the `refreshRequested` stream emits true
 * or the max idle time has passed.
 *
 * @param refreshRequested Provide a stream of values which represent a need to refresh.
 * @param minIdleTime The minimum idle time - refreshes will be throttled by this much.
 * @param maxIdleTime The max idle time - if it's hit, the stream is resubscribed without a request.
 */
fun <T> Observable<T>.repeatWhen(
  refreshRequested: Observable<Boolean>,
  minIdleTime: Long,
  maxIdleTime: Long,
  timeUnit: TimeUnit,
  scheduler: Scheduler
): Observable<T> = repeatWhen { completed: Observable<Any> ->
  completed.switchMap {
    // This is subscribed only after each completion. The timeout clock starts at completion, so
    // with minIdleTime 1 s and maxIdleTime 5 s, a true arriving between 1 s and 5 s repeats the
    // stream; otherwise the fallback true repeats it at 5 s. take(1) limits each completion to one
    // repeat.
    refreshRequested
        .filter { it }
        .delaySubscription(minIdleTime, timeUnit, scheduler)
        .timeout(maxIdleTime, timeUnit, scheduler, Observable.just(true))
        .take(1)
  }
}

/**
 * Resubscribes to this completable after it completes, once the `refreshRequested` stream emits true
 * or the max idle time has passed.
 *
 * @param refreshRequested Provide a stream of values which represent a need to refresh.
 * @param minIdleTime The minimum idle time - refreshes will be throttled by this much.
 * @param maxIdleTime The max idle time - if it's hit, the completable is resubscribed without a request.
 */
fun Completable.repeatWhen(
  refreshRequested: Flowable<Boolean>,
  minIdleTime: Long,
  maxIdleTime: Long,
  timeUnit: TimeUnit,
  scheduler: Scheduler
) = repeatWhen { completed: Flowable<Any> ->
  completed.switchMap {
    // This follows the same timing rules as the Observable version, with Flowable as the signal
    // type.
    refreshRequested
        .filter { it }
        .delaySubscription(minIdleTime, timeUnit, scheduler)
        .timeout(maxIdleTime, timeUnit, scheduler, Flowable.just(true))
        .take(1)
  }
}

fun <T> resubscribeWhen(onRefresh: Observable<Unit>): ObservableTransformer<T, T> =
    ObservableTransformer { upstream: Observable<T> ->
      upstream.resubscribeWhen(onRefresh)
    }

/**
 * startWith subscribes the upstream immediately. Each onRefresh emission disposes the current
 * subscription and subscribes again.
 */
fun <T> Observable<T>.resubscribeWhen(onRefresh: Observable<Unit>): Observable<T> =
    onRefresh.startWith(Unit)
        .switchMap { this }

fun <T> gateBy(predicate: Observable<Boolean>) = ObservableTransformer { upstream: Observable<T> ->
  upstream.gateBy(predicate)
}

/**
 * Repeated true values do not resubscribe the upstream. A false disposes the upstream, and nothing
 * is emitted until the predicate emits.
 */
fun <T> Observable<T>.gateBy(predicate: Observable<Boolean>) =
    predicate.distinctUntilChanged()
        .switchMap {
          // never() keeps the result open without completing while the gate is closed.
          if (it) this else Observable.never<T>()
        }

fun <T> gateBy(predicate: Flowable<Boolean>) = FlowableTransformer { upstream: Flowable<T> ->
  upstream.gateBy(predicate)
}

fun <T> Flowable<T>.gateBy(predicate: Flowable<Boolean>) =
    predicate.distinctUntilChanged()
        .switchMap {
          if (it) this else Flowable.never()
        }

inline fun <T> debounceWithHysteresis(
  deltaThreshold: Int,
  crossinline getValue: (T) -> Int
): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
  upstream.debounceWithHysteresis(deltaThreshold, getValue)
}

/**
 * Only passes on a value once [getValue] of it differs by at least [deltaThreshold]
 * from [getValue] of the last value passed on.
 */
inline fun <T> Observable<T>.debounceWithHysteresis(
  deltaThreshold: Int,
  crossinline getValue: (T) -> Int
): Observable<T> {
  // For example, with a threshold of 5 and values 10, 12, 16, scan yields 10, 10, 16, and
  // distinctUntilChanged passes 10 and 16. Each value is compared with the last value passed on,
  // not with the previous input.
  return this
      .scan { lastEmitted, current ->
        if (Math.abs(getValue(lastEmitted) - getValue(current)) >= deltaThreshold) {
          current
        } else {
          lastEmitted
        }
      }
      .distinctUntilChanged()
}

/**
 * Holds back values that arrive before [delay] has passed since subscription until that time has passed;
 * later values are emitted right away on the scheduler.
 *
 * @param delay Delay between events.
 * @param unit The unit of time.
 */
fun <T> Observable<T>.delayEmission(
  delay: Long,
  unit: TimeUnit,
  scheduler: Scheduler = computation()
): Observable<T> {
  // This holds -1 until doOnSubscribe sets it. All subscriptions to the returned Observable share
  // this one variable.
  var subscriptionTime = -1L

  return doOnSubscribe { subscriptionTime = scheduler.now(MILLISECONDS) }
      .concatMapEager { value ->
        val timeSinceSub = scheduler.now(MILLISECONDS) - subscriptionTime
        // For example, with a 500 ms delay and a value arriving 200 ms after subscription, the
        // value waits on a 300 ms timer.
        val timeLeftToDelay = unit.toMillis(delay) - timeSinceSub

        when {
          // concatMapEager keeps the values in their arrival order, even when an earlier value
          // still waits on its timer.
          timeLeftToDelay <= 0 -> just(value).observeOn(scheduler)
          else -> timer(timeLeftToDelay, MILLISECONDS, scheduler).map { value }
        }
      }
}

/**
 * Holds back values that arrive before [delay] has passed since subscription until that time has passed;
 * later values are emitted right away on the scheduler.
 *
 * @param delay Delay between events.
 * @param unit The unit of time.
 */
@JvmOverloads
fun <T> delayEmission(
  delay: Long,
  unit: TimeUnit,
  scheduler: Scheduler = computation()
) = ObservableTransformer<T, T> { upstream -> upstream.delayEmission(delay, unit, scheduler) }

/**
 * Observes the upstream Observable (this Observable) until the [next] Observable
 * emits an item, while merging in the emissions from [next]. The eventual source
 * of items in the chain will switch from the upstream to the emissions from [next].
 */
infix fun <T> Observable<T>.switchWhen(next: Observable<out T>): Observable<T> =
  takeUntil(next)
      .mergeWith(next)
