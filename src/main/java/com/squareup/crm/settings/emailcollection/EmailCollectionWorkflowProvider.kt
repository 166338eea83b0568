package com.squareup.crm.settings.emailcollection

import com.squareup.settingsv2.SettingsEntryProps
import com.squareup.settingsv2.SettingsPageOutput
import com.squareup.settingsv2.legacy.SettingsLegacyWorkflowFactory
import com.squareup.workflow.Workflow

/**
 * Provides function which returns an email collection settings [Workflow] instance, built from
 * the legacy [EmailCollectionSettingsScreen].
 */
internal class EmailCollectionWorkflowProvider(
  private val factory: SettingsLegacyWorkflowFactory,
) : () -> Workflow<SettingsEntryProps, SettingsPageOutput, Any> {
  /**
   * The cast is unchecked because generic arguments are erased at runtime. A workflow with other
   * props or output types would fail where it is used, not here.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(): Workflow<SettingsEntryProps, SettingsPageOutput, Any> =
    factory.create(EmailCollectionSettingsScreen.INSTANCE) as Workflow<SettingsEntryProps, SettingsPageOutput, Any>
}
