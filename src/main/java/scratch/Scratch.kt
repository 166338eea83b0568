package scratch

import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.Worker
import com.squareup.workflow1.LifecycleWorker
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.stateless
import com.squareup.workflow1.ui.DecorativeViewFactory
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.Named
import com.squareup.workflow1.ui.showFirstRendering
import kotlinx.coroutines.flow.flowOf

class R1(val a: () -> Unit, val b: (String) -> Unit, val c: (Int, Boolean) -> Unit)

class Wrapper(val wrapped: Any)

class S : StatefulWorkflow<Unit, Int, String, R1>() {
  private val inc = action { state += 1 }
  override fun initialState(props: Unit, snapshot: Snapshot?) = 0
  override fun render(renderProps: Unit, renderState: Int, context: RenderContext): R1 {
    context.runningWorker(flowOf("x").asWorker()) { action { setOutput(it) } }
    context.runningWorker(Worker.createSideEffect { })
    context.runningWorker(object : LifecycleWorker() {}, "k")
    context.runningWorker(Worker.timer(10)) { inc }
    val child = context.renderChild(C) { WorkflowAction.noAction() }
    context.renderChild(C, key = "2") { o: String -> action { setOutput(o) } }
    return R1(
      a = context.eventHandler { state = 2 },
      b = context.eventHandler { s: String -> setOutput(s) },
      c = context.eventHandler { i, bool -> state = i }
    )
  }
  override fun snapshotState(state: Int): Snapshot? = null
}

object C : StatelessWorkflow<Unit, String, String>() {
  override fun render(renderProps: Unit, context: RenderContext): String {
    val h: () -> Unit = context.eventHandler { setOutput("x") }
    return ""
  }
}

val stateless = Workflow.stateless<Unit, Nothing, String> { renderChild(C, Unit) { WorkflowAction.noAction() } }

val deco1: ViewFactory<Wrapper> = DecorativeViewFactory<Wrapper, Any>(type = Wrapper::class, map = { it.wrapped }, initializeView = { showFirstRendering() })
val deco2: ViewFactory<Wrapper> = DecorativeViewFactory<Wrapper, Any>(type = Wrapper::class, map = { r, env -> r.wrapped to env })
val deco3: ViewFactory<Wrapper> = DecorativeViewFactory(Wrapper::class, { w -> w.wrapped })
