/*
 * Adds customer management to the settings applet as a checkout-options section that opens
 * CustomerManagementSettingsScreen. Access decides whether the section is visible. ListEntry
 * renders its row with an On or Off value text.
 */
package com.squareup.crm.settings.customermanagement;

import com.squareup.applet.AppletSection;
import com.squareup.permissions.Permission;
import com.squareup.settings.server.Features;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.settings.SettingsAppletSectionsListEntry;
import com.squareup.ui.settings.checkout.CheckoutSettingsSectionAccess;
import com.squareup.util.Device;
import com.squareup.util.Res;

import javax.inject.Inject;

/** Settings section for customer management. */
public class CustomerManagementSection extends AppletSection {

  /**
   * This one string resource serves as the list row's label and also as the screen's action bar
   * title when settings V2 is off.
   */
  public static final int TITLE_ID = com.squareup.sdk.reader.api.R.string.crm_customer_management_settings_header_label;

  @Inject
  public CustomerManagementSection(CustomerManagementSettings customerManagementSettings,
      Features features) {
    super(new Access(customerManagementSettings, features));
  }

  @Override public RegisterTreeKey getInitialScreen() {
    return CustomerManagementSettingsScreen.INSTANCE;
  }

  public static final class Access extends CheckoutSettingsSectionAccess {
    private final CustomerManagementSettings customerManagementSettings;
    private Features features;

    public Access(CustomerManagementSettings customerManagementSettings, Features features) {
      // This ties the section's base access check to the MANAGE_CUSTOMERS permission, alongside
      // the visibility rule below.
      super(features, Permission.MANAGE_CUSTOMERS);
      this.customerManagementSettings = customerManagementSettings;
      this.features = features;
    }

    /**
     * The section is hidden when customer management is not allowed or when the DEVICE_SETTINGS
     * feature is on. For example, allowed=true with DEVICE_SETTINGS=true returns false, and
     * allowed=true with DEVICE_SETTINGS=false returns true.
     */
    @Override public boolean determineVisibility() {
      if (!customerManagementSettings.isAllowed()
          || features.isEnabled(Features.Feature.DEVICE_SETTINGS)) {
        return false;
      }
      return true;
    }
  }

  public static class ListEntry extends SettingsAppletSectionsListEntry {
    private final CustomerManagementSettings customerManagementSettings;

    @Inject
    public ListEntry(CustomerManagementSection section, Res res,
        Device device, CustomerManagementSettings customerManagementSettings) {
      // The row is placed in the CHECKOUT_OPTIONS group and uses TITLE_ID as its label.
      super(section, Grouping.CHECKOUT_OPTIONS, TITLE_ID, res, device);

      this.customerManagementSettings = customerManagementSettings;
    }

    /**
     * The value text depends only on shouldDisplaySettingSectionOn(), not on any individual switch
     * read here.
     */
    @Override public String getValueText() {
      return res.getString(customerManagementSettings.shouldDisplaySettingSectionOn()
          ? com.squareup.sdk.reader.api.R.string.crm_customer_management_on
          : com.squareup.sdk.reader.api.R.string.crm_customer_management_off);
    }
  }
}
