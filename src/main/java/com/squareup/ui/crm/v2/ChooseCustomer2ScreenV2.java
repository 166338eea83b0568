/*
 * Picks a customer to add to a sale on a card under the customer scope. The Presenter gets the
 * search loader and the remembered term from the Runner, restores the term into the view, then
 * subscribes to typed terms, the recent-customer loader and the search loader, each disposed when
 * the view detaches. A blank term shows the recent list, and a non-blank one shows search results,
 * whose loader state drives the spinner and messages. Row and create-button taps are logged, then
 * handed to the Runner.
 */
package com.squareup.ui.crm.v2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.analytics.Analytics;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.crm.RolodexContactLoader;
import com.squareup.crm.RolodexRecentContactLoader;
import com.squareup.datafetch.AbstractLoader.LoaderState;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.sdk.reader.api.R;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.cards.lookup.CustomerLookupView;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Res;
import com.squareup.util.rx2.Rx2Views;

import dagger.Subcomponent;

import java.util.List;

import javax.inject.Inject;

import shadow.mortar.MortarScope;
import shadow.mortar.ViewPresenter;

/**
 * Picks the customer to add to the sale: the most recent customers until a search term is typed,
 * then the customers matching it, with a button to create a new one.
 */
@CardScreen @WithComponent(ChooseCustomer2ScreenV2.Component.class)
public class ChooseCustomer2ScreenV2 extends InCrmScope implements LayoutScreen {
  /**
   * Reads back the crmPath that doWriteToParcel writes, the screen's only state in the parcel.
   */
  public static final Parcelable.Creator<ChooseCustomer2ScreenV2> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> new ChooseCustomer2ScreenV2(
          parcel.readParcelable(RegisterTreeKey.class.getClassLoader())));

  public ChooseCustomer2ScreenV2(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  @Override public int screenLayout() {
    return R.layout.crm_choose_customer2_view_v2;
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    dest.writeParcelable(crmPath, flags);
  }

  @Subcomponent public interface Component extends CustomerLookupView.Component {
    void inject(ChooseCustomer2ViewV2 view);
  }

  public interface Runner {
    /** The loader the search term drives, set up (debounce, sort) by the runner. */
    RolodexContactLoader getContactLoaderForSearch();

    /** The term last typed on this screen, kept while the flow lasts. */
    String getSearchTerm();

    void setSearchTerm(String searchTerm);

    void closeChooseCustomer2Screen();

    /** Opens the new-customer form, prefilled from the search term. */
    void showCreateCustomerScreen(String searchTerm);

    /** Goes on with the chosen customer. */
    void onCustomerChosen(Contact contact);
  }

  static class Presenter extends ViewPresenter<ChooseCustomer2ViewV2> {
    private static final String FLOW = "Add Customer to Sale";
    private static final String SCREEN = "Choose Customer";

    private final Runner runner;
    private final RolodexRecentContactLoader recentContactLoader;
    private final Res res;
    private final Analytics analytics;
    private final ThreadEnforcer threadEnforcer;

    @Inject Presenter(Runner runner, RolodexRecentContactLoader recentContactLoader, Res res,
        Analytics analytics, @Main ThreadEnforcer threadEnforcer) {
      this.runner = runner;
      this.recentContactLoader = recentContactLoader;
      this.res = res;
      this.analytics = analytics;
      this.threadEnforcer = threadEnforcer;
    }

    @Override protected void onEnterScope(MortarScope scope) {
      super.onEnterScope(scope);
      // Registered once per scope here rather than in onLoad, which runs again each time a view
      // attaches.
      scope.register(recentContactLoader);
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      ChooseCustomer2ViewV2 view = getView();
      RolodexContactLoader searchLoader = runner.getContactLoaderForSearch();
      view.setActionBarConfig(new MarinActionBar.Config.Builder()
          .setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, res.getString(R.string.crm_add_customer_title))
          .showUpButton(runner::closeChooseCustomer2Screen)
          .build());
      if (runner.getSearchTerm() != null) view.setSearchTerm(runner.getSearchTerm());

      Rx2Views.disposeOnDetach(view, () -> view.searchTerm().subscribe(term -> {
        runner.setSearchTerm(term);
        // A term of only spaces counts as no search. For example, "  " trims to empty, so the
        // recent list stays and the create button uses the plain label, while "ann " shows search
        // results and a label filled with "ann".
        boolean searching = !term.trim().isEmpty();
        searchLoader.setSearchTerm(new RolodexContactLoader.SearchTerm(term, true));
        view.showCreateNewButton(searching
            ? res.phrase(R.string.crm_create_new_customer_label_format).put("term", term.trim()).format()
            : res.getString(R.string.crm_create_new_customer_label));
        view.showSearchContacts(searching);
        // The state subscription below ignores states while not searching, so leaving search has
        // to clear the spinner and message here or they would stay shown.
        if (!searching) {
          view.showSearchMessage(false);
          view.showSearchProgress(false);
        }
        view.showRecentList(!searching);
      }));
      // The search key searches at once, without waiting for typing to pause.
      Rx2Views.disposeOnDetach(view, () -> view.onSearchClicked().subscribe(unit ->
          searchLoader.setSearchTerm(new RolodexContactLoader.SearchTerm(runner.getSearchTerm(), false))));

      Rx2Views.disposeOnDetach(view, () -> recentContactLoader.contacts().subscribe(contacts -> {
        // The just-saved flag is read once and cleared at once, so only the first list after a
        // save is marked; an empty list never is.
        boolean justSaved = recentContactLoader.getFirstContactJustSaved() && !contacts.isEmpty();
        recentContactLoader.setFirstContactJustSaved(false);
        view.setRecentContacts(contacts, justSaved);
      }));
      Rx2Views.disposeOnDetach(view, () -> recentContactLoader.progress()
          .subscribe(progress -> view.showRecentProgress(progress.isPresent())));

      Rx2Views.disposeOnDetach(view, () -> searchLoader.state().subscribe(state -> {
        // States that arrive while the term is blank are dropped, leaving the search views as the
        // term subscription set them.
        if (!isSearching()) return;
        view.showSearchProgress(state instanceof LoaderState.Progress);
        if (state instanceof LoaderState.Failure) {
          view.setSearchMessage(res.getString(R.string.crm_failed_to_load_customers));
          view.showSearchMessage(true);
        } else if (state instanceof LoaderState.Results) {
          // Empty only when every page is: pages [[], []] give true, pages [[], [c]] give false;
          // with no pages at all, empty stays true and the empty message shows.
          boolean empty = true;
          for (List<?> page : ((LoaderState.Results<?, ?>) state).getItems()) {
            empty &= page.isEmpty();
          }
          view.setSearchMessage(res.getString(R.string.crm_contact_search_empty));
          view.showSearchMessage(empty);
        } else {
          view.showSearchMessage(false);
        }
      }));
      // This has no searching check, so the list fills even while the term is blank;
      // showSearchContacts keeps it hidden then.
      Rx2Views.disposeOnDetach(view, () -> searchLoader.results()
          .subscribe(results -> view.setSearchContacts(results.getItems())));
    }

    /**
     * Uses the runner's term, which the term subscription sets first on each change, so it matches
     * the field.
     */
    private boolean isSearching() {
      String term = runner.getSearchTerm();
      return term != null && !term.trim().isEmpty();
    }

    void onSearchCustomerPressed(ChooseCustomer2ViewV2 view, Contact contact) {
      onCustomerPressed("Search Result", contact);
    }

    void onRecentCustomerPressed(ChooseCustomer2ViewV2 view, Contact contact) {
      onCustomerPressed("Recent Customer", contact);
    }

    private void onCustomerPressed(String row, Contact contact) {
      threadEnforcer.confine();
      // Each tap is logged with the flow and screen names and which list the row came from
      // ("Search Result" or "Recent Customer"), then the runner takes over.
      analytics.logEvent(CrmDynamicEvent.create(FLOW, SCREEN, row));
      runner.onCustomerChosen(contact);
    }

    void onCreateNewPressed() {
      threadEnforcer.confine();
      analytics.logEvent(CrmDynamicEvent.create(FLOW, SCREEN, "Create New"));
      // The term may be null if nothing was typed, or blank; the runner gets it as is.
      runner.showCreateCustomerScreen(runner.getSearchTerm());
    }
  }
}
