package com.squareup.leakcanary

import kotlin.jvm.JvmStatic

import shadow.leakcanary.AppWatcher
import shadow.leakcanary.ObjectWatcher
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * Ensures that [ref] is weakly reachable as soon as [scope] is exited.
 */
class ScopedObjectWatcher private constructor(
  private val objectWatcher: ObjectWatcher
) {

  fun watch(
    scope: MortarScope,
    ref: Any
  ) {
    // The leak check only starts when the scope exits, so ref may be held until then.
    scope.register(object : Scoped {
      override fun onEnterScope(scope: MortarScope) = Unit
      override fun onExitScope() {
        // The label names the object's class and scope so a reported leak can be traced.
        objectWatcher.expectWeaklyReachable(ref, "${ref::class.java.name} in ${scope.name}")
      }
    })
  }

  companion object {
    private val SERVICE_NAME = ScopedObjectWatcher::class.java.name

    /**
     * Adds a [ScopedObjectWatcher] to [MortarScope.Builder] so that any scope builder produced from the
     * given builder will allow anything to use the [ScopedObjectWatcher] to ensure items that are in
     * scope are weakly reachable when the scope exits.
     */
    @JvmStatic
    fun addService(builder: MortarScope.Builder) {
      val watcher = ScopedObjectWatcher(AppWatcher.objectWatcher)
      builder.withService(SERVICE_NAME, watcher)
    }

    @JvmStatic
    fun watchForLeaks(
      scope: MortarScope,
      ref: Any
    ) {
      // Relies on addService having put the watcher on a builder for this scope.
      val objectWatcher = scope.getService<ScopedObjectWatcher>(SERVICE_NAME)
      objectWatcher.watch(scope, ref)
    }
  }
}
