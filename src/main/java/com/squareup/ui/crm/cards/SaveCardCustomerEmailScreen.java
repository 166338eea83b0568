/*
 * Card-layer key and presenter for the email step of adding a card on file. The key keeps only its
 * CRM path across parcels. The presenter writes the business-specific message when its view loads
 * and checks the typed address on continue. A valid address goes to the AddCardOnFileFlow, and
 * cancel ends the flow. Both click handlers are checked by the thread enforcer to run on the main
 * thread.
 */
package com.squareup.ui.crm.cards;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.sdk.reader.api.R;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.text.Emails;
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
 * Asks for the customer's email before their card is kept on file, so the business can tell them
 * of it; the customer's profile gets the address.
 */
@CardScreen @WithComponent(SaveCardCustomerEmailScreen.Component.class)
public class SaveCardCustomerEmailScreen extends InCrmScope implements LayoutScreen {
  /**
   * Reads back the single path written by doWriteToParcel.
   */
  public static final Parcelable.Creator<SaveCardCustomerEmailScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> new SaveCardCustomerEmailScreen(
          parcel.readParcelable(RegisterTreeKey.class.getClassLoader())));

  public SaveCardCustomerEmailScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.CRM_SAVE_CARD_CUSTOMER_EMAIL;
  }

  @Override public int screenLayout() {
    return R.layout.crm_save_card_customer_email_view;
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    dest.writeParcelable(crmPath, flags);
  }

  /**
   * Extending ErrorsBarView.Component lets this component also supply whatever that component
   * declares.
   */
  @Subcomponent public interface Component extends ErrorsBarView.Component {
    void inject(SaveCardCustomerEmailView view);
  }

  public static class Presenter extends ViewPresenter<SaveCardCustomerEmailView> {
    private final AddCardOnFileFlow flow;
    private final AccountStatusSettings settings;
    private final Res res;
    private final ThreadEnforcer threadEnforcer;

    @Inject Presenter(AddCardOnFileFlow flow, AccountStatusSettings settings, Res res,
        @Main ThreadEnforcer threadEnforcer) {
      this.flow = flow;
      this.settings = settings;
      this.res = res;
      this.threadEnforcer = threadEnforcer;
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      // The business name is read from the merchant location settings on every load. A null name
      // goes into the phrase as an empty string, so the business key always gets a value.
      String business = settings.getMerchantLocationSettings().getBusinessName();
      getView().setMessage(res.phrase(R.string.crm_cardonfile_customer_email_message)
          .put("business", business == null ? "" : business)
          .format());
    }

    /** Goes on to save the card once the address is a valid one. */
    void onContinueClicked(String email) {
      // Fails unless called on the main thread.
      threadEnforcer.confine();
      // The check runs on the text exactly as typed; only the copy handed to the flow is trimmed.
      if (!Emails.isValid(email)) {
        // The flow is not told. The seller stays on this screen with the error shown.
        getView().showError(res.getString(R.string.crm_cardonfile_customer_email_invalid));
        return;
      }
      flow.onEmailEntered(email.trim());
    }

    void onCancelClicked() {
      threadEnforcer.confine();
      // Ends through the flow without passing on any address.
      flow.finish();
    }
  }
}
