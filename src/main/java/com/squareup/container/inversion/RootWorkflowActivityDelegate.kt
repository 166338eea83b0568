/*
 * Connects a FragmentActivity to a root workflow held in a WorkflowContinuity view model and shows
 * its renderings in a WorkflowLayout used as the content view. setActivityContentView starts or
 * reattaches to the workflow, stores its Mortar scope and hands that scope's history stream to a
 * relay so nextHistory follows the current scope. It then builds the layout. Back presses from the
 * activity or the root view go through onRootBackPress: first the confirmation glass, then the
 * view tree, then the flow's goBack, and finally the default back handler. On ON_DESTROY the
 * delegate clears its subscriptions and drops its view references.
 */
package com.squareup.container.inversion

import android.app.Activity
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.accessibility.AccessibilityScrubberSetup
import com.squareup.container.ActionLogger
import com.squareup.container.ContainerBackgroundsProvider
import com.squareup.container.GlassConfirmController
import com.squareup.container.RedirectStep
import com.squareup.container.RootViewBackPressedHandler
import com.squareup.container.finishAfterTransition
import com.squareup.container.getWorkflowTracer
import com.squareup.rootspinner.RootSpinner
import com.squareup.sdk.reader.api.R
import com.squareup.util.Device
import com.squareup.workflow.pos.ui.HandlesBack
import com.squareup.workflow1.WorkflowInterceptor
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewRegistry
import com.squareup.workflow1.ui.WorkflowLayout
import com.squareup.workflow1.ui.plus
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import shadow.flow.Flow
import shadow.flow.History
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * Runs a root workflow for a [FragmentActivity] and shows its renderings as the
 * activity's content view.
 */
