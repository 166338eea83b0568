/*
 * Runs the customer lookup step of paying with a card on file. The screen key holds only a
 * CardType, which is written to a parcel as its ordinal. The Presenter reads that key from its
 * Mortar scope and feeds search terms into a RolodexContactLoader, which the view's list displays.
 * When the seller taps a contact, it fetches that contact's full record through
 * RolodexServiceHelper. The loaded contact becomes the transaction's customer, and also the edited
 * tender's contact if a tender is being edited; Flow then moves on to ChooseCardOnFileScreen with
 * the same CardType. The loading field holds one fetch at a time, and leaving the scope cancels
 * it.
 */
package com.squareup.ui.tender;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.analytics.Analytics;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.FullSheet;
import com.squareup.crm.RolodexContactLoader;
import com.squareup.crm.RolodexGroupLoader;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.common.Money;
import com.squareup.sdk.reader.api.R;
import com.squareup.text.Formatter;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.cards.contact.ContactListViewV2;
import com.squareup.ui.crm.cards.lookup.CustomerLookupView;
import com.squareup.ui.crm.v2.CrmDynamicEvent;
import com.squareup.util.Res;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import dagger.Subcomponent;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

import shadow.flow.Flow;
import shadow.mortar.MortarScope;
import shadow.mortar.ViewPresenter;

/**
 * The sale has no customer yet: the seller looks one up, and goes on to choose among the cards
 * that customer keeps on file, of the screen's card type.
 */
