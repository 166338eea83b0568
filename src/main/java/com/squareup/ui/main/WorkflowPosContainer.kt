/*
 * Hosts the point-of-sale screens inside a workflow-driven activity delegate and ties navigation
 * history, view tracking and back handling to it. setContent must run first: it builds a
 * RootWorkflowActivityDelegate whose root workflow is wrapped by a gatekeeper workflow and whose
 * view registry adds lock-screen views, then publishes that delegate's history stream into
 * nextHistories. nextHistory and topOfTraversalCompleting switch to whichever stream is current,
 * so the historian, created once at construction, keeps receiving histories across activity
 * recreations. onActivityDestroyed drops the delegate and swaps in a stream that never emits.
 */
package com.squareup.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.accessibility.AccessibilityScrubberSetup
import com.squareup.container.ContainerBackgroundsProvider
import com.squareup.container.ContainerTreeKey
import com.squareup.container.Flows
import com.squareup.container.WaitForBootstrap
import com.squareup.container.goBackPastWorkflow
import com.squareup.container.inversion.LegacyScreens
import com.squareup.container.inversion.RootRendering
import com.squareup.container.inversion.RootWorkflowActivityDelegate
import com.squareup.container.inversion.RootWorkflowProvider
import com.squareup.container.inversion.flowRunner
import com.squareup.crash.Breadcrumb
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.ForScope
import com.squareup.dagger.SingleIn
import com.squareup.rootcontainer.RootContainerConfiguration
import com.squareup.rootspinner.RootSpinner
import com.squareup.teammanagement.auth.lockscreen.LockScreenViewRegistry
import com.squareup.ui.MainActivityBackHandler
import com.squareup.util.Device
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewRegistry
import com.squareup.workflow1.ui.plus
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import shadow.com.squareup.picasso.Picasso
import shadow.flow.Direction
import shadow.flow.Flow
import shadow.flow.History
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * One instance per activity scope, so it outlives individual activity instances and is re-attached
 * through setContent each time.
 */