internal class RootWorkflowActivityDelegate private constructor(
  private val activity: FragmentActivity,
  private val device: Device,
  private val containerBackgrounds: ContainerBackgroundsProvider,
  private val initialHistory: (History?) -> History,
  private val root: RootWorkflowProvider<Any> = BasicRootWorkflowProvider,
  private val accessibilityScrubberSetup: AccessibilityScrubberSetup,
  private val rootSpinner: RootSpinner,
  private val defaultBackPressedHandler: (Activity) -> Unit,
  private val parentScope: MortarScope,
  private val viewModelMayOutliveActivity: Boolean,
  private val scoped: Scoped?,
  private val extraViewEnvironment: ViewEnvironment?,
  private val pipelineCustomizer: (List<RedirectStep>) -> List<RedirectStep>,
  private val viewPeeker: (View?) -> Unit
) {

  companion object {
    /**
     * Production setup: the parent scope is the activity's own Mortar scope, the view model is
     * flagged as possibly outliving the activity, and every optional hook has a no-op or identity
     * default.
     */
    fun forProduction(
      activity: FragmentActivity,
      device: Device,
      containerBackgrounds: ContainerBackgroundsProvider,
      initialHistory: (History?) -> History,
      root: RootWorkflowProvider<Any> = BasicRootWorkflowProvider,
      accessibilityScrubberSetup: AccessibilityScrubberSetup,
      rootSpinner: RootSpinner,
      defaultBackPressedHandler: (Activity) -> Unit = finishAfterTransition,
      scoped: Scoped? = null,
      extraViewEnvironment: ViewEnvironment? = null,
      pipelineCustomizer: (List<RedirectStep>) -> List<RedirectStep> = { it },
      viewPeeker: (View?) -> Unit = {},
    ) =
      RootWorkflowActivityDelegate(
        activity = activity,
        device = device,
        containerBackgrounds = containerBackgrounds,
        initialHistory = initialHistory,
        root = root,
        accessibilityScrubberSetup = accessibilityScrubberSetup,
        rootSpinner = rootSpinner,
        defaultBackPressedHandler = defaultBackPressedHandler,
        // The activity's own Mortar scope is the parent of the workflow scope.
        parentScope = MortarScope.getScope(activity),
        viewModelMayOutliveActivity = true,
        scoped = scoped,
        extraViewEnvironment = extraViewEnvironment,
        pipelineCustomizer = pipelineCustomizer,
        viewPeeker = viewPeeker
      )

    /**
     * Development setup: the caller supplies the parent scope, the root is fixed to
     * BasicRootWorkflowProvider, the view model is flagged as not outliving the activity, and
     * there is no Scoped callback or view peeker.
     */
    fun forDevelopment(
      activity: FragmentActivity,
      device: Device,
      containerBackgrounds: ContainerBackgroundsProvider,
      initialHistory: (History?) -> History,
      accessibilityScrubberSetup: AccessibilityScrubberSetup,
      rootSpinner: RootSpinner,
      parentScope: MortarScope,
      extraViewEnvironment: ViewEnvironment? = null,
      pipelineCustomizer: (List<RedirectStep>) -> List<RedirectStep>,
    ): RootWorkflowActivityDelegate =
      RootWorkflowActivityDelegate(
        activity = activity,
        device = device,
        containerBackgrounds = containerBackgrounds,
        initialHistory = initialHistory,
        root = BasicRootWorkflowProvider,
        accessibilityScrubberSetup = accessibilityScrubberSetup,
        rootSpinner = rootSpinner,
        defaultBackPressedHandler = finishAfterTransition,
        parentScope = parentScope,
        viewModelMayOutliveActivity = false,
        scoped = null,
        extraViewEnvironment = extraViewEnvironment,
        pipelineCustomizer = pipelineCustomizer,
        viewPeeker = {}
      )
  }

  /**
   * First child of the WorkflowLayout; null before doSetContentView has run and after ON_DESTROY.
   */
  private val bodyView: View? get() = contentView?.getChildAt(0)
  /**
   * Null until setActivityContentView has assigned workflowScope.
   */
  val flow: Flow? get() = workflowScope?.flowRunner?.flow

  private var contentView: WorkflowLayout? = null

  private val subscriptions = CompositeDisposable()
  /**
   * Seeded with Observable.never(), so nextHistory emits nothing until a scope's history stream is
   * accepted.
   */
  private val nextHistories: BehaviorRelay<Observable<History>> =
    BehaviorRelay.createDefault(Observable.never())

  /** Histories emitted by the flow runner of the current workflow scope. */
  val nextHistory: Observable<History> =
    nextHisties()

  /**
   * Assigned in setActivityContentView before doSetContentView, which dereferences it with !!.
   */
  var workflowScope: MortarScope? = null
    private set

  /**
   * switchMap drops the previous scope's history stream each time a new one is accepted, so only
   * the latest scope's histories get through.
   */
  private fun nextHisties(): Observable<History> = nextHistories.switchMap { it }

  /**
   * Starts (or reattaches to) the root workflow and sets the activity's content view
   * to a [WorkflowLayout] showing its renderings.
   */
  fun setActivityContentView() {

    // A new observer is added on every call. On destroy it tells the peeker the view is gone and
    // forgets the layout, so the delegate holds no views of a destroyed activity.
    activity.lifecycle.addObserver(object : LifecycleObserver {
      @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
      fun onDestroy() {
        subscriptions.clear()
        viewPeeker(null)
        contentView = null
      }
    })

    // viewModels() ties the continuity to the activity's ViewModelStore, so a recreated activity
    // gets the same instance and the same running workflow.
    val continuity: WorkflowContinuity by activity.viewModels()
    // Anonymous classes have no simple name, so the fallback label is used. The label names both
    // the tracer and the ActionLogger.
    val rootName = root::class.simpleName ?: "RootWorkflow"
    val started = continuity.ensureWorkflowAndProvideRenderings(
      initialHistory = initialHistory,
      device = device,
      containerBackgrounds = containerBackgrounds,
      parentScope = parentScope,
      viewModelMayOutliveActivity = viewModelMayOutliveActivity,
      root = root,
      pipelineCustomizer = pipelineCustomizer,
      interceptors = listOf<WorkflowInterceptor>(
        parentScope.getWorkflowTracer(rootName),
        ActionLogger(rootName)
      )
    )
    (started.value as RootRendering<*>).let {
      // The cast assumes the flow's current value is a RootRendering and throws otherwise.
      val scope = it.workflowScope
      workflowScope = scope

      // The history source is swapped before the view is built, so subscribers to nextHistory
      // follow this scope.
      nextHistories.accept(scope.flowRunner.nextHistory)

      // Must come after workflowScope is set, because doSetContentView builds its context from
      // that scope.
      doSetContentView(activity, started)

      // onContainerBuilt runs only for WorkflowScopeCreated renderings, and only after the content
      // view exists.
      if (it is RootRendering.WorkflowScopeCreated) {
        it.onContainerBuilt(scoped)
      }
    }
  }

  private fun doSetContentView(
    activity: FragmentActivity,
    renderingsAndCloser: StateFlow<Any?>
  ) {
    // The root's view registry plus the RootContainerScreen binding, with the screen size captured
    // once at build time.
    val viewEnvironment: ViewEnvironment =
      (root.viewRegistry + RootContainerScreen.Binding)
        .let { ViewEnvironment(mapOf(ViewRegistry to it)) } +
        (ScreenSizeKey to device.currentScreenSize)

    // The extra environment is added after the base entries, and the root back-press handler is
    // added last.
    val environmentWithWorkflowScoping = viewEnvironment +
      (extraViewEnvironment ?: ViewEnvironment()) +
      (RootViewBackPressedHandler to RootViewBackPressedHandler { view ->
        onRootBackPress(view)
      })

    // Only ShowScreen renderings reach the layout. Each one is wrapped with its animation flag,
    // and the !! throws if a ShowScreen carries a null rendering.
    val containerScreens = renderingsAndCloser
      .filterIsInstance<RootRendering.ShowScreen<*>>()
      // Skip renderings whose workflow scope has already been destroyed.
      .filter { !it.workflowScope.isDestroyed }
      .map { rendering ->
        RootContainerScreen(
          rendering.rendering!!,
          environmentWithWorkflowScoping + (AnimationHint to AnimationHint(rendering.animate))
        )
      }

    // The context comes from the workflow scope so that views inside the layout resolve services
    // from that Mortar scope. start() begins rendering the filtered screens.
    val layout = WorkflowLayout(workflowScope!!.createContext(activity)).apply {
      rootSpinner.setup(this)
      accessibilityScrubberSetup.takeView(this)
      id = R.id.container_layout
      start(containerScreens, environmentWithWorkflowScoping)
    }

    // The layout becomes the content view before bodyView is read, so the peeker sees the first
    // child of the installed layout.
    activity.setContentView(layout)
    contentView = layout
    viewPeeker(bodyView)
  }

  /**
   * Handles a back press delivered to the activity.
   */
  fun onActivityBackPressed() {
    // A back press to the activity is routed like a root-view back press, using the current body
    // view, which may be null.
    onRootBackPress(bodyView)
  }

  /**
   * Closes the activity through [defaultBackPressedHandler].
   */
  fun finish() {
    // Defaults to finishAfterTransition unless production callers pass another handler.
    defaultBackPressedHandler(activity)
  }

  /**
   * Example: with a null view, the glass and HandlesBack checks are skipped, so the result depends
   * only on the flow's goBack, and finish() runs if that is not true.
   */
  private fun onRootBackPress(view: View?) {
    val backHandled = view?.let {
      // A showing confirmation glass takes the back press first.
      val cancellable = GlassConfirmController.instance().maybeCancelAndRemoveGlass()

      // Otherwise the view tree gets a chance to handle it.
      cancellable || HandlesBack.Helper.onBackPressed(it)
    } ?: false

    if (backHandled) {
      return
    }

    // A missing scope or flow counts as not routable, so the activity is finished.
    val routable = (workflowScope?.flow?.goBack() == true)
    if (!routable) {
      finish()
    }
  }
}
