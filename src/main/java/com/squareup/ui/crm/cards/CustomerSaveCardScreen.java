/*
 * Defines the save-card screen of the add-card-on-file flow and its presenter. While the
 * presenter's scope lives, it listens to the flow on the main thread for swiped cards, failed
 * swipes and chip dips. When a view is attached, it sets up the card editor, the legal disclaimer
 * and a title with the customer's name. Keyed and swiped cards both pass through save, which
 * refuses possible gift cards and otherwise hands the card and its converted card data to the
 * flow.
 */
package com.squareup.ui.crm.cards;

import android.os.Parcelable;

import com.squareup.CountryCode;
import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.crm.cardonfile.CustomerSaveCardDependencies;
import com.squareup.giftcard.GiftCards;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.payment.QueueBertCardConverter;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.register.widgets.card.CardPanValidationStrategy;
import com.squareup.sdk.reader.api.R;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.thread.Rx2Schedulers;
import com.squareup.ui.cardreader.HudToasts;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.flow.AddCardOnFileFlow;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Res;

import dagger.Subcomponent;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import shadow.com.squareup.Card;
import shadow.mortar.MortarScope;
import shadow.mortar.ViewPresenter;

import android.os.Bundle;

/**
 * The card editor of the add-card-on-file flow: takes the card to keep on the customer's file,
 * typed in, swiped or dipped.
 */
@CardScreen @WithComponent(CustomerSaveCardScreen.Component.class)
public class CustomerSaveCardScreen extends InCrmScope implements LayoutScreen {
  /**
   * Rebuilds the screen from the RegisterTreeKey that doWriteToParcel writes as crmPath, so the
   * two must change together.
   */
  public static final Parcelable.Creator<CustomerSaveCardScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> new CustomerSaveCardScreen(
          parcel.readParcelable(RegisterTreeKey.class.getClassLoader())));

  public CustomerSaveCardScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.CRM_SAVE_CARD;
  }

  @Override public int screenLayout() {
    return R.layout.crm_customer_save_card_view;
  }

  @Override protected void doWriteToParcel(android.os.Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    dest.writeParcelable(crmPath, flags);
  }

  @Subcomponent public interface Component {
    void inject(CustomerSaveCardView view);
  }

  public static class Presenter extends ViewPresenter<CustomerSaveCardView> {
    private final AddCardOnFileFlow flow;
    private final Res res;
    private final AccountStatusSettings settings;
    private final GiftCards giftCards;
    private final QueueBertCardConverter cardConverter;
    private final HudToaster hudToaster;
    private final CustomerSaveCardDependencies dependencies;
    /**
     * Holds the reader subscriptions from onEnterScope. clear() in onExitScope disposes them all
     * and leaves the container usable if the scope is entered again.
     */
    private final CompositeDisposable readers = new CompositeDisposable();

    @Inject Presenter(AddCardOnFileFlow flow, Res res, AccountStatusSettings settings,
        GiftCards giftCards, QueueBertCardConverter cardConverter, HudToaster hudToaster,
        CustomerSaveCardDependencies dependencies) {
      this.flow = flow;
      this.res = res;
      this.settings = settings;
      this.giftCards = giftCards;
      this.cardConverter = cardConverter;
      this.hudToaster = hudToaster;
      this.dependencies = dependencies;
    }

    /** While the editor shows, a card swiped is saved and a chip card dipped is read. */
    @Override protected void onEnterScope(MortarScope scope) {
      super.onEnterScope(scope);
      // Subscribing here rather than in onLoad keeps reading while the view is dropped and
      // rebuilt. observeOn puts every callback on the main thread, where save may touch the view.
      readers.add(flow.swipedCards().observeOn(Rx2Schedulers.INSTANCE.getMain())
          .subscribe(card -> save(card, CardTender.Card.EntryMethod.SWIPED)));
      // When the emitted boolean is true the try-again toast shows; otherwise the swipe-straight
      // toast shows.
      readers.add(flow.failedSwipes().observeOn(Rx2Schedulers.INSTANCE.getMain())
          .subscribe(straight -> hudToaster.toastShortHud(straight
              ? HudToasts.SWIPE_FAILED_TRY_AGAIN : HudToasts.SWIPE_FAILED_SWIPE_STRAIGHT)));
      readers.add(flow.dips().observeOn(Rx2Schedulers.INSTANCE.getMain()).subscribe(flow::onCardDipped));
    }

    @Override protected void onExitScope() {
      readers.clear();
      super.onExitScope();
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      CustomerSaveCardView view = getView();
      CountryCode country = settings.getMerchantLocationSettings().getCountryCode();
      // This runs on each load, so a rebuilt view gets its editor, disclaimer and title again. The
      // one country value drives both the editor setup and the disclaimer.
      view.init(country, flow.collectPostalCode(), new CardPanValidationStrategy());
      dependencies.addLegalDisclaimer(view, country);
      String name = flow.getContact().display_name;
      // A null display_name falls back to the plain add-card title. Any other value, even an empty
      // one, goes into the phrase's name key.
      view.setTitle(name == null ? res.getString(R.string.crm_cardonfile_add_card)
          : res.phrase(R.string.crm_cardonfile_add_card_for).put("name", name).format());
    }

    /** Saves the entered card; a gift card is refused. */
    void onSaveClicked() {
      Card card = getView().getCard();
      if (card == null) return;
      save(card, CardTender.Card.EntryMethod.KEYED);
    }

    private void save(Card card, CardTender.Card.EntryMethod entryMethod) {
      // Swiped and keyed cards both reach this check, so a possible gift card is refused either
      // way. The error shows only if a view is attached, because a swipe can arrive while none is.
      if (giftCards.isPossiblyGiftCard(card)) {
        if (hasView()) getView().showError(res.getString(R.string.crm_cardonfile_gift_card_not_allowed));
        return;
      }
      // The entry method is KEYED when the save button is used and SWIPED when the card comes from
      // the reader stream.
      flow.saveCard(card, cardConverter.getCardData(card), entryMethod);
    }

    void onCancelClicked() {
      flow.finish();
    }
  }
}
