package com.squareup.receiving

import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.util.rx2.Rx2RetryStrategies
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic

/**
 * Splits a response into success or failure.
 * [toSuccessOrFailure] returns a [SuccessOrFailure.ShowFailure] when the response is not
 * [ReceivedResponse.Okay.Accepted] ([ReceivedResponse.Error] or [ReceivedResponse.Okay.Rejected]).
 */
sealed class SuccessOrFailure<out T> {

    abstract fun handle(
        onSuccess: Consumer<in T>,
        onFailure: Consumer<in ShowFailure<T>>
    )

    /**
     * The request succeeded and [response] is the valid response object.
     */
    data class HandleSuccess<out T>(val response: T) : SuccessOrFailure<T>() {

        override fun handle(
            onSuccess: Consumer<in T>,
            onFailure: Consumer<in ShowFailure<T>>
        ) = onSuccess.accept(response)

    }

    /**
     * Encapsulates the failed [received] response to allow the appropriate error handling to be
     * shown to the user (Server problems, Local problems, expired session, etc.).
     */
    data class ShowFailure<out T>(val received: ReceivedResponse<T>) : SuccessOrFailure<T>() {
        /**
         * Computed once at construction, so building a ShowFailure from Okay.Accepted throws here.
         * A Rejected response is never retried, since the server answered and retrying would get
         * the same verdict.
         */
        val retryable = when (received) {
            is ReceivedResponse.Error -> received.retryable
            is ReceivedResponse.Okay.Rejected -> false
            is ReceivedResponse.Okay.Accepted -> throw IllegalArgumentException()
        }

        override fun handle(
            onSuccess: Consumer<in T>,
            onFailure: Consumer<in ShowFailure<T>>
        ) = onFailure.accept(this)
    }

    /**
     * Applies [mapper] to the success response, or to the response held by a failure.
     */
    fun <S> map(mapper: (T) -> S): SuccessOrFailure<S> {
        return when (this) {
            is HandleSuccess -> HandleSuccess(mapper(response))
            is ShowFailure -> ShowFailure(received.map(mapper))
        }
    }

    companion object {
        /**
         * Rejects a [SuccessOrFailure.HandleSuccess] if the response fails the verification.
         */
        @JvmStatic
        fun <T> SuccessOrFailure<T>.rejectIfNot(isSuccessful: (T) -> Boolean): SuccessOrFailure<T> {
            if (this is HandleSuccess && !isSuccessful(response)) {
                // The response becomes a non-retryable ShowFailure, and okayResponse still exposes
                // it.
                return ReceivedResponse.Okay.Rejected(response).toSuccessOrFailure()
            }
            return this
        }

        /**
         * Transformation that only emits the responses of [HandleSuccess] items;
         * [ShowFailure] items are dropped.
         */
        @JvmStatic
        fun <T> filterSuccess(): ObservableTransformer<SuccessOrFailure<T>, T> {
            return ObservableTransformer { observable ->
                observable.ofType(HandleSuccess::class.java)
                    .map {
                        // ofType matches only the erased class, so the type argument is restored
                        // by cast; upstream items are SuccessOrFailure<T>.
                        @Suppress("UNCHECKED_CAST")
                        (it.response as T)
                    }
            }
        }

        /**
         * Only emits the responses of [HandleSuccess] items; [ShowFailure] items are dropped.
         */
        fun <T> Observable<SuccessOrFailure<T>>.filterSuccess(): Observable<T> =
            this.compose(SuccessOrFailure.filterSuccess<T>())
    }

    /**
     * Null for Error failures. Rejected failures still return the body that came back.
     */
    val okayResponse: T?
        get() {
            return when (this) {
                is HandleSuccess -> response
                is ShowFailure -> (received as? ReceivedResponse.Okay.Rejected)?.response
            }
        }
}

fun <T> ReceivedResponse<T>.toSuccessOrFailure(): SuccessOrFailure<T> {
    // Everything other than Accepted, including Rejected, becomes a failure.
    return when (this) {
        is ReceivedResponse.Okay.Accepted -> HandleSuccess(this.response)
        else -> ShowFailure(this)
    }
}

/**
 * Retries retryable [ShowFailure]s with exponential backoff; once the retries are used up,
 * the last [ShowFailure] is returned.
 */
fun <T> Single<out SuccessOrFailure<T>>.retryExponentialBackoff(
    numRetries: Int,
    delay: Long,
    timeUnit: TimeUnit,
    scheduler: Scheduler
): Single<SuccessOrFailure<T>> {
    val retriableResponse: Single<SuccessOrFailure<T>> = map { singleOrFailure ->
            if (singleOrFailure is ShowFailure && singleOrFailure.retryable) {
                // Turning a retryable failure into an error is what lets retryWhen resubscribe.
                // Non-retryable failures pass through as ordinary values and are never retried.
                throw ShowFailureRetryException(singleOrFailure)
           }
            singleOrFailure
        }

    // Only ShowFailureRetryException triggers a retry; any other error goes straight downstream.
    // With numRetries = 3, the source runs up to four times before the last failure is handed
    // back.
    return retriableResponse
        .retryWhen(
            Rx2RetryStrategies.exponentialBackoffThenErrorFlowable(
                numRetries,
                delay,
                timeUnit,
                scheduler,
                { throwable ->
                    when (throwable) {
                        is ShowFailureRetryException -> true
                        else -> false
                    }
                }
            )
        )
        .onErrorReturn { throwable ->
            if (throwable is ShowFailureRetryException) {
                // The exception was built from this Single's own ShowFailure<T>, so the cast
                // holds.
                @Suppress("UNCHECKED_CAST")
                (throwable.showFailure as ShowFailure<T>)
            } else {
                // Errors not raised by the map above stay errors instead of becoming a value.
                throw throwable
            }
        }
}
