/*
 * Builds RealBuyerLanguageSelectionWorkflow objects from a HideStatusBarWorker and a
 * BuyerLocaleEnglishSelector. The providers are held unresolved; get() fetches both, worker first,
 * and passes them through newInstance to the workflow's constructor, returning a new workflow each
 * time.
 */
package com.squareup.buyer.language;

import com.squareup.statusbar.workers.HideStatusBarWorker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealBuyerLanguageSelectionWorkflow_Factory
    implements Factory<RealBuyerLanguageSelectionWorkflow> {
  private final Provider<HideStatusBarWorker> hideStatusBarWorkerProvider;

  private final Provider<BuyerLocaleEnglishSelector> englishSelectorProvider;

  public RealBuyerLanguageSelectionWorkflow_Factory(
      Provider<HideStatusBarWorker> hideStatusBarWorkerProvider,
      Provider<BuyerLocaleEnglishSelector> englishSelectorProvider) {
    this.hideStatusBarWorkerProvider = hideStatusBarWorkerProvider;
    this.englishSelectorProvider = englishSelectorProvider;
  }

  @Override
  public RealBuyerLanguageSelectionWorkflow get() {
    // If either provider throws, the exception propagates and no workflow is created; a worker
    // already fetched is simply dropped.
    return newInstance(hideStatusBarWorkerProvider.get(), englishSelectorProvider.get());
  }

  public static RealBuyerLanguageSelectionWorkflow_Factory create(
      Provider<HideStatusBarWorker> hideStatusBarWorkerProvider,
      Provider<BuyerLocaleEnglishSelector> englishSelectorProvider) {
    return new RealBuyerLanguageSelectionWorkflow_Factory(
        hideStatusBarWorkerProvider, englishSelectorProvider);
  }

  /**
   * Static path for callers holding both dependencies, skipping provider lookup.
   */
  public static RealBuyerLanguageSelectionWorkflow newInstance(
      HideStatusBarWorker hideStatusBarWorker, BuyerLocaleEnglishSelector englishSelector) {
    return new RealBuyerLanguageSelectionWorkflow(hideStatusBarWorker, englishSelector);
  }
}
