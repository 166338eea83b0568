package com.squareup.ui.crm.cards.lookup;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.Unit;

import shadow.mortar.ViewPresenter;

/**
 * Keeps the customer search term across the lookup view's lives, and tells when the seller asks
 * for the search.
 */
public class CustomerLookupPresenter extends ViewPresenter<CustomerLookupView> {
  private final BehaviorRelay<String> searchTerm = BehaviorRelay.createDefault("");
  private final PublishRelay<Unit> searchClicks = PublishRelay.create();

  @Inject CustomerLookupPresenter() {
  }

  @Override protected void onLoad(android.os.Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    if (hasView()) getView().showSearchTerm(searchTerm.getValue());
  }

  /** The term as typed, trimmed; each change once. */
  Observable<String> searchTerm() {
    return searchTerm.distinctUntilChanged();
  }

  void onSearchTermChanged(String term) {
    searchTerm.accept(term.trim());
  }

  void setSearchTerm(String term) {
    onSearchTermChanged(term);
    if (hasView()) getView().showSearchTerm(searchTerm.getValue());
  }

  Observable<Unit> onSearchClicked() {
    return searchClicks;
  }

  void searchClicked() {
    searchClicks.accept(Unit.INSTANCE);
  }
}
