package shadow.com.squareup.mortar

import kotlinx.coroutines.CoroutineDispatcher
import shadow.mortar.MortarScope

/**
 * Puts the default [CoroutineDispatcher] into a scope, where [asCoroutineScope] finds it.
 */
class MortarCoroutineGlue(private val dispatcher: CoroutineDispatcher) {
  fun registerServices(scopeBuilder: MortarScope.Builder) {
    scopeBuilder.withService(DISPATCHER_SERVICE, dispatcher)
  }

  companion object {
    const val DISPATCHER_SERVICE = "shadow.com.squareup.mortar.MortarCoroutineGlue-Dispatcher"
  }
}
