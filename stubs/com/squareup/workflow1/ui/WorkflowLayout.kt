// Stand-in for the workflow library (ui): WorkflowLayout, the root view that shows a stream of renderings.
package com.squareup.workflow1.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Shows each rendering of the flow given to [start] while the layout is attached to a window,
 * in the view the [ViewRegistry] of the environment builds for it.
 */
class WorkflowLayout @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

  private val stub = WorkflowViewStub(context).also {
    addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
  }

  private var renderings: Flow<Any>? = null
  private var environment = ViewEnvironment()
  private var collecting: CoroutineScope? = null

  fun start(renderings: Flow<Any>, environment: ViewEnvironment = ViewEnvironment()) {
    this.renderings = renderings
    this.environment = environment
    if (isAttachedToWindow) collect()
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    collect()
  }

  override fun onDetachedFromWindow() {
    collecting?.cancel()
    collecting = null
    super.onDetachedFromWindow()
  }

  private fun collect() {
    val flow = renderings ?: return
    collecting?.cancel()
    collecting = CoroutineScope(Dispatchers.Main.immediate + Job()).also { scope ->
      scope.launch { flow.collect { stub.update(it, environment) } }
    }
  }
}
