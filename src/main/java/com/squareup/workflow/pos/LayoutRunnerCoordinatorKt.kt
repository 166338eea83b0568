@file:JvmName("LayoutRunnerCoordinatorKt")

package com.squareup.workflow.pos

import android.view.View
import androidx.viewbinding.ViewBinding

import com.squareup.sdk.reader.api.R
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.ui.ContainerHints
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.WorkflowViewStub
import io.reactivex.Observable
import shadow.com.squareup.coordinators.Coordinator

/** Binding info to associate with a view created by this coordinator. */
private val VIEW_HANDLERS_HINTS_KEY = R.id.layout_runner_hints

/** Key to be used to store *the* runner in the appropriate views. */
private val RUNNER_KEY = R.id.layout_runner_coordinator_binding

/**
 * Returns the hints applied to a view by [LayoutRunnerCoordinator.attach].
 */
@Deprecated(
    "Use posEnvironment",
    ReplaceWith("posEnvironment", "com.squareup.workflow.pos.posEnvironment")
)
/**
 * Null when no environment has been stored on this view.
 */
val View.posHints: ContainerHints?
  get() = posEnvironment?.toContainerHints()

/**
 * Stored as a view tag; assigning null clears it.
 */
var View.posEnvironment: ViewEnvironment?
  get() = getTag(VIEW_HANDLERS_HINTS_KEY) as ViewEnvironment?
  set(value) =
    setTag(VIEW_HANDLERS_HINTS_KEY, value)

// WorkflowViewStub

fun View.findWorkflowViewStub(id: Int): SquareWorkflowViewStub {
  // Stubs are cached per view by id, so the hierarchy is searched once per id.
  val stubs = stubs
  var stub = stubs[id]
  if (stub == null) {
    stub = findViewById<SquareWorkflowViewStub>(id)
    stubs[id] = stub
  }
  // Throws NullPointerException when no view with this id exists.
  return stub!!
}

fun View.findWorkflowViewStub1(id: Int): WorkflowViewStub {
  val stubs = stubs1
  var stub = stubs[id]
  if (stub == null) {
    stub = findViewById<WorkflowViewStub>(id)
    stubs[id] = stub
  }
  return stub!!
}

private val View.stubs: MutableMap<Int, SquareWorkflowViewStub>
  get() {
    val stubMapKey = R.id.stub_map
    // Created and stored on first access; later calls return the same map.
    return getTag(R.id.stub_map) as? MutableMap<Int, SquareWorkflowViewStub>
        ?: mutableMapOf<Int, SquareWorkflowViewStub>().also {
          setTag(stubMapKey, it)
        }
  }

private val View.stubs1: MutableMap<Int, WorkflowViewStub>
  get() {
    val stubMapKey = R.id.stub_map
    // Created and stored on first access; later calls return the same map.
    return getTag(R.id.stub_map) as? MutableMap<Int, WorkflowViewStub>
        ?: mutableMapOf<Int, WorkflowViewStub>().also {
          setTag(stubMapKey, it)
        }
  }

/** Wrapper around [RUNNER_KEY] that just makes the casts a little less painful. */
internal fun <D : LayerRendering> View.getRunner(): LayoutRunner<D>? {
  // Null until a runner is set, and again after disposal clears it.
  return getTag(RUNNER_KEY) as LayoutRunner<D>?
}

internal fun <D : LayerRendering> View.setRunner(runner: LayoutRunner<D>?) {
  setTag(RUNNER_KEY, runner)
}

/**
 * Makes a [LayoutRunnerCoordinator] for a view's legacy screens, which hands each rendering to
 * the legacy runner that this function builds for the view.
 */
internal fun <D : LayerRendering, E> ((View) -> com.squareup.workflow.ui.LayoutRunner<D>).asDispatchingCoordinator():
    (Observable<Screen<D, E>>, ViewEnvironment) -> Coordinator = { screens, environment ->
  LayoutRunnerCoordinator(
      screens.cast(Screen::class.java),
      { view -> this(view).asLayoutRunner1() },
      environment
  )
}

/**
 * Makes a [LayoutRunnerCoordinator] for the root of [ViewBinding]s, whose runner this function
 * builds from the binding.
 */
internal fun <BindingT : ViewBinding, D : LayerRendering, E> ((BindingT) -> LayoutRunner<D>).asBindingRunner():
    (BindingT, Observable<Screen<D, E>>, ViewEnvironment) -> Coordinator = { binding, screens, environment ->
  LayoutRunnerCoordinator(screens.cast(Screen::class.java), { this(binding) }, environment)
}
