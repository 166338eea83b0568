package com.squareup.settingsv2

import com.squareup.workflow.Workflow
import com.squareup.workflow.action
import com.squareup.workflow.stateless
import com.squareup.workflow1.stateless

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
