package com.squareup.pauses;

import dagger.internal.Factory;

/**
 * Dagger factory. The presenter has no dependencies, so every get() builds a fresh one; the
 * component memoizes it per activity.
 */
public final class PauseAndResumePresenter_Factory implements Factory<PauseAndResumePresenter> {
  private static final PauseAndResumePresenter_Factory INSTANCE =
      new PauseAndResumePresenter_Factory();

  @Override
  public PauseAndResumePresenter get() {
    return newInstance();
  }

  public static PauseAndResumePresenter_Factory create() {
    return INSTANCE;
  }

  public static PauseAndResumePresenter newInstance() {
    return new PauseAndResumePresenter();
  }
}
