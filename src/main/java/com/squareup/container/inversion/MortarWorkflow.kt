package com.squareup.container.inversion

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.container.CalculatedKey
import com.squareup.container.Command
import com.squareup.container.ContainerBackgroundsProvider
import com.squareup.container.ContainerBackgroundsService
import com.squareup.container.ContainerTreeKey
import com.squareup.container.scrubbed
import com.squareup.container.Loggable
import com.squareup.container.bootstrap
import com.squareup.container.findScope
import com.squareup.container.requireScope
import com.squareup.container.setCurrentScreen
import com.squareup.container.RedirectStep
import com.squareup.container.WaitForBootstrap
import com.squareup.container.addDeviceToScope
import com.squareup.container.process
import com.squareup.container.toHistory
import com.squareup.container.toSnapshot
import com.squareup.container.layer.CardOverSheetScreen
import com.squareup.container.layer.CardScreen
import com.squareup.container.layer.DialogCardScreen
import com.squareup.container.layer.DialogScreen
import com.squareup.container.layer.FullSheet
import com.squareup.container.layer.Master
import com.squareup.container.layer.WorkflowDialogScreen
import com.squareup.container.layer.WorkflowMaster
import com.squareup.container.layer.hidesMaster
import com.squareup.ui.market.workflow.modals.DialogModalScreen
import com.squareup.ui.market.workflow.modals.SheetModalScreen
import com.squareup.util.Device
import com.squareup.util.Objects
import com.squareup.workflow1.LifecycleWorker
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import io.reactivex.BackpressureStrategy
import kotlinx.coroutines.reactive.asFlow
import shadow.flow.Direction
import shadow.flow.Flow
import shadow.flow.History
import shadow.flow.Processor
import shadow.flow.Traversal
import shadow.flow.TraversalCallback
import shadow.mortar.MortarScope
import shadow.mortar.Scoped
import shadow.timber.log.Timber

/**
 * Runs the legacy Flow / Mortar container as a workflow, rendering its history
 * as [LegacyScreens].
 */
