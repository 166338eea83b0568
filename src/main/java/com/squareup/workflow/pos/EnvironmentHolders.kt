package com.squareup.workflow.pos

import com.squareup.workflow.ui.ContainerHintKey
import com.squareup.workflow.ui.ContainerHints
import com.squareup.workflow1.ui.DecorativeViewFactory
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewEnvironmentKey
import com.squareup.workflow1.ui.ViewFactory

/** The workflow1 [environment] carried in legacy [ContainerHints], so converting back finds it. */
internal class ViewEnvironmentHolder(val environment: ViewEnvironment?) {
  companion object : ContainerHintKey<ViewEnvironmentHolder>(ViewEnvironmentHolder::class) {
    override val default = ViewEnvironmentHolder(null)
  }
}

/** The legacy [hints] carried in a workflow1 [ViewEnvironment], so converting back finds them. */
internal class ContainerHintsHolder(val hints: ContainerHints?) {
  companion object : ViewEnvironmentKey<ContainerHintsHolder>(ContainerHintsHolder::class) {
    override val default = ContainerHintsHolder(null)
  }
}

/** Shows a legacy [com.squareup.workflow.ui.Named] rendering in the view of its wrapped rendering. */
internal object Named0ViewFactory : ViewFactory<com.squareup.workflow.ui.Named<*>> by DecorativeViewFactory(
  com.squareup.workflow.ui.Named::class,
  { named: com.squareup.workflow.ui.Named<*> -> named.wrapped }
)
