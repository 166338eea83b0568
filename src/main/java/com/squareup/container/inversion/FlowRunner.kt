package com.squareup.container.inversion

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import shadow.flow.Dispatcher
import shadow.flow.Flow
import shadow.flow.History
import shadow.flow.Traversal
import shadow.flow.TraversalCallback

/**
 * Exposes the traversals of a [Flow] as observables, by installing a [Dispatcher] on it
 * once [start] is called.
 */
class FlowRunner(val flow: Flow) {
  companion object {
    val SERVICE_NAME: String = FlowRunner::class.java.name
  }

  /**
   * Holds the current source of traversals, see [makeDispatcher].
   */
  private val nextTraversalSource = BehaviorRelay.create<Observable<Pair<Traversal, TraversalCallback>>>()

  internal val nextTraversal: Observable<Pair<Traversal, TraversalCallback>>
    get() = nextTraversalSource.switchMap {
      it
    }

  /**
   * Reports not idle until a dispatcher first signals that a traversal has stopped.
   */
  private val idleRelay = BehaviorRelay.createDefault<Boolean>(false)

  val isIdle: Observable<Boolean> = idleRelay

  val nextHistory: Observable<History>
    get() = nextTraversal.map { it.first.destination }.distinctUntilChanged()

  internal fun start() {
    nextTraversalSource.accept(makeDispatcher())
  }

  /**
   * Installs a dispatcher on [flow] that emits each traversal and tracks idleness.
   * The result is shared between subscribers and replays the latest traversal.
   */
  private fun makeDispatcher(): Observable<Pair<Traversal, TraversalCallback>> {
    // The dispatcher is installed only on subscription, not when start() runs.
    val observable = Observable.create<Pair<Traversal, TraversalCallback>> { emitter ->
      val dispatcher = object : Dispatcher.Extra {
        override fun dispatch(traversal: Traversal, callback: TraversalCallback) {
          emitter.onNext(traversal to callback)
        }

        override fun onTraversalStartOrStop(isTraversing: Boolean) {
          idleRelay.accept(!isTraversing)
        }
      }

      flow.setDispatcher(dispatcher)

      emitter.setCancellable {
        flow.removeDispatcher(dispatcher)
      }
    }
    // The first subscriber installs the dispatcher and the last unsubscribe removes it via
    // setCancellable. Later subscribers receive the latest traversal.
    return observable.replay(1).refCount()
  }
}
