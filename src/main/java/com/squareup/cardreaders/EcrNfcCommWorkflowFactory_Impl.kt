/*
 * Lets callers build an EcrNfcCommWorkflow from just a messenger and state logger, forwarding both
 * to the delegate factory, which supplies the remaining dependencies.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.SingleCardreaderMessenger
import dagger.internal.InstanceFactory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class EcrNfcCommWorkflowFactory_Impl(
    private val delegateFactory: EcrNfcCommWorkflow_Factory,
) : EcrNfcCommWorkflowFactory {
  override fun create(messenger: SingleCardreaderMessenger, stateLogger: StateLogger): EcrNfcCommWorkflow =
      delegateFactory.get(messenger, stateLogger)

  companion object {
    // Every get() on the returned Provider yields this one adapter instance.
    @JvmStatic
    fun create(
        delegateFactory: EcrNfcCommWorkflow_Factory,
    ): Provider<EcrNfcCommWorkflowFactory> = InstanceFactory.create(
          EcrNfcCommWorkflowFactory_Impl(delegateFactory) as EcrNfcCommWorkflowFactory,
      )
  }
}