@SingleIn(ActivityScope::class)
class WorkflowPosContainer @Inject constructor(
  private val containerConfig: RootContainerConfiguration,
  private val accessibilityScrubberSetup: AccessibilityScrubberSetup,
  private val rootSpinner: RootSpinner,
  private val picasso: Picasso,
  private val badKeyboardHider: BadKeyboardHider,
  private val containerBackgrounds: ContainerBackgroundsProvider,
  private val device: Device,
  historianFactory: Historian.Factory,
  @ForScope(ActivityScope::class) private val lazyRegistrar: Lazy<Scoped>,
  private val root: RootWorkflowProvider<*>,
  private val activityBackHandler: MainActivityBackHandler,
  private val gatekeeperFactory: GatekeepersRootWorkflow.Factory,
  private val lockScreenViewRegistry: LockScreenViewRegistry
) : PosContainer, FlowProvider {

  private companion object {
    /**
     * Written with the current comparison key on save; on recreation, restored history is reused
     * only when the saved value still matches that key.
     */
    @Deprecated("Deprecated in Java")
    const val APP_REFRESH_KEY = "WORKFLOW_APP_REFRESH_KEY"
  }

  private var activity: FragmentActivity? = null

  override val flow: Flow?
    get() = delegate?.flow

  /**
   * Throws when no delegate exists, that is before setContent or after onActivityDestroyed.
   */
  private val requireFlow: Flow get() = flow!!

  override val workflowScope: MortarScope
    get() = checkNotNull(delegate?.workflowScope) { "Available only after setContent" }

  private var delegate: RootWorkflowActivityDelegate? = null

  private var view: View? = null

  private val hasView = BehaviorRelay.createDefault(false)
  /**
   * Holds the current delegate's history stream; the never-emitting default makes subscribers
   * simply wait until a delegate is published.
   */
  private val nextHistories = BehaviorRelay.createDefault<Observable<History>>(Observable.never())

  private var historySub = Disposables.empty()

  /**
   * Starts at WaitForBootstrap and is replaced by each emitted history, so currentPathIncludes can
   * answer synchronously.
   */
  private var latestHistory: History = History.single(WaitForBootstrap)

  /**
   * The flow is passed as a lambda so it is read only when the historian needs it, after a
   * delegate exists; the streams come from the relay and so survive delegate replacement.
   */
  private val historian = historianFactory.create(
    { requireFlow }, nextHistory(), topOfTraversalCompleting()
  )

  @Suppress("UNCHECKED_CAST")
  override fun setContent(
    activity: FragmentActivity,
    savedInstanceState: Bundle?
  ) {
    // When the delegate's scope is entered, both the lazily built registrar and the historian are
    // registered into it, tying their lifetimes to that scope.
    val historianRegistrar: Scoped = object : Scoped {
      override fun onEnterScope(scope: MortarScope) {
        scope.register(lazyRegistrar.get())
        scope.register(this@WorkflowPosContainer.historian)
      }

      override fun onExitScope() {}
    }

    this.activity = activity
    historian.onActivityCreate(activity.intent)

    // For example, if the saved key equals comparisonKey, a restored history h is reused; with no
    // saved state or a different key, navigation restarts at ResettingBlankScreen.
    val applicationRefreshed =
      savedInstanceState?.getString(APP_REFRESH_KEY) == containerConfig.comparisonKey
    this.delegate = RootWorkflowActivityDelegate.forProduction(
      activity = activity,
      device = device,
      containerBackgrounds = containerBackgrounds,
      initialHistory = { h -> if (h != null && applicationRefreshed) h else History.single(ResettingBlankScreen) },
      root = object : RootWorkflowProvider<Any> by (root as RootWorkflowProvider<Any>) {
        // Wraps the provided root workflow in the gatekeeper workflow while delegating every other
        // member to the original provider.
        override fun buildRootWorkflow(legacyRootWorkflow: Workflow<Unit, Nothing, RootRendering<LegacyScreens>>) = gatekeeperFactory.create(root.buildRootWorkflow(legacyRootWorkflow))
        override val viewRegistry: ViewRegistry get() = root.viewRegistry + lockScreenViewRegistry
      },
      accessibilityScrubberSetup = accessibilityScrubberSetup,
      rootSpinner = rootSpinner,
      defaultBackPressedHandler = activityBackHandler::onMainActivityBackPressed,
      scoped = historianRegistrar,
      extraViewEnvironment = ViewEnvironment(mapOf(PicassoKey to picasso)),
      pipelineCustomizer = historian::enhanceRedirectPipeline,
      viewPeeker = ::updateView
    ).also { newDelegate ->
      historySub = nextHistory().subscribe { latestHistory = it }
      // The latestHistory subscription is made before publishing, so the first history of this
      // delegate is cached.
      nextHistories.accept(newDelegate.nextHistory)
    }

    // The delegate was assigned just above, so the assertion refers to the new instance.
    this.delegate!!.setActivityContentView()
  }

  override fun onActivityNewIntent(intent: Intent) {
    this.historian.onActivityNewIntent(intent)
  }

  override fun onActivitySave(outState: Bundle) {
    outState.putString(APP_REFRESH_KEY, containerConfig.comparisonKey)
  }

  override fun onActivityDestroyed(activity: FragmentActivity) {
    // Disposing and publishing a never stream stops histories from the destroyed delegate reaching
    // the historian or latestHistory.
    historySub.dispose()
    nextHistories.accept(Observable.never())
    this.activity = null
    delegate = null
  }

  /**
   * Each time hasView changes the inner stream is replaced; with a view it emits false first and
   * true once the flow runner is idle, and distinct keeps each value from repeating.
   */
  override fun hasViewNow(): Observable<Boolean> = hasView.switchMap { hasView ->
    when {
      // Wait until we have a view *and* the first traversals have completed.
      hasView -> workflowScope.flowRunner.isIdle
        .startWith(false)
        .distinct()
      else -> Observable.just(false)
    }
  }

  /**
   * @see PosContainer.nextHistory
   */
  override fun nextHistory(): Observable<History> {
    return nextHistories.switchMap { it }
  }

  /**
   * Maps each history to its top key.
   */
  override fun topOfTraversalCompleting(): Observable<ContainerTreeKey> =
    nextHistories.switchMap { it }.map { it.top<ContainerTreeKey>() }

  override fun onActivityBackPressed() {
    delegate?.onActivityBackPressed()
  }

  override fun resetHistory(
    temporaryStartHistory: HistoryFactory,
    direction: Direction
  ) {
    historian.resetHistory(temporaryStartHistory, direction)
  }

  override fun resetHistory() {
    historian.resetHistory()
  }

  override fun pushStack(newTop: List<ContainerTreeKey>) {
    // Without a Flow the request is recorded as a breadcrumb and dropped rather than failing.
    if (flow == null) {
      Breadcrumb.drop(
        "NAVIGATION -- Flow not available for WorkflowPosContainer#pushStack.",
        mapOf("newTop" to newTop.toString())
      )
    } else {
      Flows.pushStack(requireFlow, newTop)
    }
  }

  override fun pushLayeredStack(newStack: List<ContainerTreeKey>) {
    if (flow == null) {
      Breadcrumb.drop(
        "NAVIGATION -- Flow not available for WorkflowPosContainer#pushLayeredStack.",
        mapOf("newTop" to newStack.toString())
      )
    } else {
      Flows.pushLayeredStack(requireFlow, newStack)
    }
  }

  /**
   * Unlike the push methods, the goBackPast methods read requireFlow directly and so throw when no
   * delegate exists.
   */
  override fun goBackPast(vararg screenTypes: Class<*>) {
    Flows.goBackPast(requireFlow, *screenTypes)
  }

  override fun goBackPastWorkflow(runnerServiceName: String) {
    requireFlow.goBackPastWorkflow(runnerServiceName)
  }

  /**
   * Answers from the cached latestHistory, not from the Flow, so it works even without a delegate.
   */
  override fun currentPathIncludes(pathType: Class<out Any>): Boolean {
    val currentPath = latestHistory.top<ContainerTreeKey>()
    return currentPath.isInScopeOf(pathType)
  }

  override fun stop() {
    historian.stop()
  }

  /**
   * Called by the delegate as its view peeker; the keyboard hider takes each new view, and the
   * previous view is released only when the new one is null.
   */
  private fun updateView(newView: View?) {
    if (newView != null) {
      badKeyboardHider.takeView(newView)
    } else if (view != null) {
      badKeyboardHider.dropView(view!!)
    }

    view = newView

    hasView.accept(newView != null)
  }

  /**
   * Nothing to release here; teardown happens in onActivityDestroyed.
   */
  override fun onActivityFinish() {}
}
