package com.squareup.settingsv2

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.PosViewBuilder
import com.squareup.workflow.pos.asWorkflow0
import com.squareup.workflow.pos.asWorkflow1
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.Workflow as Workflow0
import com.squareup.workflow1.Workflow as Workflow1

/**
 * A single point of indirection for obtaining the Settings workflow.
 */
sealed class SettingsWorkflowProvider private constructor() {
  /**
   * The current form of the Settings workflow.
   */
  abstract val workflow: Workflow0<SettingsEntryProps, SettingsPageOutput, Any>

  /**
   * The current form of the Settings workflow, as a [Workflow1].
   */
  open val workflow1:
    Workflow1<SettingsEntryProps, SettingsPageOutput, Any>
      by lazy { asWorkflow1(workflow) }

  /**
   * A Settings workflow that does not require a [PosViewBuilder].
   */
  data class LegacyWorkflowProvider(
    val provide: () -> Workflow0<SettingsEntryProps, SettingsPageOutput, Any>
  ) : SettingsWorkflowProvider() {
    /**
     * provide runs at most once, on the first read of workflow or of workflow1, which reads
     * workflow; later reads reuse that result.
     */
    override val workflow by lazy(provide)

    /**
     * The Workflow1 is built and converted with asWorkflow0 only when workflow is first read; the
     * inherited workflow1 converts it back with asWorkflow1.
     */
    companion object {
      /** Provides a workflow. */
      fun LegacyWorkflow1Provider(
        provide: () -> Workflow1<SettingsEntryProps, SettingsPageOutput, Any>
      ) = LegacyWorkflowProvider { asWorkflow0(provide()) }
    }
  }

  /**
   * A Settings workflow that does require a [PosViewBuilder].
   */
  abstract class WorkflowAndViewFactoryProvider private constructor(
    override val workflow: Workflow0<SettingsEntryProps, SettingsPageOutput, Any>,
    open val viewFactory: PosViewBuilder
  ) : SettingsWorkflowProvider() {
    private constructor(
      workflow: Workflow1<SettingsEntryProps, SettingsPageOutput, Any>,
      viewFactory: PosViewBuilder
    ) : this(asWorkflow0(workflow), viewFactory)

    /** A Settings workflow that renders a single LayerRendering. */
    data class LayerRenderingWorkflowProvider(
      override val workflow: Workflow0<SettingsEntryProps, SettingsPageOutput, LayerRendering>,
      override val viewFactory: PosViewBuilder
    ) : WorkflowAndViewFactoryProvider(workflow, viewFactory) {
      // Narrows the rendering type to LayerRendering; built lazily from workflow, so it is what
      // asWorkflow1 returns, not the secondary constructor's argument.
      override val workflow1: Workflow1<SettingsEntryProps, SettingsPageOutput, LayerRendering> by
        lazy { asWorkflow1(workflow) }

      // Stores the Workflow1 as a Workflow0, so equals, hashCode and copy see only workflow and
      // viewFactory.
      constructor(
        workflow1: Workflow1<SettingsEntryProps, SettingsPageOutput, LayerRendering>,
        viewFactory: PosViewBuilder
      ) : this(asWorkflow0(workflow1), viewFactory)
    }

    /** A Settings workflow that renders a map of layered screens. */
    data class LayeredScreenWorkflowProvider(
      override val workflow: Workflow0<SettingsEntryProps, SettingsPageOutput, Map<PosLayering, Screen<*, *>>>,
      override val viewFactory: PosViewBuilder
    ) : WorkflowAndViewFactoryProvider(workflow, viewFactory) {
      /**
       * Narrows the rendering type to the layered screen map, built lazily from workflow as in
       * LayerRenderingWorkflowProvider.
       */
      override val workflow1:
        Workflow1<SettingsEntryProps, SettingsPageOutput, Map<PosLayering, Screen<*, *>>> by
        lazy { asWorkflow1(workflow) }

      constructor(
        workflow1: Workflow1<SettingsEntryProps,
          SettingsPageOutput,
          Map<PosLayering, Screen<*, *>>>,
        viewFactory: PosViewBuilder
      ) : this(asWorkflow0(workflow1), viewFactory)
    }
  }
}
