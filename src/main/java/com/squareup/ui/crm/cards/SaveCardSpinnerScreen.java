/*
 * Card-layer key and presenter for the step that stores the entered card. On entering scope, the
 * presenter upserts the customer first if the flow says the contact needs saving, and then links
 * the card; otherwise it goes straight to linking. Each response comes back on the main scheduler.
 * Outcomes are recorded in the AddCardOnFileFlow, and the view is drawn only from the flow's
 * shared state, so show() can run on any load or result. The same key is used for both server
 * calls, and whichever request is current is disposed when the scope exits.
 */
package com.squareup.ui.crm.cards;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.crm.models.card.SaveCardSharedState;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.protos.client.Status;
import com.squareup.protos.client.instruments.VerifyAndLinkInstrumentResponse;
import com.squareup.protos.client.rolodex.UpsertContactResponse;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.sdk.reader.api.R;
import com.squareup.thread.Rx2Schedulers;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.flow.AddCardOnFileFlow;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Res;

import dagger.Subcomponent;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.UUID;

import javax.inject.Inject;

import shadow.com.squareup.Card;
import shadow.mortar.MortarScope;
import shadow.mortar.ViewPresenter;

/**
 * Links the entered card to the customer on the server, then shows the saved card or the server's
 * refusal until the seller is done.
 */
@CardScreen @WithComponent(SaveCardSpinnerScreen.Component.class)
public class SaveCardSpinnerScreen extends InCrmScope implements LayoutScreen {
  /**
   * Reads back the single path written by doWriteToParcel.
   */
  public static final Parcelable.Creator<SaveCardSpinnerScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> new SaveCardSpinnerScreen(
          parcel.readParcelable(RegisterTreeKey.class.getClassLoader())));

  public SaveCardSpinnerScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.CRM_SAVE_CARD_SPINNER;
  }

  @Override public int screenLayout() {
    return R.layout.crm_save_card_spinner_view;
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    dest.writeParcelable(crmPath, flags);
  }

  @Subcomponent public interface Component {
    void inject(SaveCardSpinnerView view);
  }

  public static class Presenter extends ViewPresenter<SaveCardSpinnerView> {
    private final AddCardOnFileFlow flow;
    private final RolodexServiceHelper rolodex;
    private final Res res;
    /** One key for the request, so a retried request links the card once. */
    private final String uniqueKey = UUID.randomUUID().toString();
    /**
     * Holds whichever request is in flight: the upsert first, then the link call once the upsert
     * succeeds. It starts empty so that onExitScope can always dispose it.
     */
    private Disposable linking = Disposables.empty();

    @Inject Presenter(AddCardOnFileFlow flow, RolodexServiceHelper rolodex, Res res) {
      this.flow = flow;
      this.rolodex = rolodex;
      this.res = res;
    }

    @Override protected void onEnterScope(MortarScope scope) {
      super.onEnterScope(scope);
      // Requests start once per scope rather than once per view, so attaching a view again does
      // not resend them.
      if (flow.contactNeedsSaving()) {
        linking = rolodex.upsertContact(flow.contactToSave(), UUID.fromString(uniqueKey))
            .observeOn(Rx2Schedulers.INSTANCE.getMain())
            .subscribe(this::onContactSaved);
      } else {
        link();
      }
    }

    private void onContactSaved(SuccessOrFailure<UpsertContactResponse> result) {
      UpsertContactResponse response = result.getOkayResponse();
      // A success without a contact counts as a failure. On failure the response may be null, in
      // which case onFailed gets a null status.
      if (result instanceof SuccessOrFailure.HandleSuccess && response.contact != null) {
        // The saved contact is recorded before link() runs, because link() takes the contact token
        // from flow.getContact().
        flow.onContactSaved(response.contact);
        link();
      } else {
        onFailed(response == null ? null : response.status);
      }
    }

    private void link() {
      SaveCardSharedState state = flow.getState();
      Card card = state.getCard();
      // Every card detail comes from the flow's shared state, and the name and postal code are
      // read from the card itself.
      linking = rolodex.verifyAndLinkCard(flow.getContact().contact_token, card.getName(), card,
          state.getCardData(), state.getEntryMethod(), card.getPostalCode(), uniqueKey)
          .observeOn(Rx2Schedulers.INSTANCE.getMain())
          .subscribe(this::onLinked);
    }

    @Override protected void onExitScope() {
      linking.dispose();
      super.onExitScope();
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      show();
    }

    private void onLinked(SuccessOrFailure<VerifyAndLinkInstrumentResponse> result) {
      VerifyAndLinkInstrumentResponse response = result.getOkayResponse();
      // The same rule as for the upsert applies: success also needs an instrument in the response.
      if (result instanceof SuccessOrFailure.HandleSuccess && response.instrument != null) {
        flow.onCardSaved(response.instrument);
        show();
      } else {
        onFailed(response == null ? null : response.status);
      }
    }

    private void onFailed(Status status) {
      // A status carrying a localized description passes that text on. A null status, or one whose
      // description is null, passes the generic save-failed string instead.
      flow.onSaveFailed(status != null && status.localized_description != null
          ? status.localized_description : res.getString(R.string.crm_cardonfile_save_failed));
      show();
    }

    private void show() {
      // A result that arrives with no view attached is kept only in the flow's state, and onLoad
      // calls this again to draw it.
      if (!hasView()) return;
      SaveCardSharedState state = flow.getState();
      // There are three cases. Not complete shows the spinner. Complete and successful shows the
      // saved-card phrase with the server card's last_four filled in. Complete and failed shows
      // the stored failure message.
      if (!state.getComplete()) {
        getView().showSpinner();
      } else if (state.getSuccess()) {
        getView().showOutcome(res.phrase(R.string.crm_cardonfile_saved)
            .put("last_four", state.getServerCardInfo().last_four).format());
      } else {
        getView().showOutcome(state.getFailureMessage());
      }
    }

    void onDoneClicked() {
      // Done ends the flow whether the save succeeded or failed.
      flow.finish();
    }
  }
}
