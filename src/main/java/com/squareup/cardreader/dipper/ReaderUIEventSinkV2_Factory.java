/*
 * Builds ReaderUIEventSinkV2 from nine injected providers. get() resolves seven of them right
 * away, in constructor order. It wraps the ReaderHudManager and TenderStarter providers in
 * DoubleCheck.lazy, so those two are fetched only when the sink first asks for them and are then
 * reused by that sink. create() is for wiring code that holds providers, while newInstance() takes
 * resolved values and Lazy wrappers for callers that build the sink themselves.
 */
package com.squareup.cardreader.dipper;

import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.ui.api.DipperUiErrorDisplayTypeSelector;
import com.squareup.cardreaders.Cardreaders;
import com.squareup.ui.main.R12ForceableContentLauncher;
import com.squareup.ui.main.R6ForceableContentLauncher;
import com.squareup.ui.tender.TenderStarter;
import com.squareup.util.Res;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new ReaderUIEventSinkV2.
 */
public final class ReaderUIEventSinkV2_Factory implements Factory<ReaderUIEventSinkV2> {
  /**
   * One provider per constructor parameter, kept in constructor order; none of them is called
   * until get() runs.
   */
  private final Provider<Cardreaders> cardreadersProvider;
  private final Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider;
  private final Provider<DipperUiErrorDisplayTypeSelector> displayTypeSelectorProvider;
  private final Provider<CardReaderHub> legacyHubProvider;
  private final Provider<Res> resProvider;
  /**
   * Not called directly in get(): it is wrapped in DoubleCheck.lazy, so the hud manager is fetched
   * on the sink's first use rather than when the sink is built.
   */
  private final Provider<ReaderHudManager> readerHudManagerProvider;
  private final Provider<R6ForceableContentLauncher> r6VideoLauncherProvider;
  private final Provider<R12ForceableContentLauncher> r12TutorialLauncherProvider;
  /**
   * Also wrapped lazily in get(). Each get() makes a new Lazy, so two sinks built by this factory
   * each fetch from the provider on their own first use.
   */
  private final Provider<TenderStarter> tenderStarterProvider;

  public ReaderUIEventSinkV2_Factory(Provider<Cardreaders> cardreadersProvider,
      Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider,
      Provider<DipperUiErrorDisplayTypeSelector> displayTypeSelectorProvider,
      Provider<CardReaderHub> legacyHubProvider,
      Provider<Res> resProvider,
      Provider<ReaderHudManager> readerHudManagerProvider,
      Provider<R6ForceableContentLauncher> r6VideoLauncherProvider,
      Provider<R12ForceableContentLauncher> r12TutorialLauncherProvider,
      Provider<TenderStarter> tenderStarterProvider) {
    this.cardreadersProvider = cardreadersProvider;
    this.readerIssueScreenRequestSinkProvider = readerIssueScreenRequestSinkProvider;
    this.displayTypeSelectorProvider = displayTypeSelectorProvider;
    this.legacyHubProvider = legacyHubProvider;
    this.resProvider = resProvider;
    this.readerHudManagerProvider = readerHudManagerProvider;
    this.r6VideoLauncherProvider = r6VideoLauncherProvider;
    this.r12TutorialLauncherProvider = r12TutorialLauncherProvider;
    this.tenderStarterProvider = tenderStarterProvider;
  }

  @Override
  public ReaderUIEventSinkV2 get() {
    // Arguments are positional and follow newInstance's parameter order. Since its nine parameter
    // types all differ, a misplaced argument fails to compile instead of wiring the wrong object.
    return newInstance(cardreadersProvider.get(), readerIssueScreenRequestSinkProvider.get(), displayTypeSelectorProvider.get(), legacyHubProvider.get(), resProvider.get(), DoubleCheck.lazy(readerHudManagerProvider), r6VideoLauncherProvider.get(), r12TutorialLauncherProvider.get(), DoubleCheck.lazy(tenderStarterProvider));
  }

  public static ReaderUIEventSinkV2_Factory create(Provider<Cardreaders> cardreadersProvider,
      Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider,
      Provider<DipperUiErrorDisplayTypeSelector> displayTypeSelectorProvider,
      Provider<CardReaderHub> legacyHubProvider,
      Provider<Res> resProvider,
      Provider<ReaderHudManager> readerHudManagerProvider,
      Provider<R6ForceableContentLauncher> r6VideoLauncherProvider,
      Provider<R12ForceableContentLauncher> r12TutorialLauncherProvider,
      Provider<TenderStarter> tenderStarterProvider) {
    return new ReaderUIEventSinkV2_Factory(cardreadersProvider, readerIssueScreenRequestSinkProvider, displayTypeSelectorProvider, legacyHubProvider, resProvider, readerHudManagerProvider, r6VideoLauncherProvider, r12TutorialLauncherProvider, tenderStarterProvider);
  }

  /**
   * Takes the two Lazy values as given, so a caller can pass a Lazy of its own rather than one
   * built from a provider.
   */
  public static ReaderUIEventSinkV2 newInstance(Cardreaders cardreaders,
      ReaderIssueScreenRequestSink readerIssueScreenRequestSink,
      DipperUiErrorDisplayTypeSelector displayTypeSelector,
      CardReaderHub legacyHub,
      Res res,
      Lazy<ReaderHudManager> readerHudManager,
      R6ForceableContentLauncher r6VideoLauncher,
      R12ForceableContentLauncher r12TutorialLauncher,
      Lazy<TenderStarter> tenderStarter) {
    return new ReaderUIEventSinkV2(cardreaders, readerIssueScreenRequestSink, displayTypeSelector, legacyHub, res, readerHudManager, r6VideoLauncher, r12TutorialLauncher, tenderStarter);
  }
}
