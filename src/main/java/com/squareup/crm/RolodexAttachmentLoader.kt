package com.squareup.crm

import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.datafetch.AbstractLoader
import com.squareup.protos.client.rolodex.Attachment
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import io.reactivex.Scheduler
import javax.inject.Scope
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Loader of a contact's Attachment values, keyed by its contact token. Subclasses receive the token
 * through setContactToken.
 */
abstract class RolodexAttachmentLoader(
  connectivityMonitor: ConnectivityMonitor,
  @Main mainScheduler: Scheduler,
  @Main threadEnforcer: ThreadEnforcer
) : AbstractLoader<String, Attachment>(connectivityMonitor, mainScheduler, threadEnforcer) {
  abstract fun setContactToken(value: String)
  /**
   * Injection scope retained at runtime.
   */
  @Scope
  @Retention(RUNTIME)
  annotation class SharedScope
}
