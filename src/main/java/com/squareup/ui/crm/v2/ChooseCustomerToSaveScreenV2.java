/*
 * A card screen where the user searches the customer directory and taps the customer that a card
 * should be saved to. The screen key holds only crmPath, which it writes to a parcel and reads
 * back. Its Component injects the card view, and the Presenter drives that view through the
 * Runner. On load, the Presenter configures the action bar, restores the runner's last search term
 * and gives the runner's search loader to the contact list. It then subscribes to typing, search
 * clicks and contact clicks.
 */
package com.squareup.ui.crm.v2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.crm.RolodexContactLoader;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.sdk.reader.api.R;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.cards.contact.ContactListViewV2;
import com.squareup.ui.crm.cards.lookup.CustomerLookupView;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Res;
import com.squareup.util.rx2.Rx2Views;
import dagger.Subcomponent;
import javax.inject.Inject;
import shadow.mortar.ViewPresenter;

/** Picks, by searching the directory, the customer a card just taken is saved to. */
@CardScreen @WithComponent(ChooseCustomerToSaveScreenV2.Component.class)
public class ChooseCustomerToSaveScreenV2 extends InCrmScope implements LayoutScreen {
  /**
   * Reads back the crmPath that doWriteToParcel writes, using RegisterTreeKey's class loader so
   * the key's class can be found.
   */
  public static final Parcelable.Creator<ChooseCustomerToSaveScreenV2> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> new ChooseCustomerToSaveScreenV2(
          parcel.readParcelable(RegisterTreeKey.class.getClassLoader())));

  public ChooseCustomerToSaveScreenV2(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  @Override public int screenLayout() {
    return R.layout.crm_choose_customer_to_save_card_view_v2;
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    // crmPath is the only state this screen adds to the parcel, and CREATOR must read it in the
    // same place.
    dest.writeParcelable(crmPath, flags);
  }

  /**
   * Extends the lookup and contact-list components, so the child views in the layout can be
   * injected from this same component.
   */
  @Subcomponent public interface Component
      extends CustomerLookupView.Component, ContactListViewV2.Component {
    void inject(ChooseCustomerToSaveCardViewV2 view);
  }

  /**
   * Keeps the search term outside the view: the Presenter stores each typed term here and reads it
   * back on the next onLoad.
   */
  public interface Runner {
    /** The loader the search term drives. */
    RolodexContactLoader getContactLoaderForSearch();

    String getSearchTerm();

    void setSearchTerm(String searchTerm);

    void closeChooseCustomerToSaveScreen();

    /** Goes on to save the card to the chosen customer. */
    void onCustomerToSaveCardChosen(Contact contact);
  }

  /**
   * Runs on every onLoad, so each new view gets the action bar, the stored term, the loader and
   * fresh subscriptions.
   */
  static class Presenter extends ViewPresenter<ChooseCustomerToSaveCardViewV2> {
    private final Runner runner;
    private final Res res;
    private final ThreadEnforcer threadEnforcer;

    @Inject Presenter(Runner runner, Res res, @Main ThreadEnforcer threadEnforcer) {
      this.runner = runner;
      this.res = res;
      this.threadEnforcer = threadEnforcer;
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      ChooseCustomerToSaveCardViewV2 view = getView();
      RolodexContactLoader searchLoader = runner.getContactLoaderForSearch();
      // The up button shows an X and closes the screen through the runner, not through back
      // navigation here.
      view.setActionBarConfig(new MarinActionBar.Config.Builder()
          .setUpButtonGlyphAndText(GlyphTypeface.Glyph.X,
              res.getString(R.string.crm_choose_customer_to_save_card_title))
          .showUpButton(runner::closeChooseCustomerToSaveScreen)
          .build());
      // The stored term may be null; only a non-null term is put into the lookup box.
      if (runner.getSearchTerm() != null) view.setSearchTerm(runner.getSearchTerm());
      view.initContactList(searchLoader);

      // Each typed term is stored in the runner and sent to the loader with the flag true. The
      // three subscriptions are handed to Rx2Views.disposeOnDetach together with the view.
      Rx2Views.disposeOnDetach(view, () -> view.searchTerm().subscribe(term -> {
        runner.setSearchTerm(term);
        searchLoader.setSearchTerm(new RolodexContactLoader.SearchTerm(term, true));
      }));
      // A search click resends the term stored in the runner, which is the last one typed, this
      // time with the flag false.
      Rx2Views.disposeOnDetach(view, () -> view.onSearchClicked().subscribe(unit ->
          searchLoader.setSearchTerm(new RolodexContactLoader.SearchTerm(runner.getSearchTerm(), false))));
      Rx2Views.disposeOnDetach(view, () -> view.onContactClicked().subscribe(this::onContactPressed));
    }

    void onContactPressed(Contact contact) {
      // Fails unless called on the thread that the @Main enforcer guards, before the chosen
      // contact is passed to the runner.
      threadEnforcer.confine();
      runner.onCustomerToSaveCardChosen(contact);
    }
  }
}
