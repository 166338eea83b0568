/*
 * Defines the runner contract for the secure touch workflow, plus a do-nothing fallback. get
 * returns that fallback whenever the Mortar scope has no service registered under NAME, so callers
 * always receive a runner.
 */
package com.squareup.securetouch

import com.squareup.container.PosWorkflowRunner
import com.squareup.container.WorkflowTreeKey
import com.squareup.container.getWorkflowRunner
import io.reactivex.Observable
import shadow.mortar.MortarScope

interface SecureTouchWorkflowRunner : PosWorkflowRunner<SecureTouchResult> {
  fun startWorkflow(props: SecureTouchProps)

  object NoSecureTouchWorkflowRunner : SecureTouchWorkflowRunner {
    override fun startWorkflow(props: SecureTouchProps) {
      // This method intentionally left blank
    }

    override fun onUpdateScreens(): Observable<List<WorkflowTreeKey>> {
      // never() emits nothing and never completes, so subscribers simply wait and receive no
      // screens or results.
      return Observable.never()
    }

    override fun onResult(): Observable<out SecureTouchResult> {
      return Observable.never()
    }

    override fun registerServices(scopeBuilder: MortarScope.Builder) {
      // This method intentionally left blank
    }
  }

  companion object {
    /**
     * The service lookup key is the interface's fully qualified class name.
     */
    val NAME = SecureTouchWorkflowRunner::class.java.name

    fun get(scope: MortarScope): SecureTouchWorkflowRunner = if (scope.hasService(NAME)) {
      scope.getWorkflowRunner(NAME)
    } else {
      NoSecureTouchWorkflowRunner
    }
  }
}
