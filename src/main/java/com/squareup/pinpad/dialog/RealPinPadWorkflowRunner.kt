/*
 * Runs the PIN pad workflow inside the activity scope: once the scope is entered, each batch of
 * screen keys the base runner emits is pushed onto the container's stack for as long as that scope
 * lives.
 */
package com.squareup.pinpad.dialog

import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.ui.main.PosContainer
import javax.inject.Inject
import shadow.com.squareup.mortar.subscribeWith
import shadow.mortar.MortarScope

@SingleIn(ActivityScope::class)
class RealPinPadWorkflowRunner @Inject constructor(
  override val workflow: PinPadWorkflow,
  viewFactory: PinPadViewFactory,
  private val container: PosContainer
) : DynamicPropsWorkflowV2Runner<PinPadProps, PinPadOutput>(
  PinPadWorkflowRunner.NAME,
  container.nextHistory(),
  viewFactory
), PinPadWorkflowRunner {
  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)

    onUpdateScreens().subscribeWith(newScope) { keys ->
      container.pushStack(keys)
    }
  }

  override fun startWorkflow(props: PinPadProps) {
    // Props are stored before the start, so a restarted workflow runs with the latest props rather
    // than the previous ones.
    this.props = props
    startOrRestart()
  }
}
