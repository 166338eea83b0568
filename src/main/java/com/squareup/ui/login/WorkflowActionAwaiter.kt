package com.squareup.ui.login

import com.squareup.workflow1.WorkflowAction
import io.reactivex.Single
import kotlinx.coroutines.rx2.await

/**
 * Awaits the [WorkflowAction] emitted by [single] in a suspending [invoke] function.
 */
class WorkflowActionAwaiter(
  private val single: Single<WorkflowAction<AuthenticatorInput, AuthenticatorState, AuthenticatorOutput>>
) {
  /**
   * Suspends until the Single succeeds; an error from it is thrown here.
   */
  suspend operator fun invoke() = single.await()
}
