/*
 * Fills four fields of a PosBarsContainer that was created elsewhere, as the view binding does
 * with its context. injectMembers fetches one value from each provider and assigns it through the
 * static inject methods. Code that already holds the values can call those methods directly. The
 * fields are set by plain assignment from this class, so they must not be private.
 */
package com.squareup.posbarscontainer;

import com.squareup.messagebar.api.ReaderMessageBar;
import com.squareup.opentickets.UnsyncedOpenTicketsSpinner;
import com.squareup.rootview.RootViewBinder;
import com.squareup.tutorialv2.TutorialCoordinator;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector of {@link PosBarsContainer}.
 */
public final class PosBarsContainer_MembersInjector implements MembersInjector<PosBarsContainer> {
  private final Provider<ReaderMessageBar> readerMessageBarProvider;
  private final Provider<RootViewBinder> rootViewBinderProvider;
  private final Provider<TutorialCoordinator> tutorialCoordinatorProvider;
  private final Provider<UnsyncedOpenTicketsSpinner> unsyncedOpenTicketsSpinnerProvider;

  public PosBarsContainer_MembersInjector(Provider<ReaderMessageBar> readerMessageBarProvider,
      Provider<RootViewBinder> rootViewBinderProvider,
      Provider<TutorialCoordinator> tutorialCoordinatorProvider,
      Provider<UnsyncedOpenTicketsSpinner> unsyncedOpenTicketsSpinnerProvider) {
    this.readerMessageBarProvider = readerMessageBarProvider;
    this.rootViewBinderProvider = rootViewBinderProvider;
    this.tutorialCoordinatorProvider = tutorialCoordinatorProvider;
    this.unsyncedOpenTicketsSpinnerProvider = unsyncedOpenTicketsSpinnerProvider;
  }

  /**
   * Returns the interface type, so callers hold a MembersInjector rather than this class; each
   * call makes a new injector.
   */
  public static MembersInjector<PosBarsContainer> create(Provider<ReaderMessageBar> readerMessageBarProvider,
      Provider<RootViewBinder> rootViewBinderProvider,
      Provider<TutorialCoordinator> tutorialCoordinatorProvider,
      Provider<UnsyncedOpenTicketsSpinner> unsyncedOpenTicketsSpinnerProvider) {
    return new PosBarsContainer_MembersInjector(readerMessageBarProvider, rootViewBinderProvider, tutorialCoordinatorProvider, unsyncedOpenTicketsSpinnerProvider);
  }

  /**
   * Each call fetches values from the providers again, so whether containers share an instance
   * depends on the providers.
   */
  @Override
  public void injectMembers(PosBarsContainer instance) {
    // Each value is fetched just before its own assignment, so a provider that throws leaves the
    // earlier fields set and the later ones untouched.
    injectReaderMessageBar(instance, readerMessageBarProvider.get());
    injectRootViewBinder(instance, rootViewBinderProvider.get());
    injectTutorialCoordinator(instance, tutorialCoordinatorProvider.get());
    injectUnsyncedOpenTicketsSpinner(instance, unsyncedOpenTicketsSpinnerProvider.get());
  }

  /**
   * Static, so no injector instance is needed; it overwrites whatever the field held.
   */
  public static void injectReaderMessageBar(PosBarsContainer instance, ReaderMessageBar readerMessageBar) {
    instance.readerMessageBar = readerMessageBar;
  }

  public static void injectRootViewBinder(PosBarsContainer instance, RootViewBinder rootViewBinder) {
    instance.rootViewBinder = rootViewBinder;
  }

  public static void injectTutorialCoordinator(PosBarsContainer instance, TutorialCoordinator tutorialCoordinator) {
    instance.tutorialCoordinator = tutorialCoordinator;
  }

  public static void injectUnsyncedOpenTicketsSpinner(PosBarsContainer instance, UnsyncedOpenTicketsSpinner unsyncedOpenTicketsSpinner) {
    instance.unsyncedOpenTicketsSpinner = unsyncedOpenTicketsSpinner;
  }
}
