package com.squareup.settingsv2

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.PosViewBuilder
import com.squareup.workflow.pos.asWorkflow0
import com.squareup.workflow.pos.asWorkflow1
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.Workflow as Workflow0
import com.squareup.workflow1.Workflow as Workflow1
import com.squareup.workflow.Workflow
import com.squareup.workflow.action
import com.squareup.workflow.stateless
import com.squareup.workflow1.stateless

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
      by lazy { workflow.asWorkflow1() }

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
      ) = LegacyWorkflowProvider { provide().asWorkflow0() }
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
    ) : this(workflow.asWorkflow0(), viewFactory)

    /** A Settings workflow that renders a single LayerRendering. */
    data class LayerRenderingWorkflowProvider(
      override val workflow: Workflow0<SettingsEntryProps, SettingsPageOutput, LayerRendering>,
      override val viewFactory: PosViewBuilder
    ) : WorkflowAndViewFactoryProvider(workflow, viewFactory) {
      // Narrows the rendering type to LayerRendering; built lazily from workflow, so it is what
      // asWorkflow1 returns, not the secondary constructor's argument.
      override val workflow1: Workflow1<SettingsEntryProps, SettingsPageOutput, LayerRendering> by
        lazy { workflow.asWorkflow1() }

      // Stores the Workflow1 as a Workflow0, so equals, hashCode and copy see only workflow and
      // viewFactory.
      constructor(
        workflow1: Workflow1<SettingsEntryProps, SettingsPageOutput, LayerRendering>,
        viewFactory: PosViewBuilder
      ) : this(workflow1.asWorkflow0(), viewFactory)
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
        lazy { workflow.asWorkflow1() }

      constructor(
        workflow1: Workflow1<SettingsEntryProps,
          SettingsPageOutput,
          Map<PosLayering, Screen<*, *>>>,
        viewFactory: PosViewBuilder
      ) : this(workflow1.asWorkflow0(), viewFactory)
    }
  }
}

/**
 * A helper function for composing workflows, applying the given [transformProps] function
 * and [transformOutput] to add extra transformation onto this workflow.
 */
fun <OutputT : Any, RenderingT : Any, PropsT> Workflow<PropsT, OutputT, RenderingT>.mapPropsAndOutput(
  transformOutput: (OutputT) -> SettingsPageOutput,
  transformProps: (SettingsEntryProps) -> PropsT
): Workflow<SettingsEntryProps, SettingsPageOutput, RenderingT> {
  // Stateless wrapper: transformProps runs on every render pass, not only when props change, and
  // the child's rendering is returned unchanged.
  return Workflow.stateless { props ->
    renderChild(
        child = this@mapPropsAndOutput,
        props = transformProps(props),
        handler = { output ->
          action("mapOutput") {
            // Only runs when the child emits; each child output becomes exactly one
            // SettingsPageOutput from this wrapper.
            setOutput(transformOutput(output))
          }
        }
    )
  }
}

/**
 * Same as above but for com.squareup.workflow1 workflows.
 */
fun <OutputT : Any, RenderingT : Any, PropsT> com.squareup.workflow1.Workflow<PropsT, OutputT, RenderingT>.mapPropsAndOutput(
  transformOutput: (OutputT) -> SettingsPageOutput,
  transformProps: (SettingsEntryProps) -> PropsT
): com.squareup.workflow1.Workflow<SettingsEntryProps, SettingsPageOutput, RenderingT> {
  // Same behaviour as the version above, built on the workflow1 API.
  return com.squareup.workflow1.Workflow.stateless { props ->
    renderChild(
      child = this@mapPropsAndOutput,
      props = transformProps(props),
      handler = { output ->
        com.squareup.workflow1.action("mapOutput") {
          setOutput(transformOutput(output))
        }
      }
    )
  }
}

/**
 * A helper function for mapping outputs of type [OutputT] to [SettingsPageOutput].
 * This method mostly used for adapting specific event types to an explicit event type
 * ([SettingsPageOutput]).
 *
 * @param transformOutput A function will takes this [Workflow] output and map it to another
 * type.
 */
fun <OutputT : Any, RenderingT : Any> Workflow<SettingsEntryProps, OutputT, RenderingT>.mapOutput(
  transformOutput: (OutputT) -> SettingsPageOutput
): Workflow<SettingsEntryProps, SettingsPageOutput, RenderingT> {
  // Props reach the child untouched; only the output type is adapted.
  return Workflow.stateless { props ->
    renderChild(
      child = this@mapOutput,
      props = props,
      handler = { output ->
        action("mapOutput") {
          setOutput(transformOutput(output))
        }
      }
    )
  }
}

/**
 * Same as above but for com.squareup.workflow1 workflows.
 */
fun <OutputT : Any, RenderingT : Any> com.squareup.workflow1.Workflow<SettingsEntryProps, OutputT, RenderingT>.mapOutput(
  transformOutput: (OutputT) -> SettingsPageOutput
): com.squareup.workflow1.Workflow<SettingsEntryProps, SettingsPageOutput, RenderingT> {
  // Same behaviour as the version above, built on the workflow1 API.
  return com.squareup.workflow1.Workflow.stateless { props ->
    renderChild(
      child = this@mapOutput,
      props = props,
      handler = { output ->
        com.squareup.workflow1.action("mapOutput") {
          setOutput(transformOutput(output))
        }
      }
    )
  }
}
