/*
 * Runs a workflow as an Rx host kept in a BehaviorRelay, turning its renderings into sorted lists
 * of WorkflowTreeKeys and its outputs into one shared result stream. The relay holds either a
 * sentinel or the running host, and only startWorkflow and dropSpentWorkflow swap it;
 * switchMapRunning makes every downstream stream go quiet while the sentinel is held. Props reach
 * the workflow through a conflated broadcast channel. Entering the Mortar scope, through the
 * Scoped service added in registerServices, restores the workflow from history, writes snapshots
 * and props back into tree keys, and connects results. Building a view or dialog for a key also
 * restarts the workflow from that key if none is running.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.squareup.container

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.crash.Breadcrumb
import com.squareup.util.Objects
import com.squareup.util.rx2.withLatestFrom
import com.squareup.workflow.Workflow
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow.pos.PosViewBuilder
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.asSnapshot1
import com.squareup.workflow.pos.asViewRegistry
import com.squareup.workflow.pos.asWorkflow1
import com.squareup.workflow.pos.isPersistent
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.matches
import com.squareup.workflow.pos.rx2.RxWorkflowHost
import com.squareup.workflow.pos.rx2.runAsRx
import com.squareup.workflow.pos.toViewEnvironment
import com.squareup.workflow.ui.hints
import com.squareup.workflow1.NoopWorkflowInterceptor
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.TreeSnapshot
import com.squareup.workflow1.WorkflowInterceptor
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewRegistry
import com.squareup.workflow1.ui.environment
import com.squareup.workflow1.ui.plus
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.observables.ConnectableObservable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import okio.ByteString
import shadow.com.squareup.mortar.onExit
import shadow.com.squareup.mortar.disposeOnExit
import shadow.com.squareup.mortar.subscribeWith
import shadow.flow.History
import shadow.mortar.MortarScope
import shadow.mortar.Scoped
import shadow.timber.log.Timber
import com.squareup.workflow1.Workflow as Workflow1

/**
 * Runs a workflow inside a Mortar scope and publishes its screens as [WorkflowTreeKey]s.
 */
