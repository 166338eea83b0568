/*
 * Provides a do-nothing OnboardingV2WorkflowRunner bound in the activity scope. It registers no
 * services, emits no results or screens, ignores start, reports itself as a no-op and is never
 * running.
 */
package com.squareup.onboardingv2

import com.squareup.container.WorkflowTreeKey
import com.squareup.dagger.ActivityScope
import io.reactivex.Observable
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding
import shadow.mortar.MortarScope

@ContributesBinding(ActivityScope::class)
class NoOpOnboardingV2WorkflowRunner @Inject constructor() : OnboardingV2WorkflowRunner {
  override fun registerServices(scopeBuilder: MortarScope.Builder) = Unit
  override fun onResult(): Observable<out OnboardingWorkflow.Output> = Observable.empty()
  override fun start() = Unit
  override fun onUpdateScreens(): Observable<List<WorkflowTreeKey>> = Observable.empty()
  override fun isNoop(): Boolean = true
  override fun isWorkflowRunning(): Boolean = false
}
