package com.squareup.crm

import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.datafetch.AbstractLoader
import com.squareup.protos.client.rolodex.Event
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import io.reactivex.Scheduler
import javax.inject.Scope
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Loader of a contact's activity [Event]s, page by page. Subclasses receive the contact token
 * through setContactToken.
 */
abstract class RolodexEventLoader(
  connectivityMonitor: ConnectivityMonitor,
  @Main mainScheduler: Scheduler,
  @Main threadEnforcer: ThreadEnforcer
) : AbstractLoader<String, Event>(connectivityMonitor, mainScheduler, threadEnforcer) {
  abstract fun setContactToken(value: String)

  @Scope
  @Retention(RUNTIME)
  annotation class SharedScope
}
