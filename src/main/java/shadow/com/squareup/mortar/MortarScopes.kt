@file:JvmName("MortarScopesKt")

package shadow.com.squareup.mortar

import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import shadow.mortar.MortarScope
import shadow.mortar.Scoped
import shadow.timber.log.Timber

/** Cancels this [Disposable] when this Mortar scope is exited. */
fun MortarScope.disposeOnExit(disposable: Disposable) = disposable.disposeOnExit(this)

/** Disposes this when [scope] is exited. */
fun Disposable.disposeOnExit(scope: MortarScope) {
  scope.register(onExit { dispose() })
}

/** Registers [onExit] to be called when this [MortarScope] is exited. */
fun MortarScope.onExit(onExit: () -> Unit) {
  // Fails with IllegalArgumentException instead of registering on a destroyed scope.
  require(!isDestroyed) { "Scope $name is destroyed" }
  register(object : Scoped {
    override fun onEnterScope(scope: MortarScope) {}
    override fun onExitScope() {
      onExit()
    }
  })
}

/**
 * Returns a Rx Completable that ends when this Mortar scope is exited.
 */
fun MortarScope.completeOnExit(): Completable {
  // Checked at call time; the emitter block checks again on every subscribe.
  require(!isDestroyed) { "Scope $name is destroyed" }
  return Completable.create { emitter ->
    if (isDestroyed) {
      emitter.onComplete()
      return@create
    }
    // Each subscriber registers its own Scoped, so all complete on exit.
    register(object : Scoped {
      override fun onEnterScope(scope: MortarScope) {}
      override fun onExitScope() {
        emitter.onComplete()
      }
    })
  }
}

/** Convenience for registering a block that will run on exit. */
fun onExit(runnable: () -> Unit): Scoped = ExitScoped(runnable)

/** Like [MortarScope.register], except logs a message instead of throwing an exception. */
fun MortarScope.maybeRegister(scoped: Scoped) {
  // Only IllegalStateException is swallowed; other exceptions from register still propagate.
  try {
    register(scoped)
  } catch (e: IllegalStateException) {
    Timber.tag("MortarScopes").w("Not registering ${scoped.javaClass.simpleName} in $name because" +
      " it's already registered within a parent scope.")
  }
}

/**
 * Returns a [CoroutineScope] that is canceled when the [MortarScope] exits scope.
 *
 * IMPORTANT: This function expects the default [CoroutineDispatcher] to be registered
 * by [MortarCoroutineGlue].
 */
fun MortarScope.asCoroutineScope(
    context: CoroutineContext = EmptyCoroutineContext
): CoroutineScope {
  // Throws IllegalStateException when the dispatcher is missing, before the lookup on the same
  // key.
  check(hasService("shadow.com.squareup.mortar.MortarCoroutineGlue-Dispatcher")) {
    "Expected the default CoroutineDispatcher to be registered, see MortarCoroutineGlue."
  }
  val dispatcher = getService<CoroutineDispatcher>("shadow.com.squareup.mortar.MortarCoroutineGlue-Dispatcher")

  // Later elements win in a context sum, so context can replace the name or dispatcher.
  val scope = CoroutineScope(CoroutineName(name) + dispatcher + context)

  register(object: Scoped {
    override fun onEnterScope(scope: MortarScope) {}
    override fun onExitScope() {
      scope.cancel("onExitScope: $name")
    }
  })

  return scope
}

/** The static forms that Java and Kotlin callers name as `MortarScopes.x(scope, ...)`. */
object MortarScopes {
  @JvmStatic fun disposeOnExit(scope: MortarScope, disposable: Disposable) = disposable.disposeOnExit(scope)

  @JvmStatic fun completeOnExit(scope: MortarScope): Completable = scope.completeOnExit()
}

/** Disposes [disposable] when [scope] is exited. */
@JvmName("disposeOnExitOf")
fun disposeOnExit(scope: MortarScope, disposable: Disposable) = disposable.disposeOnExit(scope)
