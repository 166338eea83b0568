/*
 * Defines a card screen in the customer scope that collects a postal code, along with its
 * injection component and its presenter. The screen parcels only its customer path: it writes the
 * path after the superclass's data, and CREATOR reads it back into a new screen. The presenter
 * runs confined to one thread. It checks the typed code against the merchant's country, then
 * either passes the code to the add-card-on-file flow or shows an error on its view. Cancel ends
 * the flow.
 */
package com.squareup.ui.crm.cards;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.CountryCode;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.sdk.reader.api.R;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.text.PostalCodes;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.ErrorsBarView;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.flow.AddCardOnFileFlow;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Res;

import dagger.Subcomponent;

import javax.inject.Inject;

import shadow.mortar.ViewPresenter;

/**
 * Asks for the postal code of a dipped card's billing address, which the chip doesn't give, when
 * the business collects them for cards on file.
 */
@CardScreen @WithComponent(SaveCardVerifyPostalCodeScreen.Component.class)
public class SaveCardVerifyPostalCodeScreen extends InCrmScope implements LayoutScreen {
  /**
   * Rebuilds the screen from the customer path that doWriteToParcel writes, loading it with
   * RegisterTreeKey's class loader.
   */
  public static final Parcelable.Creator<SaveCardVerifyPostalCodeScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> new SaveCardVerifyPostalCodeScreen(
          parcel.readParcelable(RegisterTreeKey.class.getClassLoader())));

  public SaveCardVerifyPostalCodeScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  @Override public int screenLayout() {
    return R.layout.crm_save_card_verify_postal_code_view;
  }

  /**
   * The path is written after the superclass's data, matching where CREATOR reads it back.
   */
  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    dest.writeParcelable(crmPath, flags);
  }

  /**
   * Inherits ErrorsBarView's injection methods along with its own inject for the postal code view.
   */
  @Subcomponent public interface Component extends ErrorsBarView.Component {
    void inject(SaveCardVerifyPostalCodeView view);
  }

  public static class Presenter extends ViewPresenter<SaveCardVerifyPostalCodeView> {
    private final AddCardOnFileFlow flow;
    private final Res res;
    private final AccountStatusSettings settings;
    private final ThreadEnforcer threadEnforcer;

    @Inject Presenter(AddCardOnFileFlow flow, Res res, AccountStatusSettings settings,
        @Main ThreadEnforcer threadEnforcer) {
      this.flow = flow;
      this.res = res;
      this.settings = settings;
      this.threadEnforcer = threadEnforcer;
    }

    /** Saves the card with the postal code; a US business's must be a ZIP code. */
    void onContinueClicked(String postalCode) {
      // Fails unless called on the thread the enforcer guards, which the constructor's @Main
      // qualifier names.
      threadEnforcer.confine();
      // The trimmed value is the one validated and the one handed to the flow, so surrounding
      // spaces never reach the flow, and an entry of only spaces counts as empty.
      String code = postalCode.trim();
      boolean us = settings.getMerchantLocationSettings().getCountryCode() == CountryCode.US;
      // An empty code is rejected in every country. Outside the US any non-empty text passes,
      // while a US merchant's code must also pass the ZIP check.
      if (code.isEmpty() || (us && !PostalCodes.isUsZipCode(code))) {
        // Returns without calling the flow, so the seller stays on this screen to correct the
        // code.
        getView().showError(res.getString(R.string.crm_cardonfile_postal_code_invalid));
        return;
      }
      flow.onPostalCodeEntered(code);
    }

    void onCancelClicked() {
      threadEnforcer.confine();
      // Ends the flow with no postal code sent.
      flow.finish();
    }
  }
}
