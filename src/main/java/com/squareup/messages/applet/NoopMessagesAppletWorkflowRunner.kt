/*
 * An activity-scope binding for the messages applet runner. Registration adds no services, and
 * starting it ignores the props.
 */
package com.squareup.messages.applet

import com.squareup.container.WorkflowTreeKey
import com.squareup.dagger.ActivityScope
import com.squareup.messages.ui.home.MessagesOutput
import com.squareup.messages.ui.home.MessagesProps
import io.reactivex.Observable
import shadow.com.squareup.anvil.annotations.ContributesBinding
import shadow.mortar.MortarScope

/**
 * Runner that does nothing and emits no screens or results.
 */
@ContributesBinding(ActivityScope::class)
object NoopMessagesAppletWorkflowRunner : MessagesAppletWorkflowRunner {
  override fun startWorkflow(initialProps: MessagesProps) { }
  override fun registerServices(scopeBuilder: MortarScope.Builder) { }
  /**
   * The empty observables complete at once, so subscribers get no screens and no output before
   * completion.
   */
  override fun onUpdateScreens(): Observable<List<WorkflowTreeKey>> = Observable.empty()
  override fun onResult(): Observable<out MessagesOutput> = Observable.empty()
}