class MortarWorkflow(
  private val initialHistory: (History?) -> History,
  private val device: Device,
  private val containerBackgrounds: ContainerBackgroundsProvider,
  private val parentScope: MortarScope,
  private val buildPipeline: (MortarScope) -> List<RedirectStep>
) : StatefulWorkflow<Unit, MortarWorkflow.State, Nothing, RootRendering<LegacyScreens>>() {

  /**
   * Starts from a single initialScreen unless a snapshot history is restored.
   */
  constructor(
    initialScreen: ContainerTreeKey,
    device: Device,
    containerBackgrounds: ContainerBackgroundsProvider,
    parentScope: MortarScope,
    buildPipeline: (MortarScope) -> List<RedirectStep>
  ) : this(
    { it ?: History.single(initialScreen) },
    device,
    containerBackgrounds,
    parentScope,
    buildPipeline
  )

  /**
   * Initializing lasts until the container reports ready. Running mirrors the flow history.
   */
  sealed class State {
    data class Initializing(
      val initialHistory: History,
      val isOverviewDetail: Boolean,
      val scoped: Scoped? = null
    ) : State()

    // Splits the history into layers bottom to top. The last key of each layer is what gets shown.
    data class Running(
      val isOverviewDetail: Boolean,
      val history: History,
      val animate: Boolean
    ) : State(), Loggable {
      val dialogs: List<ContainerTreeKey>
      val dialogCards: List<ContainerTreeKey>
      val outerCards: List<ContainerTreeKey>
      val sheets: List<ContainerTreeKey>
      val innerCards: List<ContainerTreeKey>
      val unannotated: List<ContainerTreeKey>
      val overviews: List<ContainerTreeKey>

      val everything: List<ContainerTreeKey>

      val visible: List<ContainerTreeKey>
      val hidden: List<ContainerTreeKey>

      init {
        val dialogMembers = ArrayList<ContainerTreeKey>()
        val dialogCardMembers = ArrayList<ContainerTreeKey>()
        val outerCardMembers = ArrayList<ContainerTreeKey>()
        val sheetMembers = ArrayList<ContainerTreeKey>()
        val innerCardMembers = ArrayList<ContainerTreeKey>()
        val descendantMembers = ArrayList<ContainerTreeKey>()
        val overviewMembers = ArrayList<ContainerTreeKey>()

        val everything = ArrayList<ContainerTreeKey>()

        // BackStackedBootstrapTreeKey is never visible, so it is not tracked here.
        history
            .framesFromBottom<ContainerTreeKey>()
            .asSequence()
            .filter { it !is BackStackedBootstrapTreeKey }
            .forEach { screen: ContainerTreeKey ->
              everything.add(screen)

              // The first matching branch wins. For example, a screen annotated both DialogScreen
              // and CardScreen counts only as a dialog.
              when {

                Objects.isAnnotated(screen, DialogScreen::class.java) ||
                  Objects.isAnnotated(screen, WorkflowDialogScreen::class.java) -> {
                  dialogMembers.add(screen)
                }

                Objects.isAnnotated(screen, DialogCardScreen::class.java) -> {
                  dialogCardMembers.add(screen)
                }

                Objects.isAnnotated(screen, CardOverSheetScreen::class.java) -> {
                  outerCardMembers.add(screen)
                }

                Objects.isAnnotated(screen, FullSheet::class.java) -> {
                  sheetMembers.add(screen)
                }

                Objects.isAnnotated(screen, CardScreen::class.java) -> {
                  innerCardMembers.add(screen)
                }

                // Master screens count as overviews only in overview-detail mode. Otherwise they
                // fall through to unannotated.
                isOverviewDetail && (
                  Objects.isAnnotated(screen, Master::class.java) ||
                    Objects.isAnnotated(screen, WorkflowMaster::class.java)
                  ) -> {
                  overviewMembers.add(screen)
                }

                else -> {
                  // Only the top full screen gets drawn; others have been covered
                  // and won't be seen again until a Pop occurs.
                  if (descendantMembers.contains(screen)) {
                    // Make sure it gets top of stack position
                    descendantMembers.remove(screen)
                  }
                  descendantMembers.add(screen)
                }
              }
            }

        // The top full screen can hide the overview pane entirely.
        if (descendantMembers.lastOrNull()?.hidesMaster() == true) {
          overviewMembers.clear()
        }

        dialogs = dialogMembers
        dialogCards = dialogCardMembers
        outerCards = outerCardMembers
        sheets = sheetMembers
        innerCards = innerCardMembers
        unannotated = descendantMembers
        overviews = overviewMembers
        this.everything = everything

        // One key per layer, ordered bottom to top; empty layers are dropped. For example,
        // [A(Master), B, C(Card), D(Card)] in overview-detail mode gives visible [A, B, D] and
        // hidden [C].
        visible = listOfNotNull(
          overviews.lastOrNull(),
          unannotated.lastOrNull(),
          innerCards.lastOrNull(),
          sheets.lastOrNull(),
          outerCards.lastOrNull(),
          dialogCards.lastOrNull(),
          dialogs.lastOrNull()
        )

        // List minus removes every occurrence of a visible key, so a repeated visible key never
        // appears as hidden.
        hidden = everything - visible
      }

      override fun toLogString(): String = "${Objects.getHumanClassName(this)}($history)"
    }
  }

  private val workflowScope: MortarScope by lazy(LazyThreadSafetyMode.NONE) {
    // Will throw if we haven't built it yet!
    parentScope.findChild(WORKFLOW_SCOPE_NAME)
  }

  // Destroys the workflow scope once this workflow stops running the worker.
  private val destroyScopeOnCancel = object : LifecycleWorker() {
    override fun onStopped() {
      Timber.tag("MortarWorkflow")
          .d("Destroying workflow scope %s", workflowScope.name)
      workflowScope.destroy()
    }
  }

  /**
   * Builds the workflow scope as a side effect. workflowScope cannot be read before this runs.
   */
  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): State {
    // The processor is built before the scope exists because the scope builder needs the flow
    // runner. It only reads scope once a traversal runs, which is after build() below has assigned
    // it.
    var scope: MortarScope? = null
    // Don't actually instantiate the pipeline until later, once the scope exists.
    val processor = Processor { traversal: Traversal ->
      // Build the pipeline, passing in a scope.
      buildPipeline(scope!!).process(traversal)
    }

    // Start us off on NoOp WaitForBootstrap and then do the real history
    // lazily when we enter Running state.
    val flow = Flow(History.single(WaitForBootstrap), processor)

    Timber.tag("MortarWorkflow").d("Building workflow scope %s", WORKFLOW_SCOPE_NAME)
    val builder = with(BackStackedBootstrapTreeKey) { parentScope.buildChild().withBootstrapKeySupport() }
        .withFlowRunner(flow)
    addDeviceToScope(builder, device)
    ContainerBackgroundsService.addToScope(builder, containerBackgrounds)
    scope = builder.build(WORKFLOW_SCOPE_NAME)

    // A restored snapshot history, if any, is passed to initialHistory. The secondary constructor
    // falls back to initialScreen only when there is none.
    return State.Initializing(
      initialHistory = initialHistory(snapshot?.toHistory()),
      isOverviewDetail = device.currentScreenSize.isMasterDetail
    )
  }

  override fun render(
    renderProps: Unit,
    renderState: State,
    context: RenderContext
  ): RootRendering<LegacyScreens> {
    if (workflowScope.isDestroyed) {
      // The scope can already be gone while this workflow is still being rendered
      // (e.g. under a test runtime). Return just the workflowScope with an EMPTY
      // shape, running no workers and not signalling that the scope was created.
      return RootRendering.ShowScreen(workflowScope, LegacyScreens.EMPTY, false)
    }

    // When the workflow stops running this worker, onStopped destroys workflowScope.
    context.runningWorker(destroyScopeOnCancel)
    context.runningWorker(overviewDetailWorker, "overviewDetail") {
      onConfigChange(it)
    }

    return when (renderState) {
      is State.Initializing -> {
        RootRendering.WorkflowScopeCreated(workflowScope) {
          context.actionSink.send(onContainerReady(it))
        }
      }
      is State.Running -> {
        val worker = workflowScope.getFlowRunner()
            .nextTraversal
            .toFlowable(BackpressureStrategy.BUFFER)
            .asFlow()
            .asWorker()

        context.runningWorker(worker) { (traversal, callback) ->
          onTraversal(traversal, callback)
        }

        RootRendering.ShowScreen(
          workflowScope,
          renderState.buildLegacyScreens(),
          renderState.animate
        )
      }
    }
  }

  private fun State.Running.buildLegacyScreens(): LegacyScreens {
    // Bootstrap-only histories have nothing to draw.
    return if (history.top<ContainerTreeKey>() is WaitForBootstrap ||
      history.top<ContainerTreeKey>() is BackStackedBootstrapTreeKey
    ) {
      LegacyScreens.EMPTY
    } else {
      // Only the top dialog and dialog card are rendered. Market sheets and market inner cards are
      // wrapped as modals instead of layout layers.
      LegacyScreens(
        overviews.map { MortarLayoutScreen(it) },
        unannotated.map { MortarLayoutScreen(it) },
        innerCards.nonMarketMembers()
            .map { MortarLayoutScreen(it) },
        sheets.nonMarketMembers()
            .map { MortarLayoutScreen(it) },
        outerCards.map { MortarLayoutScreen(it) },
        dialogCards.lastOrNull()
            ?.let { MortarDialogScreen(it) },
        dialogs.lastOrNull()
            ?.let { MortarDialogScreen(it) },
        sheets.marketMembers()
            .map { SheetModalScreen(MortarLayoutScreen(it)) {} } +
          innerCards.marketMembers()
              .map { DialogModalScreen(MortarLayoutScreen(it)) }
      )
    }
  }

  /**
   * distinctUntilChanged means only a flip between overview-detail and single-pane reaches
   * onConfigChange.
   */
  private val overviewDetailWorker =
    device.screenSize
        // Skip the first report b/c we read it synchronously in initialState, silly to re-render.
        .skip(1)
        .map { screenSize -> screenSize.isMasterDetail }
        .distinctUntilChanged()
        .toFlowable(BackpressureStrategy.BUFFER)
        .asFlow()
        .asWorker()

  private fun onConfigChange(isOverviewDetail: Boolean) =
    action("onConfigChange") {
      // Possibility this has gotten scheduled but the worker hasn't cancelled. If
      // so, don't try to change anything that might muck with our workflowScope.
      if (workflowScope.isDestroyed) return@action
      state = when (val current = state) {
        is State.Initializing -> {
          current.copy(isOverviewDetail = isOverviewDetail)
        }

        is State.Running -> {
          // Re-setting the current history with REPLACE forces a traversal, so layers are
          // recomputed with the new mode. REPLACE also disables animation in onTraversal.
          workflowScope.getFlowRunner().flow.set(CalculatedKey("reset on config change") {
            Command.setHistory(it, Direction.REPLACE)
          })
          current.copy(isOverviewDetail = isOverviewDetail)
        }
      }
    }

  private fun onContainerReady(scopedServices: Scoped?) =
    action("onContainerReady") {
      // Both onContainerReady() and onTraversal() are scheduled by callback handlers
      // from the WorkflowScope framework, so there's a (theoretical) race if the
      // Workflow host has requested destruction, but both a bootstrap traversal
      // and this callback are pending. If our scope is no longer alive, these
      // don't make any sense to run.
      if (workflowScope.isDestroyed) return@action

      // Only the Initializing rendering sends this action. A Running state here would throw.
      val initializing = (state as State.Initializing)
      state = startRunning(initializing.initialHistory, initializing.isOverviewDetail, scopedServices)
    }

  private fun startRunning(
    initialHistory: History,
    isOverviewDetail: Boolean,
    scopedServices: Scoped?
  ): State.Running {
    val flowRunner = workflowScope.getFlowRunner()
    val flow = flowRunner.flow
    scopedServices?.let {
      // The container's services join the workflow scope, so they are destroyed with it.
      workflowScope.register(it)
    }

    // This captures the flow's current history, which is still the bootstrap one, so the first
    // render shows LegacyScreens.EMPTY. The real history arrives later through onTraversal.
    val state = State.Running(isOverviewDetail, flow.history, false)

    // Replace the bootstrap history with the real initial history.
    flow.set(CalculatedKey("MortarWorkflow.startRunning") {
      Command.setHistory(initialHistory, Direction.REPLACE)
    })

    // The runner starts only after the replacement history is queued, so its first real traversal
    // targets that history.
    flowRunner.start()

    return state
  }

  private fun onTraversal(
    traversal: Traversal,
    callback: TraversalCallback
  ) = action("onTraversal") {
    // Possibility this has gotten scheduled but the worker hasn't cancelled,
    // if the scope was closed. If so, don't reset our state.
    if (workflowScope.isDestroyed) return@action

    // The traversal worker only runs from the Running rendering.
    val running = state as State.Running
    state = when (val top = traversal.destination.top<Any>()) {
      // See note in initialState about this start state.
      is WaitForBootstrap -> state
      // For the inaugural entry in history, bootstrap the workflow scope.
      is BackStackedBootstrapTreeKey -> {
        // The bootstrap key sets up the scope and leaves state unchanged.
        workflowScope.bootstrap(top)
        state
      }
      else -> {
        // Show what we are told to show, and then set up the correct
        // activation states.
        val shownState = running.copy(
          history = traversal.destination,
          // Animate all changes except replacements.
          animate = traversal.direction != Direction.REPLACE
        )

        shownState.visible.forEach { key ->
          (workflowScope.requireScope(key)).setCurrentScreen(true
          )
        }

        // Keys that left the history and keys still present but covered are both deactivated. Keys
        // that left may have no scope any more, hence findScope rather than requireScope.
        val notIn = (running.everything - shownState.everything) + shownState.hidden
        notIn.forEach { key ->
          workflowScope.findScope(key)
              ?.let { it.setCurrentScreen(false) }
        }

        shownState
      }
    }
    // This is reached for WaitForBootstrap and bootstrap keys too, so the flow can go on to its
    // next traversal.
    callback.onTraversalCompleted()
  }

  override fun snapshotState(state: State): Snapshot? {
    val h = when (state) {
      is State.Initializing -> state.initialHistory
      is State.Running -> state.history
    }
    // If scrubbing yields null, no snapshot is saved.
    return h.scrubbed()?.toSnapshot()
  }

  companion object {
    private const val WORKFLOW_SCOPE_NAME = "com.squareup.container.WorkflowScope"
  }
}