@FullSheet @WithComponent(ChooseCardOnFileCustomerScreenV2.Component.class)
public final class ChooseCardOnFileCustomerScreenV2 extends InTenderScope implements LayoutScreen {
  /**
   * Reads back the ordinal that doWriteToParcel wrote: GIFT_CARD goes out as 1, and values()[1]
   * restores GIFT_CARD, so reordering CardType's constants would change what a saved screen
   * restores to.
   */
  public static final Parcelable.Creator<ChooseCardOnFileCustomerScreenV2> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> new ChooseCardOnFileCustomerScreenV2(
          ChooseCardOnFileScreen.CardType.values()[parcel.readInt()]));

  /**
   * The lookup itself never uses this; onContactLoaded passes it on to ChooseCardOnFileScreen.
   */
  final ChooseCardOnFileScreen.CardType cardType;

  private ChooseCardOnFileCustomerScreenV2(ChooseCardOnFileScreen.CardType cardType) {
    this.cardType = cardType;
  }

  public static ChooseCardOnFileCustomerScreenV2 create(ChooseCardOnFileScreen.CardType cardType) {
    return new ChooseCardOnFileCustomerScreenV2(cardType);
  }

  @Override public int screenLayout() {
    return R.layout.choose_card_on_file_customer_view_v2;
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    dest.writeInt(cardType.ordinal());
  }

  /**
   * Extends the lookup and contact-list components, so the views inside this screen's layout can
   * inject from this one subcomponent.
   */
  @Subcomponent
  public interface Component extends CustomerLookupView.Component, ContactListViewV2.Component {
    void inject(ChooseCardOnFileCustomerViewV2 view);
  }

  static class Presenter extends ViewPresenter<ChooseCardOnFileCustomerViewV2> {
    private final RolodexContactLoader contactLoader;
    private final Flow flow;
    private final Transaction transaction;
    private final Res res;
    private final RolodexServiceHelper rolodex;
    private final RolodexGroupLoader groupLoader;
    private final TenderInEdit tenderInEdit;
    private final Analytics analytics;
    private final MaybeX2SellerScreenRunner x2SellerScreenRunner;
    private final Formatter<Money> moneyFormatter;
    private final ThreadEnforcer threadEnforcer;
    /**
     * Set in onEnterScope from the scope's key and read only when a contact finishes loading.
     */
    private ChooseCardOnFileCustomerScreenV2 screen;
    /**
     * Starts as an already-disposed handle, so the dispose() calls in onContactClicked and
     * onExitScope do nothing before any fetch has begun.
     */
    private Disposable loading = Disposables.disposed();

    @Inject Presenter(RolodexContactLoader contactLoader, Flow flow, Transaction transaction,
        Res res, RolodexServiceHelper rolodex, RolodexGroupLoader groupLoader,
        TenderInEdit tenderInEdit, Analytics analytics,
        MaybeX2SellerScreenRunner x2SellerScreenRunner, Formatter<Money> moneyFormatter,
        @Main ThreadEnforcer threadEnforcer) {
      this.contactLoader = contactLoader;
      this.flow = flow;
      this.transaction = transaction;
      this.res = res;
      this.rolodex = rolodex;
      this.groupLoader = groupLoader;
      this.tenderInEdit = tenderInEdit;
      this.analytics = analytics;
      this.x2SellerScreenRunner = x2SellerScreenRunner;
      this.moneyFormatter = moneyFormatter;
      this.threadEnforcer = threadEnforcer;
    }

    @Override protected void onEnterScope(MortarScope scope) {
      super.onEnterScope(scope);
      // Has to happen before any contact can load, because onContactLoaded reads screen.cardType.
      screen = ContainerTreeKey.get(scope);
      // Registering ties the loader to this scope, so Mortar notifies it on entry and again when
      // the scope is destroyed.
      scope.register(contactLoader);
      // A buyer display follows the seller into the customer lookup.
      x2SellerScreenRunner.enteringCustomersApplet();
    }

    @Override protected void onExitScope() {
      // Cancels a fetch still in flight, so a late response can't set the customer or navigate
      // after the screen is gone.
      loading.dispose();
      super.onExitScope();
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      ChooseCardOnFileCustomerViewV2 view = getView();
      // Fills the title's amount slot with the tender amount still due, formatted as money.
      CharSequence title = res.phrase(R.string.choose_card_on_file_customer_title)
          .put("amount", moneyFormatter.format(transaction.getTenderAmountDue()))
          .format();
      // The X glyph with the title acts as the up button and steps back once in Flow's history.
      view.setActionBarConfig(new MarinActionBar.Config.Builder()
          .setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, title)
          .showUpButton(flow::goBack)
          .build());
      view.initContactList(contactLoader, groupLoader);
    }

    void onSearchTermChanged(String term) {
      contactLoader.setSearchTerm(new RolodexContactLoader.SearchTerm(term, true));
    }

    /** The customer's full profile, with its cards on file, is loaded before their cards show. */
    void onContactClicked(Contact contact) {
      threadEnforcer.confine();
      analytics.logEvent(CrmDynamicEvent.create("Tender", "Choose Customer for Card on File",
          "Customer"));
      // A second tap cancels the first fetch, so only the latest contact chosen can reach
      // onContactLoaded.
      loading.dispose();
      if (hasView()) getView().showProgress(true);
      // Looks the contact up again by its token. On failure the progress is hidden and an error is
      // shown, and the seller stays on this screen to tap again.
      loading = rolodex.getContact(contact.contact_token)
          .subscribe(result -> result.handle(
              response -> onContactLoaded(response.contact),
              failure -> {
                if (hasView()) {
                  getView().showProgress(false);
                  getView().showError(res.getString(R.string.crm_failed_to_load_customers));
                }
              }));
    }

    private void onContactLoaded(Contact contact) {
      // hasView guards only the progress indicator: the customer is still set and navigation still
      // happens with no view attached.
      if (hasView()) getView().showProgress(false);
      transaction.setCustomer(contact, null, null);
      // Keeps a tender under edit pointing at the same contact as the transaction.
      if (tenderInEdit.isEditingTender()) tenderInEdit.setContact(contact);
      flow.set(ChooseCardOnFileScreen.forCustomerInTransaction(screen.cardType));
    }
  }
}
