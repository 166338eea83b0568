package shadow.com.squareup.mortar

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import shadow.mortar.MortarScope

/**
 * Convenience for [Observable.subscribe] that unsubscribes when the mortar
 * scope is destroyed.
 *
 * @param scope the mortar scope that controls the lifecycle of this subscription.
 * @param onNext the subscribing lambda.
 */
fun <T : Any> Observable<T>.subscribeWith(
  scope: MortarScope,
  onNext: (T) -> Unit = {}
): Disposable {
  // No error consumer is passed, so an error from the source goes to RxJavaPlugins.onError.
  val subscription = subscribe { onNext(it) }
  // A source that emits synchronously may already have finished before this link to the scope is
  // made.
  subscription.disposeOnExit(scope)
  // The returned Disposable allows disposing before the scope exits.
  return subscription
}

/**
 * Convenience for [Maybe.subscribe] that unsubscribes when the mortar
 * scope is destroyed.
 *
 * @param scope the mortar scope that controls the lifecycle of this subscription.
 * @param onSuccess the subscribing lambda.
 */
fun <T : Any> Maybe<T>.subscribeWith(
  scope: MortarScope,
  onSuccess: (T) -> Unit = {}
): Disposable {
  // An empty Maybe completes without calling onSuccess.
  val subscription = subscribe { onSuccess(it) }
  subscription.disposeOnExit(scope)
  return subscription
}

/**
 * Convenience for [Single.subscribe] that unsubscribes when the mortar
 * scope is destroyed.
 *
 * @param scope the mortar scope that controls the lifecycle of this subscription.
 * @param onSuccess the subscribing lambda.
 */
fun <T : Any> Single<T>.subscribeWith(
  scope: MortarScope,
  onSuccess: (T) -> Unit = {}
): Disposable {
  val subscription = subscribe { onSuccess(it) }
  subscription.disposeOnExit(scope)
  return subscription
}

/**
 * Convenience for [Completable.subscribe] that unsubscribes when the mortar
 * scope is destroyed.
 *
 * @param scope the mortar scope that controls the lifecycle of this subscription.
 * @param onComplete the subscribing lambda.
 */
fun Completable.subscribeWith(
  scope: MortarScope,
  onComplete: () -> Unit = {}
): Disposable {
  val subscription = subscribe { onComplete() }
  subscription.disposeOnExit(scope)
  return subscription
}

/**
 * Convenience for [Flowable.subscribe] that unsubscribes when the mortar
 * scope is destroyed.
 *
 * @param scope the mortar scope that controls the lifecycle of this subscription.
 * @param onNext the subscribing lambda.
 */
fun <T : Any> Flowable<T>.subscribeWith(
  scope: MortarScope,
  onNext: (T) -> Unit = {}
): Disposable {
  // This subscribe overload requests an unbounded amount from the Flowable.
  val subscription = subscribe { onNext(it) }
  subscription.disposeOnExit(scope)
  return subscription
}
