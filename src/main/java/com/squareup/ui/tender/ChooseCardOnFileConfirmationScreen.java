/*
 * Puts up a dialog asking the seller to confirm a charge to a stored card, chosen by its token.
 * The screen carries only the token, written to and read back from a Parcel. The dialog factory
 * builds a fresh Presenter, injects it from the tender scope's component and looks the card up in
 * the transaction. It then sets the message and buttons according to whether the amount due is
 * within the account's transaction limits. Confirming calls charge, which checks those limits
 * again, logs an analytics event and hands the completer's result to the tender scope runner;
 * cancelling goes back.
 */
package com.squareup.ui.tender;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcelable;

import com.squareup.analytics.Analytics;
import com.squareup.cardonfile.StoredInstrumentHelper;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.DialogScreen;
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings;
import com.squareup.dagger.Components;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.protos.client.bills.Cart.FeatureDetails.InstrumentDetails;
import com.squareup.sdk.reader.api.R;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.tenderpayment.TenderCompleter;
import com.squareup.tenderpayment.TenderScopeRunner;
import com.squareup.ui.crm.v2.CrmDynamicEvent;
import com.squareup.widgets.dialog.ThemedAlertDialog;
import com.squareup.workflow.pos.DialogFactory;

import dagger.Subcomponent;

import io.reactivex.Single;

import javax.inject.Inject;

import shadow.flow.path.Path;

/** Asks the seller to confirm charging the customer's card on file picked on the list. */
@DialogScreen(ChooseCardOnFileConfirmationScreen.Factory.class)
public final class ChooseCardOnFileConfirmationScreen extends InTenderScope {
  /**
   * readString must match the single writeString in doWriteToParcel; any added field has to be
   * written and read in the same order.
   */
  public static final Parcelable.Creator<ChooseCardOnFileConfirmationScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(
          parcel -> new ChooseCardOnFileConfirmationScreen(parcel.readString()));

  /**
   * The screen keeps only this token; card() resolves it through the transaction each time, so no
   * card data is held here.
   */
  final String instrumentToken;

  public ChooseCardOnFileConfirmationScreen(String instrumentToken) {
    this.instrumentToken = instrumentToken;
  }

  @Override protected void doWriteToParcel(android.os.Parcel dest, int flags) {
    dest.writeString(instrumentToken);
  }

  @Subcomponent public interface Component {
    void inject(Presenter presenter);
  }

  /** Charges the card on file, or leaves it, and goes where the charge leads. */
  public static class Presenter {
    @Inject CustomerManagementSettings customerSettings;
    @Inject Transaction transaction;
    @Inject TenderCompleter tenderCompleter;
    @Inject Analytics analytics;
    @Inject AccountStatusSettings settings;
    @Inject TenderScopeRunner tenderScopeRunner;
    @Inject TenderInEdit tenderInEdit;

    /**
     * Throws when the transaction no longer knows the token; Factory.create calls this before
     * building the dialog, so no dialog is built for a card that isn't there.
     */
    InstrumentDetails card(String instrumentToken) {
      InstrumentDetails card = transaction.getInstrumentDetails(instrumentToken);
      if (card == null) throw new IllegalStateException("No card on file " + instrumentToken);
      return card;
    }

    /**
     * Charges the card for the amount due, unless cards on file were turned off meanwhile or the
     * amount is out of the card range; any other tender in edit gives way to it.
     */
    void charge(String instrumentToken) {
      // Checked again at charge time because things may have changed since the dialog was built:
      // for example, a due of 500 against a maximum of 400 goes back without charging.
      if (!customerSettings.isCardOnFileEnabled() || !amountInRange()) {
        tenderScopeRunner.goBack();
        return;
      }
      analytics.logEvent(CrmDynamicEvent.create("Tender", "Card on File", "Charge"));
      // The base tender is cleared before chargeCardOnFile runs, so the charge starts with no base
      // tender left in edit.
      if (tenderInEdit.isEditingTender()) tenderInEdit.clearBaseTender();
      tenderScopeRunner.advanceToNextFlow(tenderCompleter.chargeCardOnFile(card(instrumentToken)));
    }

    /** Whether the amount due is within the account's card transaction limits. */
    boolean amountInRange() {
      // Both bounds are inclusive: with a minimum of 100 and a maximum of 5000, dues of 100 and
      // 5000 pass, while 99 and 5001 do not.
      long due = transaction.getTenderAmountDue().amount;
      return due >= settings.getPaymentSettings().getTransactionMinimum()
          && due <= settings.getPaymentSettings().getTransactionMaximum();
    }
  }

  public static final class Factory implements DialogFactory {
    @Override public Single<Dialog> create(Context context) {
      // Path.get reads, from the context, the screen this dialog was opened for, and with it the
      // token picked on the list.
      ChooseCardOnFileConfirmationScreen screen = Path.get(context);
      // A new Presenter is made for each dialog and filled by the tender scope's subcomponent;
      // card() and amountInRange() below read fields that only this injection sets.
      Presenter presenter = new Presenter();
      Components.component(context, TenderScope.Component.class).chooseCardOnFileConfirmation()
          .inject(presenter);
      InstrumentDetails card = presenter.card(screen.instrumentToken);
      String message = StoredInstrumentHelper.formatNameAndNumber(card.display_details);
      // Not cancelable, so the seller leaves only through a button: Cancel goes back, and Charge,
      // when shown, charges.
      ThemedAlertDialog.Builder builder = new ThemedAlertDialog.Builder(context)
          .setTitle(R.string.card_on_file_charge_confirmation_title)
          .setNegativeButton(R.string.cancel, (dialog, which) -> presenter.tenderScopeRunner.goBack())
          .setCancelable(false);
      // When the amount is out of range, the dialog shows a notice with Cancel only and offers no
      // charge button.
      if (presenter.amountInRange()) {
        builder.setMessage(message).setPositiveButton(R.string.card_on_file_charge_confirmation_charge,
            (dialog, which) -> presenter.charge(screen.instrumentToken));
      } else {
        builder.setMessage(R.string.card_on_file_charge_out_of_range);
      }
      // The dialog is fully built at this point; Single.just only wraps it.
      return Single.just(builder.create());
    }
  }
}
