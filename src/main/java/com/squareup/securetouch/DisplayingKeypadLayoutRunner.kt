/*
 * Renders a DisplayingKeypadScreen by passing its keypadRendering to a workflow view stub and
 * mirroring its isWaitingForLayout flag into a debounced glass spinner. The spinner state is
 * cleared when the view detaches, so it does not outlive this view.
 */
package com.squareup.securetouch

import android.view.View
import com.squareup.register.widgets.GlassSpinner
import com.squareup.register.widgets.GlassSpinnerState
import com.squareup.sdk.reader.api.R
import com.squareup.util.onDetach
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.WorkflowViewStub
import javax.inject.Inject

class DisplayingKeypadLayoutRunner(
  val view: View,
  val glassSpinner: GlassSpinner
) : LayoutRunner<DisplayingKeypadScreen> {

  class Factory @Inject constructor(
    private val glassSpinner: GlassSpinner
  ) {
    fun create(view: View) = DisplayingKeypadLayoutRunner(view, glassSpinner)
  }

  /**
   * Construction fails if the inflated layout lacks a WorkflowViewStub with this id.
   */
  private val viewStub: WorkflowViewStub =
      view.findViewById<WorkflowViewStub>(R.id.secure_touch_keypad_workflow_stub)

  init {
    view.onDetach { glassSpinner.clearSpinnerState(view.context) }
  }

  override fun showRendering(
    rendering: DisplayingKeypadScreen,
    viewEnvironment: ViewEnvironment
  ) {
    glassSpinner.setSpinnerState(view.context, rendering.spinnerState())
    viewStub.update(rendering.keypadRendering, viewEnvironment)
  }

  private fun DisplayingKeypadScreen.spinnerState(): GlassSpinnerState {
    return GlassSpinnerState.Factory.showDebouncedSpinner(isWaitingForLayout)
  }
}
