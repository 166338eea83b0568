/*
 * Declares the single navigation key for the email collection settings screen, together with its
 * layout, analytics name, Dagger subcomponent and Presenter. The Presenter subscribes to the
 * Controller's boolean stream once the view is loaded, pushes each value into the view's toggle,
 * and hands toggle clicks back to the Controller. Nothing is saved from here: the controller
 * stores the setting when the toggle changes or the dialog is confirmed.
 */
package com.squareup.crm.settings.emailcollection;

import android.os.Bundle;
import android.os.Parcelable;

import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.InSection;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.model.resources.ResourceString;
import com.squareup.ui.model.resources.TextModel;
import com.squareup.ui.settings.InSettingsAppletScope;
import com.squareup.ui.settings.SettingsAppletConfiguration;
import com.squareup.ui.settings.SettingsSectionPresenter;
import com.squareup.util.rx2.Rx2Views;

import dagger.Subcomponent;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Links the key to the subcomponent that injects the view.
 */
@WithComponent(EmailCollectionSettingsScreen.Component.class)
public final class EmailCollectionSettingsScreen extends InSettingsAppletScope
    implements LayoutScreen, InSection {
  /**
   * The only instance; the constructor is private.
   */
  public static final EmailCollectionSettingsScreen INSTANCE =
      new EmailCollectionSettingsScreen();

  @Override public Class<?> getSection() {
    return EmailCollectionSection.class;
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.SETTINGS_EMAIL_COLLECTION;
  }

  @Override public int screenLayout() {
    return R.layout.crm_email_collection_settings_view;
  }

  /**
   * Unparceling always returns INSTANCE, so restoring from a parcel never makes a second key.
   */
  public static final Parcelable.Creator<EmailCollectionSettingsScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private EmailCollectionSettingsScreen() {
  }

  @Subcomponent public interface Component {
    void inject(EmailCollectionSettingsView emailCollectionSettingsView);
  }

  /**
   * Implemented by EmailCollectionSectionController.
   */
  public interface Controller {
    Observable<Boolean> emailCollectionEnabled();

    void enableEmailCollectionToggleClicked();
  }

  static class Presenter extends SettingsSectionPresenter<EmailCollectionSettingsView> {
    private final EmailCollectionSettingsScreen.Controller controller;
    private final SettingsAppletConfiguration settingsAppletConfiguration;

    @Inject Presenter(CoreParameters coreParameters,
        EmailCollectionSettingsScreen.Controller controller,
        SettingsAppletConfiguration settingsAppletConfiguration) {
      super(coreParameters);
      this.controller = controller;
      this.settingsAppletConfiguration = settingsAppletConfiguration;
    }

    /**
     * The superclass runs first, before the view's state is read.
     */
    @Override public void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);

      EmailCollectionSettingsView view = getView();
      // The subscription is disposed when the view detaches; because the stream replays its latest
      // value, the toggle is set as soon as this subscribes.
      Rx2Views.disposeOnDetach(view,
          () -> controller.emailCollectionEnabled().subscribe(view::setEnableToggleState));
    }

    @Override public Class<? extends RegisterTreeKey> screenForAssertion() {
      return EmailCollectionSettingsScreen.class;
    }

    /**
     * Settings v2 uses its own page title, and otherwise the section title id.
     */
    @Override public TextModel getActionbarText() {
      // keep consistent with section list entry
      return new ResourceString(
          settingsAppletConfiguration.getUseSettingsV2()
              ? R.string.email_collection_settings_page_title
              : EmailCollectionSection.TITLE_ID);
    }

    /**
     * Back behaves the same as the up button.
     */
    void onBackPressed() {
      onUpPressedAction();
    }

    /**
     * Passes no state; the controller flips its own stored value.
     */
    void onToggleClicked() {
      controller.enableEmailCollectionToggleClicked();
    }

    /**
     * Empty because the controller saves the setting as soon as it is toggled off or confirmed.
     */
    @Override protected void saveSettings() {
    }
  }
}
