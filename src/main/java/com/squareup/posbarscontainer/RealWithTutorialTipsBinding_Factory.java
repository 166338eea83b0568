/*
 * Builds the tutorial tips binding for Dagger and hands it the runner's provider rather than a
 * runner, so no runner is fetched when the binding is built.
 */
package com.squareup.posbarscontainer;

import com.squareup.tutorialv2.TutorialTipRunner;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RealWithTutorialTipsBinding.
 */
public final class RealWithTutorialTipsBinding_Factory implements Factory<RealWithTutorialTipsBinding> {
  private final Provider<TutorialTipRunner> arg0Provider;

  public RealWithTutorialTipsBinding_Factory(Provider<TutorialTipRunner> arg0Provider) {
    this.arg0Provider = arg0Provider;
  }

  @Override
  public RealWithTutorialTipsBinding get() {
    // The provider goes in unresolved, and this call creates no TutorialTipRunner.
    return newInstance(arg0Provider);
  }

  public static RealWithTutorialTipsBinding_Factory create(Provider<TutorialTipRunner> arg0Provider) {
    return new RealWithTutorialTipsBinding_Factory(arg0Provider);
  }

  public static RealWithTutorialTipsBinding newInstance(Provider<TutorialTipRunner> arg0) {
    return new RealWithTutorialTipsBinding(arg0);
  }
}
