package com.squareup.signoutv2

import com.squareup.dagger.ActivityScope
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.ui.modal.AlertScreen
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

/**
 * The class has two supertypes, so boundType limits the binding to SignOutWorkflow.
 */
@ContributesBinding(ActivityScope::class, boundType = SignOutWorkflow::class)
class FakeSignOutWorkflow @Inject constructor() : StatelessWorkflow<Unit, Unit, AlertScreen>(),
  SignOutWorkflow {
  override fun render(
    renderProps: Unit,
    context: RenderContext
  ): AlertScreen {
    // The return type is a non-null AlertScreen, yet the value returned here is always null.
    return noRendering()
  }

  // The fake hands back no rendering at all (null), without a runtime null check.
  @Suppress("UNCHECKED_CAST")
  private fun <T> noRendering(): T = null as T
}
