/*
 * Declares a factory that builds, from a container tree key, a workflow that takes settings entry
 * props, emits settings page output and renders a Mortar layout screen.
 */
package com.squareup.settingsv2.legacy

import com.squareup.container.ContainerTreeKey
import com.squareup.container.inversion.MortarLayoutScreen
import com.squareup.settingsv2.SettingsEntryProps
import com.squareup.settingsv2.SettingsPageOutput
import com.squareup.workflow.Workflow

interface SettingsLegacyWorkflowFactory {
  /** Instantiate a [Workflow] for the legacy Settings screen */
  fun create(treeKey: ContainerTreeKey): Workflow<
      SettingsEntryProps,
      SettingsPageOutput,
      MortarLayoutScreen
      >
}
