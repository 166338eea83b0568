package com.squareup.pinpad.dialog

import dagger.Binds
import dagger.Module

/** Binds the PIN pad workflow, its view factory and its runner. */
@Module
abstract class PinPadWorkflowModule {
  @Binds
  internal abstract fun bindPinPadWorkflow(workflow: RealPinPadWorkflow): PinPadWorkflow

  @Binds
  abstract fun bindPinPadViewFactory(viewFactory: RealPinPadViewFactory): PinPadViewFactory

  @Binds
  abstract fun bindPinPadWorkflowRunner(runner: RealPinPadWorkflowRunner): PinPadWorkflowRunner
}
