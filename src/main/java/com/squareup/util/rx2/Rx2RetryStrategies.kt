package com.squareup.util.rx2

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import kotlin.math.pow

object Rx2RetryStrategies {
    @JvmStatic @JvmOverloads fun exponentialBackoffThenError(
        numberOfRetries: Int,
        delay: Long,
        unit: TimeUnit,
        scheduler: Scheduler,
        isRetryableError: (Throwable) -> Boolean = { true }
    ): Function<Observable<out Throwable>, Observable<Unit>> {
        // Retry i waits delay * (2^i - 1), so with delay 100 the retries wait 100, 300, 700, ...
        // units. Even the first retry waits one full delay.
        return customBackoffThenError(numberOfRetries, unit, scheduler, isRetryableError,
            { i -> delay * (2.toDouble().pow(i).toLong() - 1) })
    }

    @JvmStatic @JvmOverloads fun noBackoffThenError(
        numberOfRetries: Int,
        delay: Long,
        unit: TimeUnit,
        scheduler: Scheduler,
        isRetryableError: (Throwable) -> Boolean = { true }
    ): Function<Observable<out Throwable>, Observable<Unit>> {
        // Every retry waits the same delay.
        return customBackoffThenError(numberOfRetries, unit, scheduler, isRetryableError, { delay })
    }

    private fun customBackoffThenError(
        numberOfRetries: Int,
        unit: TimeUnit,
        scheduler: Scheduler,
        isRetryableError: (Throwable) -> Boolean = { true },
        delayFunction: (Int) -> Long
    ): Function<Observable<out Throwable>, Observable<Unit>> {
        // Each upstream error becomes either a retry count, which is delayed and then triggers a
        // resubscription, or an error that ends this stream and stops retrying.
        return Function { errors ->
            errors.retryCountThenError(numberOfRetries, isRetryableError)
                .flatMap { retryCount ->
                    val retryInterval = delayFunction(retryCount)
                    // The timer's single emission is what triggers the resubscription.
                    Observable.timer(retryInterval, unit, scheduler)
                }
                .map { } // Consumes the value of the timer.
        }
    }

    // Handle retry-able exceptions.
    // Due to zip operating on pairs, the pair ends with items up to the last value in the range.
    // Comparing > instead of >= results in zip ending on the last value in the range,
    // which is where we want to end on.
    internal fun <T : Throwable> Observable<out T>.retryCountThenError(
        numberOfRetries: Int,
        isRetryableError: (Throwable) -> Boolean = { true }
    ): Observable<Int> {
        // The range holds numberOfRetries + 1 counts. The error that follows the last allowed
        // retry pairs with a count above numberOfRetries and is rethrown. With 2, errors 1 and 2
        // retry and error 3 fails. With 0, the first error fails.
        return zipWith(
            Observable.range(1, numberOfRetries + 1),
            BiFunction { error: Throwable, retryCount: Int ->
                if (retryCount > numberOfRetries || !isRetryableError(error)) {
                    // A non-retryable error fails at once, whatever its count.
                    Observable.error<Int>(error)
                } else {
                    Observable.just(retryCount)
                }
            }
        ).flatMap { it }
    }

    // *************** Flowable overloads

    @JvmStatic @JvmOverloads fun exponentialBackoffThenErrorFlowable(
        numberOfRetries: Int,
        delay: Long,
        unit: TimeUnit,
        scheduler: Scheduler,
        isRetryableError: (Throwable) -> Boolean = { true }
    ): Function<Flowable<out Throwable>, Flowable<Unit>> {
        // Same delays as the Observable version: 100, 300, 700, ... for delay 100.
        return customBackoffThenErrorFlowable(numberOfRetries, unit, scheduler, isRetryableError,
            { i -> delay * (2.toDouble().pow(i).toLong() - 1) })
    }

    fun noBackoffThenErrorFlowable(
        numberOfRetries: Int,
        delay: Long,
        unit: TimeUnit,
        scheduler: Scheduler,
        isRetryableError: (Throwable) -> Boolean = { true }
    ): Function<Flowable<out Throwable>, Flowable<Unit>> {
        return customBackoffThenErrorFlowable(numberOfRetries, unit, scheduler, isRetryableError,
            { delay })
    }

    private fun customBackoffThenErrorFlowable(
        numberOfRetries: Int,
        unit: TimeUnit,
        scheduler: Scheduler,
        isRetryableError: (Throwable) -> Boolean = { true },
        delayFunction: (Int) -> Long
    ): Function<Flowable<out Throwable>, Flowable<Unit>> {
        // Same flow as the Observable version.
        return Function { errors ->
            errors.retryCountThenErrorFlowable(numberOfRetries, isRetryableError)
                .flatMap { retryCount ->
                    val retryInterval = delayFunction(retryCount)
                    Flowable.timer(retryInterval, unit, scheduler)
                }
                .map { } // Consumes the value of the timer.
        }
    }

    // Handle retry-able exceptions.
    // Due to zip operating on pairs, the pair ends with items up to the last value in the range.
    // Comparing > instead of >= results in zip ending on the last value in the range,
    // which is where we want to end on.
    internal fun <T : Throwable> Flowable<out T>.retryCountThenErrorFlowable(
        numberOfRetries: Int,
        isRetryableError: (Throwable) -> Boolean = { true }
    ): Flowable<Int> {
        // Same counting as the Observable version: numberOfRetries + 1 counts, and the last one
        // rethrows.
        return zipWith(
            Flowable.range(1, numberOfRetries + 1),
            BiFunction { error: Throwable, retryCount: Int ->
                if (retryCount > numberOfRetries || !isRetryableError(error)) {
                    Flowable.error<Int>(error)
                } else {
                    Flowable.just(retryCount)
                }
            }
        ).flatMap { it }
    }
}
