/*
 * Supplies TipLayoutRunner.Factory to Dagger: the constructor or create() stores a TutorialCore
 * provider, and each get() reads that provider once and passes the result to newInstance, which
 * builds a new factory.
 */
package com.squareup.checkoutflow.core.tip;

import com.squareup.tutorialv2.TutorialCore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TipLayoutRunner_Factory_Factory implements Factory<TipLayoutRunner.Factory> {
  private final Provider<TutorialCore> tutorialCoreProvider;

  public TipLayoutRunner_Factory_Factory(Provider<TutorialCore> tutorialCoreProvider) {
    this.tutorialCoreProvider = tutorialCoreProvider;
  }

  @Override
  public TipLayoutRunner.Factory get() {
    return newInstance(tutorialCoreProvider.get());
  }

  public static TipLayoutRunner_Factory_Factory create(Provider<TutorialCore> tutorialCoreProvider) {
    return new TipLayoutRunner_Factory_Factory(tutorialCoreProvider);
  }

  /**
   * Builds the factory straight from a TutorialCore already at hand, without a provider.
   */
  public static TipLayoutRunner.Factory newInstance(TutorialCore tutorialCore) {
    return new TipLayoutRunner.Factory(tutorialCore);
  }
}
