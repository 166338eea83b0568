/*
 * A settings screen for the customer-management switches, with its presenter. The screen is a
 * singleton navigation key with its layout and analytics name. Presenter fills the view from
 * CustomerManagementSettings in onLoad. Whenever any of the four switches is flipped it runs
 * saveSettings. That method compares each switch with the stored value and acts only on those that
 * differ: it logs two analytics events, writes the setting, sends a CustomerManagementSubtitle
 * update and refreshes the sidebar. The save-card switch controls the post-transaction save-card
 * switch, setting its visibility and forcing its stored value to false while save card is off.
 */
package com.squareup.crm.settings.customermanagement;

import android.os.Bundle;
import android.os.Parcelable;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.RegisterViewName;
import com.squareup.analytics.event.v1.ToggleEvent;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.InSection;
import com.squareup.crm.events.CrmToggleEvent;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.model.resources.ResourceString;
import com.squareup.ui.model.resources.TextModel;
import com.squareup.ui.settings.InSettingsAppletScope;
import com.squareup.ui.settings.SettingsAppletConfiguration;
import com.squareup.ui.settings.SettingsSectionPresenter;
import com.squareup.ui.settings.SidebarRefresher;

import dagger.Subcomponent;

import javax.inject.Inject;

@WithComponent(CustomerManagementSettingsScreen.Component.class)
public final class CustomerManagementSettingsScreen extends InSettingsAppletScope
    implements LayoutScreen, InSection {

    /**
     * This is the single instance, guaranteed by the private constructor.
     * CustomerManagementSection.getInitialScreen() returns it.
     */
    public static final CustomerManagementSettingsScreen INSTANCE = new CustomerManagementSettingsScreen();

    private CustomerManagementSettingsScreen() {
    }

    /**
     * The Parcelable contract requires this static field to be named CREATOR. It is built around
     * INSTANCE.
     */
    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<CustomerManagementSettingsScreen> CREATOR =
        ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

    @Override public Class<?> getSection() {
        return CustomerManagementSection.class;
    }

    @Override public RegisterViewName getAnalyticsName() {
        return RegisterViewName.SETTINGS_CUSTOMER_MANAGEMENT;
    }

    @Override public int screenLayout() {
        return com.squareup.sdk.reader.api.R.layout.crm_customer_management_settings_view;
    }

    @Subcomponent
    public interface Component {
        void inject(CustomerManagementSettingsView view);
    }

    static class Presenter extends SettingsSectionPresenter<CustomerManagementSettingsView> {

        private final CustomerManagementSettings settings;
        private final SidebarRefresher sidebarRefresher;
        private final Analytics analytics;
        private final CustomerManagementSubtitle customerManagementSubtitle;
        private final SettingsAppletConfiguration settingsAppletConfiguration;

        @Inject Presenter(SettingsSectionPresenter.CoreParameters params,
        CustomerManagementSettings settings,
        SidebarRefresher sidebarRefresher,
        Analytics analytics,
        CustomerManagementSubtitle customerManagementSubtitle,
        SettingsAppletConfiguration settingsAppletConfiguration) {

            super(params);
            this.settings = settings;
            this.sidebarRefresher = sidebarRefresher;
            this.analytics = analytics;
            this.customerManagementSubtitle = customerManagementSubtitle;
            this.settingsAppletConfiguration = settingsAppletConfiguration;
        }

        /**
         * Row visibility here follows the stored state. The post-transaction row is shown only
         * when customer management is allowed, the save-card row only when the card-on-file
         * feature is on, and the save-card post-transaction row only when save card is enabled.
         */
        @Override public void onLoad(Bundle savedInstanceState) {
            super.onLoad(savedInstanceState);
            CustomerManagementSettingsView view = getView();
            view.setInCartEnabled(settings.isBeforeCheckoutEnabled());
            view.setPostTransactionVisibility(settings.isAllowed());
            view.setPostTransactionEnabled(settings.isAfterCheckoutEnabled());
            view.setSaveCardVisibility(settings.isCardOnFileFeatureEnabled());
            view.setSaveCardEnabled(settings.isSaveCardEnabled());
            view.setSaveCardPostTransactionVisibility(settings.isSaveCardEnabled());
            view.setSaveCardPostTransactionEnabled(settings.isSaveCardPostTransactionEnabled());
        }

        @Override public Class<? extends RegisterTreeKey> screenForAssertion() {
            return CustomerManagementSettingsScreen.class;
        }

        /**
         * Under settings V2 the action bar shows a dedicated page title; otherwise it shows the
         * section header label shared with the sidebar row.
         */
        @Override public TextModel getActionbarText() {
            return new ResourceString(
                settingsAppletConfiguration.getUseSettingsV2()
                    ? com.squareup.sdk.reader.api.R.string.crm_customer_management_settings_page_title
                    : CustomerManagementSection.TITLE_ID);
        }

        void onBackPressed() {
            onUpPressedAction();
        }

        /**
         * Every toggle handler runs the whole save. This is harmless for the switches that did not
         * change, because saveSettings acts only where the view differs from the stored value.
         */
        void onInCartToggled() {
            saveSettings();
        }

        void onPostTransactionToggled() {
            saveSettings();
        }

        void onSaveCardToggled() {
            saveSettings();
        }

        void onSaveCardPostTransactionToggled() {
            saveSettings();
        }

        /**
         * Save the state of all UI components
         * should be called on changing any UI component state
         * should log changes to the settings and refresh the section list in the settings applet
         * this will log events based on what the changed state for each UI element is
         */
        @Override protected void saveSettings() {
            // Each block reads a switch from the view and compares it with the stored value. An
            // unchanged switch causes no logging, no write and no refresh, so one call after any
            // single toggle handles whichever switch moved.
            CustomerManagementSettingsView view = getView();
            boolean enabled = view.isInCartEnabled();
            if (enabled != settings.isBeforeCheckoutEnabled()) {
                analytics.logEvent(new ToggleEvent(
                    RegisterActionName.CRM_CUSTOMER_MANAGEMENT_BEFORE_CHECKOUT_TOGGLE, enabled));
                // The same action and value are logged twice, once as a generic ToggleEvent and
                // once as a CrmToggleEvent.
                analytics.logEvent(new CrmToggleEvent(
                    RegisterActionName.CRM_CUSTOMER_MANAGEMENT_BEFORE_CHECKOUT_TOGGLE, enabled));
                settings.setBeforeCheckoutEnabled(enabled);
                // The subtitle update carries only the switch that changed, wrapped in its own
                // CustomerManagementSubtitleUpdate type.
                customerManagementSubtitle.update(new CustomerManagementSubtitleUpdate.CartEnabled(enabled));
                sidebarRefresher.refresh();
            }

            enabled = view.isPostTransactionEnabled();
            if (enabled != settings.isAfterCheckoutEnabled()) {
                analytics.logEvent(new ToggleEvent(
                    RegisterActionName.CRM_CUSTOMER_MANAGEMENT_AFTER_CHECKOUT_TOGGLE, enabled));
                analytics.logEvent(new CrmToggleEvent(
                    RegisterActionName.CRM_CUSTOMER_MANAGEMENT_AFTER_CHECKOUT_TOGGLE, enabled));
                settings.setAfterCheckoutEnabled(enabled);
                customerManagementSubtitle.update(new CustomerManagementSubtitleUpdate.PostTransactionEnabled(enabled));
                sidebarRefresher.refresh();
            }

            // After this line, enabled holds the save-card switch's value whether or not the block
            // below runs. The next block depends on that, so these two blocks must stay in this
            // order.
            enabled = view.isSaveCardEnabled();
            if (enabled != settings.isSaveCardEnabled()) {
                analytics.logEvent(new ToggleEvent(
                    RegisterActionName.CRM_CUSTOMER_MANAGEMENT_CARD_ON_FILE_TOGGLE, enabled));
                analytics.logEvent(new CrmToggleEvent(
                    RegisterActionName.CRM_CUSTOMER_MANAGEMENT_CARD_ON_FILE_TOGGLE, enabled));
                settings.setSaveCardEnabled(enabled);
                // The dependent post-transaction switch is shown or hidden immediately as save
                // card changes, without waiting for onLoad.
                view.setSaveCardPostTransactionVisibility(enabled);
                customerManagementSubtitle.update(new CustomerManagementSubtitleUpdate.SaveCardEnabled(enabled));
                sidebarRefresher.refresh();
            }

            // Post-transaction saving is forced off whenever save card is off, whatever the hidden
            // switch shows. Example: save card off, post-transaction switch on, stored value true.
            // enabled becomes false, which differs from true, so false is logged and stored.
            enabled = enabled && view.isSaveCardPostTransactionEnabled();
            // This block can fire in the same call as the save-card block. Turning save card off
            // while post-transaction is stored as true therefore logs both pairs of events and
            // refreshes the sidebar twice.
            if (enabled != settings.isSaveCardPostTransactionEnabled()) {
                analytics.logEvent(new ToggleEvent(
                    RegisterActionName.CRM_CUSTOMER_MANAGEMENT_CARD_ON_FILE_POST_TRANSACTION_TOGGLE,
                    enabled));
                analytics.logEvent(new CrmToggleEvent(
                    RegisterActionName.CRM_CUSTOMER_MANAGEMENT_CARD_ON_FILE_POST_TRANSACTION_TOGGLE,
                    enabled));
                settings.setSaveCardPostTransactionEnabled(enabled);
                customerManagementSubtitle.update(new CustomerManagementSubtitleUpdate.SaveCardPostTransactionEnabled(enabled));
                sidebarRefresher.refresh();
            }
        }
    }
}
