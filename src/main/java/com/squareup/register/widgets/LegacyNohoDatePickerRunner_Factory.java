/*
 * Supplies LegacyNohoDatePickerRunner objects. get() reads one Flow from the stored provider and
 * passes it to newInstance, which calls the runner's constructor.
 */
package com.squareup.register.widgets;

import dagger.internal.Factory;
import javax.inject.Provider;
import shadow.flow.Flow;

/**
 * Dagger factory. Each get() makes a new LegacyNohoDatePickerRunner.
 */
public final class LegacyNohoDatePickerRunner_Factory implements Factory<LegacyNohoDatePickerRunner> {
  /**
   * Gives the Flow that the runner uses to show the dialog screen and to go back from it.
   */
  private final Provider<Flow> arg0Provider;

  public LegacyNohoDatePickerRunner_Factory(Provider<Flow> arg0Provider) {
    this.arg0Provider = arg0Provider;
  }

  @Override
  public LegacyNohoDatePickerRunner get() {
    return newInstance(arg0Provider.get());
  }

  public static LegacyNohoDatePickerRunner_Factory create(Provider<Flow> arg0Provider) {
    return new LegacyNohoDatePickerRunner_Factory(arg0Provider);
  }

  public static LegacyNohoDatePickerRunner newInstance(Flow arg0) {
    return new LegacyNohoDatePickerRunner(arg0);
  }
}
