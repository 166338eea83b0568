/*
 * Supplies a list of up to ten recent contacts. Contacts added through addContact are kept newest
 * first in a relay and merged with the single page that a wrapped RolodexContactLoader fetches,
 * sorted by creation time descending. The loader is registered with a Mortar scope in
 * onEnterScope. contacts() combines both sources and drops duplicate tokens, and progress()
 * exposes only the loader's in-progress states.
 */
package com.squareup.crm;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.datafetch.AbstractLoader;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.client.rolodex.ListContactsSortType;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Optional;
import com.squareup.util.Preconditions;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import shadow.mortar.MortarScope;

/**
 * Keeps a reference to a {@link RolodexContactLoader}. Holds {@link Contact}s that have been
 * added to the contact directory using {@link #addContact(Contact)}, together with the most recent
 * subset of all the loader's results to provide the most recently created contacts.
 */
@RolodexRecentContactLoader.SharedScope
@Deprecated
public class RealRolodexRecentContactLoader implements RolodexRecentContactLoader {
  /**
   * Caps the merged output and is also the loader's page size, so one page can fill the cap.
   */
  private static final int RECENT_RESULT_LIMIT = 10;
  private static final List<Contact> EMPTY_CONTACT_LIST = Collections.emptyList();

  /**
   * Contacts added locally, newest first; it starts empty so combineLatest can emit before any
   * local add.
   */
  private final BehaviorRelay<List<Contact>> topmostContacts =
      BehaviorRelay.createDefault(EMPTY_CONTACT_LIST);
  private final RolodexContactLoader contactLoader;

  private final Observable<List<Contact>> contacts;
  private boolean firstContactJustSaved;

  RealRolodexRecentContactLoader(RolodexContactLoader contactLoader) {
    this.contactLoader = contactLoader;
    // Newest-first ordering with a 10-item page makes the first page hold the ten most recently
    // created contacts.
    this.contactLoader.setSortType(ListContactsSortType.CREATED_AT_DESCENDING);
    this.contactLoader.setDefaultPageSize(RECENT_RESULT_LIMIT);
    // combineLatest waits until both sources have emitted; startWith(empty) lets the merged list
    // emit at once, with only the local contacts, before the loader returns anything.
    contacts =
        Observable.combineLatest(topmostContacts, contactLoader.results()
            .map(Optional::of)
            .startWith(Optional.<AbstractLoader.LoaderState.Results<RolodexContactLoader.Input, Contact>>empty())
            .map(contactResultsOptional -> {
              // The startWith seed, meaning no results yet, maps to an empty list.
              if (!contactResultsOptional.isPresent()) {
                return EMPTY_CONTACT_LIST;
              }
              AbstractLoader.LoaderState.Results<RolodexContactLoader.Input, Contact> contactResults =
                  contactResultsOptional.getValue();
              if (contactResultsOptional.isPresent() && !contactResults.getItems().isEmpty()) {
                // Items holds pages, each a List<Contact>; anything other than exactly one page
                // fails this check.
                Preconditions.checkState(contactResults.getItems().size() == 1,
                    "Only one page of contacts is expected.");
                return contactResults.getItems().get(0);
              }
              return EMPTY_CONTACT_LIST;
            }),
            RealRolodexRecentContactLoader::combineContacts);
  }

  /**
   * Builds its own RolodexContactLoader from the given services, so each instance has its own
   * loader.
   */
  @Inject RealRolodexRecentContactLoader(ConnectivityMonitor connectivityMonitor,
      @Main Scheduler scheduler, @Main ThreadEnforcer threadEnforcer,
      RolodexServiceHelper rolodex) {
    this(new RolodexContactLoader(connectivityMonitor, scheduler, threadEnforcer, rolodex));
  }

  // Scope lifecycle methods \\
  @Override public void onEnterScope(MortarScope scope) {
    // Ties the loader to this scope's lifecycle; contacts() is built on the loader's results.
    scope.register(contactLoader);
  }

  @Override public void onExitScope() {

  }
  // End Scope lifecycle methods \\

  // RolodexRecentContactLoader implementation \\
  @Override public Observable<List<Contact>> contacts() {
    return contacts;
  }

  @Override
  public Observable<Optional<AbstractLoader.LoaderState.Progress<RolodexContactLoader.Input>>> progress() {
    // Each loader state maps to one emission: Progress states become present, and all others, such
    // as Results, become empty.
    return contactLoader.state().map(state -> {
          if (state instanceof AbstractLoader.LoaderState.Progress) {
            return Optional.of((AbstractLoader.LoaderState.Progress) state);
          } else {
            return Optional.<AbstractLoader.LoaderState.Progress<RolodexContactLoader.Input>>empty();
          }
        });
  }

  @Override public boolean getFirstContactJustSaved() {
    return firstContactJustSaved;
  }

  @Override public void setFirstContactJustSaved(boolean isFirstSavedContact) {
    this.firstContactJustSaved = isFirstSavedContact;
  }

  @Override public void addContact(Contact contact) {
    setFirstContactJustSaved(true);

    // Copies the current list instead of mutating it, since that list may already have been
    // emitted to subscribers; index 0 keeps the newest first.
    List<Contact> newList = new ArrayList<>(topmostContacts.getValue());
    newList.add(0, Preconditions.nonNull(contact, "contact"));
    topmostContacts.accept(newList);
  }

  @Override public void removeContact(String contactToken) {
    // Refreshes the loader so its page is fetched again, then drops the first local contact whose
    // token matches; the relay emits only if a match is found.
    contactLoader.refresh();

    List<Contact> newList = new ArrayList<>(topmostContacts.getValue());
    for (int i = 0; i < newList.size(); i++) {
      if (newList.get(i).contact_token.equals(contactToken)) {
        newList.remove(i);
        topmostContacts.accept(newList);
        break;
      }
    }
  }
  // End RolodexRecentContactLoader implementation \\

  private static List<Contact> combineContacts(List<Contact> recentlyCreatedContacts,
      List<Contact> existingContacts) {
    // Example: local [A, B] and loader page [B, C] give [A, B, C], with B taken once, from the
    // local list. alreadyAdded grows in step with recentContacts, so its size both catches
    // duplicates and stops the output at ten.
    List<Contact> recentContacts = new ArrayList<>();
    Set<String> alreadyAdded = new HashSet<>();

    // Add the recently created contacts (newest first). This guarantees that recently created
    // contacts will be at the top of the results list.
    for (Contact recentlyCreatedContact : recentlyCreatedContacts) {
      if (alreadyAdded.size() >= RECENT_RESULT_LIMIT) {
        break;
      }

      if (alreadyAdded.contains(recentlyCreatedContact.contact_token)) {
        continue;
      }

      alreadyAdded.add(recentlyCreatedContact.contact_token);
      recentContacts.add(recentlyCreatedContact);
    }

    // Add the most recent results from the loader, omitting any contacts that were
    // already added from the recently created contacts list.
    for (Contact existingContact : existingContacts) {
      // Loader contacts only fill the slots left by local ones; for example, 3 local contacts
      // leave room for 7 from the loader.
      if (alreadyAdded.size() >= RECENT_RESULT_LIMIT) {
        break;
      }

      if (alreadyAdded.contains(existingContact.contact_token)) {
        continue;
      }

      alreadyAdded.add(existingContact.contact_token);
      recentContacts.add(existingContact);
    }

    return recentContacts;
  }
}
