/*
 * A Dagger Factory for SignOutGateKeeper. get takes a SignOutWorkflow from the provider on each
 * call and builds a new gatekeeper through newInstance, and create wraps a provider.
 */
package com.squareup.ui.main

import com.squareup.signoutv2.SignOutWorkflow
import dagger.internal.Factory
import javax.inject.Provider

class SignOutGateKeeper_Factory(
  private val signOutWorkflowProvider: Provider<SignOutWorkflow>
) : Factory<SignOutGateKeeper> {
  override fun get(): SignOutGateKeeper = newInstance(signOutWorkflowProvider.get())

  companion object {
    @JvmStatic
    fun create(signOutWorkflowProvider: Provider<SignOutWorkflow>): SignOutGateKeeper_Factory = SignOutGateKeeper_Factory(signOutWorkflowProvider)

    @JvmStatic
    fun newInstance(signOutWorkflow: SignOutWorkflow): SignOutGateKeeper = SignOutGateKeeper(signOutWorkflow)
  }
}
