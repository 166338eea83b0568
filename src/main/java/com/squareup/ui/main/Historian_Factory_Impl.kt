/*
 * Implements Historian.Factory by forwarding create to a Historian_Factory, whose get takes the
 * same three arguments. The companion's create wraps one such object in an InstanceFactory, so
 * every request for that provider yields the same object.
 */
package com.squareup.ui.main

import com.squareup.container.ContainerTreeKey
import dagger.Lazy
import dagger.internal.InstanceFactory
import io.reactivex.Observable
import javax.inject.Provider
import shadow.flow.Flow
import shadow.flow.History

class Historian_Factory_Impl(
  private val delegateFactory: Historian_Factory
) : Historian.Factory {
  /**
   * Passes creation through to the provider-backed factory, with the container's flow and streams.
   */
  override fun create(
    lazyFlow: Lazy<Flow>,
    nextHistory: Observable<History>,
    topOfTraversalCompleting: Observable<ContainerTreeKey>
  ): Historian = delegateFactory.get(lazyFlow, nextHistory, topOfTraversalCompleting)

  /**
   * The flow stays lazy on its way through; the forwarding never resolves it.
   */
  companion object {
    @JvmStatic
    fun create(delegateFactory: Historian_Factory): Provider<Historian.Factory> =
      InstanceFactory.create(Historian_Factory_Impl(delegateFactory))
  }
}
