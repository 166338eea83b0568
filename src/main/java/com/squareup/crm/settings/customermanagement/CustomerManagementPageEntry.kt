/*
 * Describes the customer management settings page: its title, search tags, analytics name,
 * required permissions and the legacy workflow that draws it. The subtitle is a flow that counts
 * how many of four toggles are on. For example, with set-cart and save-card on and the other two
 * off, it carries a count of 2. Because it uses combine, it emits nothing until every one of the
 * four sources has emitted once. Visibility is a second flow that joins the device-settings
 * feature flag with the settings' isAllowed.
 */
package com.squareup.crm.settings.customermanagement

import com.squareup.permissions.Permission
import com.squareup.sdk.reader.api.R
import com.squareup.settings.server.Features
import com.squareup.settingsv2.LocalizedTags
import com.squareup.settingsv2.PageEntry
import com.squareup.settingsv2.SettingsEntryProps
import com.squareup.settingsv2.SettingsPageOutput
import com.squareup.settingsv2.SettingsWorkflowProvider
import com.squareup.settingsv2.legacy.SettingsLegacyWorkflowFactory
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.Workflow
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow

internal class CustomerManagementPageEntry @Inject constructor(
  private val factory: SettingsLegacyWorkflowFactory,
  customerManagementSettings: CustomerManagementSettings,
  features: Features,
  customerManagementSubtitle: CustomerManagementSubtitle
) : PageEntry() {
  override val title: ResourceString =
      ResourceString(R.string.crm_customer_management_settings_page_title)

  override val workflowProvider: SettingsWorkflowProvider.LegacyWorkflowProvider =
      SettingsWorkflowProvider.LegacyWorkflowProvider {
        // The lambda calls factory.create with the same screen key each time the provider is
        // invoked. It then casts the result to the typed workflow that LegacyWorkflowProvider
        // expects.
        factory.create(CustomerManagementSettingsScreen.INSTANCE) as Workflow<SettingsEntryProps, SettingsPageOutput, Any>
      }

  override val analyticsName = "Customer management"

  override val tags =
    LocalizedTags(R.array.customer_management_settings_page_search_tags_all_regions)

  // Summarizes how many of the customer management options are turned on.
  override val subtitle: Flow<PhraseModel> = combine(
    customerManagementSubtitle.setCartEnabledState(),
    customerManagementSubtitle.postTransactionEnabledState(),
    customerManagementSubtitle.saveCardEnabledState(),
    customerManagementSubtitle.saveCardEnabledPostTransactionState()
  ) { setCart, postTransaction, saveCard, saveCardPostTransaction ->
    listOf(setCart, postTransaction, saveCard, saveCardPostTransaction).count { it }
  }.map { enabledCount ->
    PhraseModel(R.string.crm_customer_management_settings_page_subtitle)
        .with("count", enabledCount)
  }

  /**
   * Recomputed only when the DEVICE_SETTINGS flag flow emits, reading isAllowed at that moment. A
   * change in isAllowed alone produces no new value. With the flag true and isAllowed false, the
   * page is hidden.
   */
  override val visibility: Flow<Boolean> =
    features.enabled(Features.Feature.DEVICE_SETTINGS).asFlow()
        .map { deviceSettingsEnabled ->
          deviceSettingsEnabled && customerManagementSettings.isAllowed
        }

  override val permissions =
    setOf(Permission.MANAGE_CHECKOUT_SETTINGS, Permission.MANAGE_CUSTOMERS)
}