abstract class AbstractPosWorkflowRunner<P : Any, O : Any, R : Any> constructor(
  private val serviceName: String,
  private val nextHistory: Observable<History>,
  private val cancelAfterOneResult: Boolean,
  private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate
) : PosWorkflowRunner<O> {

  /**
   * Only ever compared by identity, in isRunning and switchMapRunning, so callers check for it
   * before calling into a host.
   */
  private companion object {
    @Suppress("UNCHECKED_CAST")
    val NoWorkflowSentinel: RxWorkflowHost<*, *> =
      object : RxWorkflowHost<Nothing, Nothing> by (
          Objects.allMethodsThrowUnsupportedOperation(RxWorkflowHost::class.java, null)
              as RxWorkflowHost<Nothing, Nothing>
          ) {}
  }

  /**
   * Set in onEnterScope only when the scope carries a ContainerTreeKey, otherwise it stays null;
   * it becomes the parent of every created tree key.
   */
  private var scopeKey: ContainerTreeKey? = null

  /**
   * A conflated channel keeps only the latest props, and a new subscriber gets that value at once.
   * A restarted workflow therefore sees current props without a fresh send.
   */
  protected val propsChannel = ConflatedBroadcastChannel<P>()
  /**
   * Cold flow: each started host collects it and opens its own channel subscription.
   */
  private val propsFlow = flow { emitAll(propsChannel.openSubscription()) }

  /**
   * Read only when startWorkflow runs, so a host keeps the tracer that was current at its start;
   * entering and exiting the scope swap it.
   */
  private var getWorkflowTracing: () -> WorkflowInterceptor = { NoopWorkflowInterceptor }

  /**
   * Holds the internal state of the runner. Two states are represented:
   * - The sentinel when no workflow is running. This is also true if
   *   the workflow has been dropped, but startOrRestart has not been called.
   * - A running workflow session.
   */
  @Suppress("UNCHECKED_CAST")
  private val workflowHosts =
    BehaviorRelay
      .createDefault<RxWorkflowHost<O, out RenderedPropsWorkflow.PropsAndRendering<P, R>>>(
        NoWorkflowSentinel as RxWorkflowHost<O, out RenderedPropsWorkflow.PropsAndRendering<P, R>>
      )

  /**
   * The doOnNext sits before publish, so onResult runs once per output whatever the number of
   * subscribers. Nothing flows until connect in onEnterScope. While the sentinel is held the inner
   * stream is empty, so results pause instead of completing.
   */
  private val _results: ConnectableObservable<O> =
    workflowHosts
      .switchMapRunning { it.outputs.toObservable() }
      .doOnNext { onResult(it) }
      .publish()

  /**
   * Not shared: each subscriber runs its own chain on the current host. Keys are sorted by
   * descending zIndex, so zIndex values 2 and 0 come out as [2, 0].
   */
  private val showFlowScreens: Observable<List<WorkflowTreeKey>> =
    workflowHosts
      .switchMapRunning { workflowHost ->
        workflowHost.renderingsAndSnapshots
            .map {
              PropsRenderingSnapshot(
                  props = it.rendering.props,
                  rendering = it.rendering.wrappedRendering,
                  snapshot = it.snapshot.asSnapshot1()
              )
            }
            .map { renderingsToLayeredRenderings(it) }
            // Only continue when the set of screen keys changes.
            .distinctUntilChanged { old, new -> old.rendering.matches(new.rendering) }
            // Now that we have the props, persistent, and screens we can ascertain the treeKeys.
            .map { wfState ->
              val treeKeys = wfState.rendering
                  .map { (layer, screen) ->
                    createTreeKey(
                        serviceName = serviceName,
                        parent = scopeKey,
                        screen = screen,
                        layer = layer,
                        snapshot = wfState.snapshot,
                        props = wfState.props,
                        hint = requireNotNull(viewFactory.getHintForKey(screen.key)) {
                          "Missing ScreenHint for ${screen.key.typeName}. Did you forget to " +
                              "include the screen in your view factory?"
                        },
                        isPersistent = wfState.rendering.isPersistent()
                    )
                  }
                  .sortedBy { -it.zIndex }
              // Verbose log of every new key list, for tracing which screens were published.
              Timber.tag("AbstractPosWorkflowRunner")
                  .v("showFlowScreens(%s): %s", serviceName, treeKeys)
              treeKeys
            }
            // An empty list has nothing to show.
            .switchMap { if (it.isEmpty()) Observable.never() else Observable.just(it) }
      }

  /**
   * Subclasses replace this to supply bindings; buildView and the hint lookup in showFlowScreens
   * both read it.
   */
  protected open val viewFactory: PosViewBuilder = AbstractPosViewBuilder()

  /** A [ViewEnvironment] whose [ViewRegistry] is built from [viewFactory]. */
  private val viewEnvironment: ViewEnvironment
    get() =
      ViewEnvironment(
          mapOf(
              ViewRegistry to viewFactory.asViewRegistry()
          )
      )

  /**
   * Write-only in practice: the getter always throws, and the setter forwards to the channel.
   * trySend on a conflated channel does not suspend and replaces any older value.
   */
  protected var props: P
    @Deprecated(
        message = "Use propsChannel",
        replaceWith = ReplaceWith("propsChannel.value"),
        level = DeprecationLevel.ERROR
    )
    get() {
      throw UnsupportedOperationException()
    }
    set(value) {
      propsChannel.trySend(value)
    }

  /**
   * Subclasses override one of workflow or workflow1. workflow1 adapts workflow by default, so
   * overriding neither throws when startWorkflow reads workflow1.
   */
  protected open val workflow: Workflow<P, O, R>
    get() = throw NotImplementedError(
        "WorkflowRunners must override EITHER the workflow or workflow1 property."
    )

  protected open val workflow1: Workflow1<P, O, R>
    get() = workflow.asWorkflow1()

  /**
   * Identity comparison against the sentinel, the only marker of the stopped state.
   */
  protected val isRunning: Boolean
    get() = workflowHosts.value !== NoWorkflowSentinel

  /**
   * switchMap disposes the previous host's stream when a new host or the sentinel arrives. The
   * sentinel maps to an empty stream, so subscribers see nothing until the next host.
   */
  private fun <P, O, R, T> Observable<RxWorkflowHost<O, out RenderedPropsWorkflow.PropsAndRendering<P, R>>>.switchMapRunning(
    transform: (RxWorkflowHost<out O, out RenderedPropsWorkflow.PropsAndRendering<P, R>>) -> Observable<out T>
  ): Observable<T> {
    return switchMap<T> { workflowHost ->
      if (workflowHost == NoWorkflowSentinel) {
        Observable.empty()
      } else {
        transform(workflowHost)
      }
    }
  }

  /**
   * Any running host is cancelled before the new one starts, so at most one host is held. A
   * restart passes no snapshot, so the workflow starts from fresh state with the channel's props.
   */
  protected fun startOrRestart() {
    val contextData = mapOf(
        "serviceName" to serviceName,
        "scopeKey" to (scopeKey?.toString() ?: "null")
    )

    if (!isRunning) {
      Breadcrumb.drop("WORKFLOW_RUNNER STARTING", contextData)
    } else {
      dropSpentWorkflow("restart")
      Breadcrumb.drop("WORKFLOW_RUNNER RESTARTING", contextData)
    }

    startWorkflow(propsFlow)
  }

  /**
   * The guard matters because dropSpentWorkflow calls cancel on the held value, which would be the
   * sentinel.
   */
  protected fun stop() {
    if (isRunning) {
      dropSpentWorkflow("stop")
    }
  }

  /**
   * Starts only from the stopped state and never restarts a running host.
   */
  protected fun ensureWorkflow() {
    if (!isRunning) {
      startOrRestart()
    }
  }

  /** The result of running the workflow. */
  override fun onResult(): Observable<out O> {
    return _results
  }

  override fun onUpdateScreens(): Observable<List<WorkflowTreeKey>> {
    return showFlowScreens
  }

  /**
   * Registers the runner under serviceName and also a separate Scoped object, which forwards scope
   * entry to onEnterScope and drops the host on scope exit.
   */
  override fun registerServices(scopeBuilder: MortarScope.Builder) {
    Timber.tag("AbstractPosWorkflowRunner").d("registerServices (%s)", serviceName)
    scopeBuilder.withService(serviceName, this)
    scopeBuilder.withService("$serviceName-AWR-STARTER", object : Scoped {

      // Used only to label the drop reason on scope exit.
      lateinit var scopeName: String

      override fun onEnterScope(newScope: MortarScope) {
        scopeName = newScope.name
        this@AbstractPosWorkflowRunner.onEnterScope(newScope)
      }

      override fun onExitScope() {
        // it's time to turn out the lights and go home
        if (isRunning) {
          dropSpentWorkflow("scope $scopeName ended")
        }
      }
    })
  }

  // region view building

  /** Make [buildView] visible to tests. */
  fun buildViewForTest(
    treeKey: WorkflowTreeKey,
    contextForNewView: Context,
    container: ViewGroup
  ): View {
    return buildView(treeKey, contextForNewView, container)
  }

  /**
   * Merges view registries. Host factories whose keys this runner already binds are left out, so
   * this runner's bindings take those keys in the combined registry. That registry is then put
   * into the combined environment.
   */
  internal fun buildView(
    treeKey: WorkflowTreeKey,
    contextForNewView: Context,
    container: ViewGroup
  ): View {
    val hostViewEnvironment = container.environment

    // Falls back to an environment built from the container's hints, then to an empty one.
    val workflowViewEnvironment = hostViewEnvironment
        ?: container.hints?.toViewEnvironment()
        ?: ViewEnvironment()

    val bindingRegistry = viewEnvironment[ViewRegistry]
    val hostRegistry = workflowViewEnvironment[ViewRegistry]

    val hostKeysToInsert =
      hostRegistry.keys
          .filterNot { it in bindingRegistry.keys }
          .map { hostRegistry.getFactoryFor(it)!! }
          .toTypedArray()

    val rulesRegistry = ViewRegistry(*hostKeysToInsert) + bindingRegistry

    val viewCreationEnvironment = viewEnvironment + workflowViewEnvironment +
        (ViewRegistry to rulesRegistry)

    // Restoring first means the screen stream handed to the factory is backed by a running host
    // rather than the sentinel.
    maybeRestore(key = treeKey) // Destructures the tree key and starts workflow if necessary.

    val screenKey = treeKey.screenKey
    val screens = screensOfLayer(treeKey.toLayering)
    return viewFactory.buildView(
        screenKey,
        screens,
        container,
        contextForNewView,
        viewCreationEnvironment
    )!!
  }

  /** Make [buildDialog] visible to tests. */
  fun buildDialogForTest(
    treeKey: WorkflowTreeKey,
    contextForNewDialog: Context
  ): Single<out Dialog> {
    return buildDialog(treeKey, contextForNewDialog)
  }

  /**
   * Same restore-then-build order as buildView, without any registry merging.
   */
  internal fun buildDialog(
    treeKey: WorkflowTreeKey,
    contextForNewDialog: Context
  ): Single<out Dialog> {
    maybeRestore(key = treeKey) // Destructures the tree key and starts workflow if necessary.

    val screenKey = treeKey.screenKey
    val screens = screensOfLayer(treeKey.toLayering)
    return viewFactory.buildDialog(
        screenKey, screens, contextForNewDialog
    )!!
  }

  /**
   * Does nothing while a host runs. For a persistent key, both the snapshot and non-Unit props are
   * reused. The props flow then emits the key's props first, followed by whatever the channel
   * holds. Non-persistent keys start with no snapshot and only channel props.
   */
  internal fun maybeRestore(key: WorkflowTreeKey) {
    if (!isRunning) {
      val snapshot = if (key.isPersistent()) key.snapshot else null

      val props = // Ignore props if not persistent or if Unit.
          if (key.isPersistent() && key.props != Unit) {
            @Suppress("UNCHECKED_CAST")
            propsFlow.onStart { emit(key.props as P) }
          } else {
            propsFlow
          }

      Breadcrumb.drop(
          "WORKFLOW_RUNNER RESTORING",
          mapOf(
              "serviceName" to serviceName,
              "from key" to key.name,
              "with props" to props.toString()
          )
      )

      startWorkflow(props, snapshot)
    }
  }

  // endregion view building

  // region lifecycle

  /**
   * Restores the workflow when a [WorkflowTreeKey] of this runner shows up in the history,
   * keeps the snapshot and props of those keys up to date, and connects the results
   * until the scope exits.
   */
  protected open fun onEnterScope(newScope: MortarScope) {
    // Without a ContainerTreeKey, scopeKey keeps its previous value and only the log differs.
    if (ContainerTreeKey.hasKey(newScope)) {
      scopeKey = ContainerTreeKey.get(newScope)
      Timber.tag("AbstractPosWorkflowRunner").d("entering scope %s (%s)", scopeKey, serviceName)
    } else {
      Timber.tag("AbstractPosWorkflowRunner")
          .d("entering scope %s (%s), no ContainerTreeKey found", newScope.name, serviceName)
    }

    // Lets workflows started while this scope lives use the scope's tracer; the onExit hook below
    // resets it.
    getWorkflowTracing = { newScope.getWorkflowTracer(serviceName) }

    newScope.onExit {
      getWorkflowTracing = { NoopWorkflowInterceptor }
    }

    // Restore the workflow from a tree key, if we encounter one.
    nextHistory
        .map { it.top<ContainerTreeKey>() }
        .ofType(WorkflowTreeKey::class.java)
        .filter { it.runnerServiceName == serviceName }
        .subscribeWith(newScope) { key ->
          maybeRestore(key)
        }

    // Collects every WorkflowTreeKey of this service from bottom to top. The sequence is lazy, so
    // the filters rerun each time it is iterated.
    val historyLayers = nextHistory
        .map { history ->
          history.framesFromBottom<ContainerTreeKey>()
              .asSequence()
              .filterIsInstance<WorkflowTreeKey>()
              .filter { it.runnerServiceName == serviceName }
        }

    val wfRenderings = workflowLayerings()

    // Update rendering context + props for each WorkflowTreeKey every time any layer updates.
    wfRenderings
        .withLatestFrom(historyLayers)
        .subscribeWith(newScope) { (snapshot, history) ->
          val currentWorkflowKeys = snapshot.rendering.values.map { it.key }.toSet()
          history
              .filter { it.screenKey in currentWorkflowKeys }
              .forEach {
                Timber.tag("AbstractPosWorkflowRunner")
                    .v("updating (%s) %s from %s", serviceName, it, snapshot.rendering)
                // Non-persistent renderings store an empty snapshot, so a later restore of such a
                // key has no state bytes to reuse.
                it._snapshot = // Forget the bytes, if not persistent.
                    if (snapshot.rendering.isPersistent()) {
                      snapshot.snapshot
                    } else {
                      Snapshot.of(ByteString.EMPTY)
                    }
                it._props = snapshot.props
              }
        }

    // Disconnect the results when this scope exits.
    _results.connect()
        .disposeOnExit(newScope)
  }

  /**
   * Returns a new WorkflowSectionKey if the hint has a section.
   */
  private fun createTreeKey(
    serviceName: String,
    parent: ContainerTreeKey?,
    screen: Screen<*, *>,
    layer: PosLayering,
    snapshot: Snapshot,
    props: Any,
    hint: ScreenHint,
    isPersistent: Boolean
  ): WorkflowTreeKey {
    return if (hint.section != null) {
      WorkflowSectionKey(
          serviceName,
          parent, screen.key, snapshot, props, hint, isPersistent
      )
    } else {
      layer.toTreeKey(
          serviceName,
          parent,
          screen.key,
          snapshot,
          props,
          hint,
          isPersistent
      )
    }
  }

  /**
   * With cancelAfterOneResult, the first output cancels the host and swaps in the sentinel.
   * switchMapRunning then drops the host's streams, so later outputs from that host are not seen.
   */
  private fun onResult(result: O) {
    Breadcrumb.drop(
        "WORKFLOW_RUNNER OUTPUT",
        mapOf("serviceName" to serviceName, "value" to result.toString())
    )
    if (cancelAfterOneResult) dropSpentWorkflow("cancelAfterOneResult")
  }

  /**
   * Expects a running host, since it calls cancel on the held value without checking. Cancelling
   * before accepting the sentinel stops the host before subscribers move off it.
   */
  @Suppress("UNCHECKED_CAST")
  private fun dropSpentWorkflow(reason: String) {
    Breadcrumb.drop("WORKFLOW_RUNNER DROPPED", mapOf("serviceName" to serviceName, "reason" to reason))
    workflowHosts.value!!.cancel()
    workflowHosts.accept(
        NoWorkflowSentinel as RxWorkflowHost<O, out RenderedPropsWorkflow.PropsAndRendering<P, R>>
    )
  }

  // endregion lifecycle

  // region workflow

  protected fun workflowPropsRenderingsSnapshots():
      Observable<PropsRenderingSnapshot<P, R>> {
    // Each call builds a new, unshared chain, so each subscriber maps renderings on its own.
    return workflowHosts
        .switchMapRunning { workflowHost ->
          workflowHost.renderingsAndSnapshots.map {
            PropsRenderingSnapshot(
                props = it.rendering.props,
                rendering = it.rendering.wrappedRendering,
                snapshot = it.snapshot.asSnapshot1()
            )
          }
        }
  }

  /**
   * Adds the subclass's layer mapping to every rendering; this rendering stream has no dedup.
   */
  private fun workflowLayerings():
      Observable<PropsRenderingSnapshot<P, Map<PosLayering, Screen<*, *>>>> {
    return workflowPropsRenderingsSnapshots()
        .map { renderingsToLayeredRenderings(it) }
  }

  /** The screens of the given [layer], whenever the workflow renders that layer. */
  private fun screensOfLayer(layer: PosLayering): Observable<Screen<*, *>> {
    // Renderings that lack the layer are skipped rather than emitted as empty, and repeated
    // identical screens are not filtered.
    return workflowLayerings()
        .filter { it.rendering.containsKey(layer) }
        .map { it.rendering[layer]!! }
  }

  /**
   * Each map entry becomes one tree key in showFlowScreens, and each screen needs a ScreenHint in
   * viewFactory or that stream fails.
   */
  protected abstract fun renderingToLayering(rendering: R): Map<PosLayering, Screen<*, *>>

  /** Start the workflow with the given props and optionally the given snapshot. */
  @Suppress("UNCHECKED_CAST") // Narrows the host to this runner's types.
  private fun startWorkflow(
    props: Flow<P>,
    snapshot: Snapshot? = null
  ) {
    Timber.tag("AbstractPosWorkflowRunner").d(
        "waiting for props (%s) -- you remembered to provide that, right?…",
        serviceName
    )

    // RenderedPropsWorkflow wraps workflow1 so each rendering carries the props it was rendered
    // with. Snapshot bytes are parsed as a TreeSnapshot. The tracer runs before the action logger
    // in the interceptor list.
    val host = runAsRx(
        props,
        RenderedPropsWorkflow(workflow1),
        snapshot?.let { TreeSnapshot.parse(it.bytes()) },
        mainDispatcher,
        listOf(getWorkflowTracing(), ActionLogger(serviceName))
    ).asRxWorkflow0Host()

    // Publishing the host switches every stream built on workflowHosts over to it.
    workflowHosts.accept(
        host.dedupForLegacyWorkflows() as RxWorkflowHost<O, out RenderedPropsWorkflow.PropsAndRendering<P, R>>
    )
  }

  private fun renderingsToLayeredRenderings(
    snapshot: PropsRenderingSnapshot<P, R>
  ): PropsRenderingSnapshot<P, Map<PosLayering, Screen<*, *>>> {
    // Keeps props and snapshot unchanged and maps only the rendering into layers.
    return PropsRenderingSnapshot(
        props = snapshot.props,
        rendering = renderingToLayering(snapshot.rendering),
        snapshot = snapshot.snapshot
    )
  }

  /** Lets subclasses adjust a freshly started host before it is used. */
  @Suppress("UNCHECKED_CAST")
  protected open fun <O, R> RxWorkflowHost<out O, R>.dedupForLegacyWorkflows(): RxWorkflowHost<O, R> {
    return this as RxWorkflowHost<O, R>
  }

  /**
   * Ties each rendering to the props and snapshot of the same render pass, so tree keys get
   * matching values.
   */
  protected data class PropsRenderingSnapshot<PropsT, RenderingT>(
    val props: PropsT,
    val rendering: RenderingT,
    val snapshot: Snapshot
  )

  // endregion workflow
}
