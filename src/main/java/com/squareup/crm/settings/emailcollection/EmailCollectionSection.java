/*
 * Adds email collection to the settings applet as a section under checkout options, whose first
 * screen is the singleton EmailCollectionSettingsScreen. Access decides whether the section
 * appears, and ListEntry supplies the list row with an On/Off value taken from the current
 * setting.
 */
package com.squareup.crm.settings.emailcollection;

import com.squareup.applet.AppletSection;
import com.squareup.sdk.reader.api.R;
import com.squareup.settings.server.Features;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.settings.SettingsAppletSectionsListEntry;
import com.squareup.ui.settings.checkout.CheckoutSettingsSectionAccess;
import com.squareup.util.Device;
import com.squareup.util.Res;

import javax.inject.Inject;

public class EmailCollectionSection extends AppletSection {
  /**
   * Shared with the screen presenter, which falls back to this title when settings v2 is off.
   */
  public static final int TITLE_ID = R.string.crm_email_collection_settings_header_label;

  @Inject public EmailCollectionSection(EmailCollectionSettings emailCollectionSettings, Features features) {
    // Access is built from the same settings instance this section is injected with.
    super(new Access(emailCollectionSettings, features));
  }

  @Override public RegisterTreeKey getInitialScreen() {
    return EmailCollectionSettingsScreen.INSTANCE;
  }

  public static final class Access extends CheckoutSettingsSectionAccess {
    private final EmailCollectionSettings emailCollectionSettings;
    private Features features;

    public Access(EmailCollectionSettings emailCollectionSettings, Features features) {
      // The checkout base access also receives features.
      super(features);
      this.emailCollectionSettings = emailCollectionSettings;
      this.features = features;
    }

    /**
     * Visible only when collection is allowed and DEVICE_SETTINGS is off; for example, allowed
     * plus DEVICE_SETTINGS on gives false.
     */
    @Override public boolean determineVisibility() {
      return emailCollectionSettings.isEmailCollectionAllowed() && !features.isEnabled(
          Features.Feature.DEVICE_SETTINGS);
    }
  }

  public static class ListEntry extends SettingsAppletSectionsListEntry {
    private final EmailCollectionSettings emailCollectionSettings;

    @Inject public ListEntry(EmailCollectionSection section, Res res, Device device,
        EmailCollectionSettings emailCollectionSettings) {
      // Places the row in the checkout options group and titles it with TITLE_ID.
      super(section, Grouping.CHECKOUT_OPTIONS, TITLE_ID, res, device);
      this.emailCollectionSettings = emailCollectionSettings;
    }

    /**
     * Reads the setting each time it is called, so a sidebar refresh after a toggle shows the new
     * On/Off text.
     */
    @Override public String getValueText() {
      return res.getString(emailCollectionSettings.isEmailCollectionEnabled() ? R.string.crm_customer_management_on
          : R.string.crm_customer_management_off);
    }
  }
}
