/*
 * Supplies NohoDurationPickerRunner objects. get() reads a Flow and a Res from the stored
 * providers and passes them to newInstance, which calls the runner's constructor in that order.
 */
package com.squareup.register.widgets;

import com.squareup.util.Res;
import dagger.internal.Factory;
import javax.inject.Provider;
import shadow.flow.Flow;

/**
 * Dagger factory. Each get() makes a new NohoDurationPickerRunner.
 */
public final class NohoDurationPickerRunner_Factory implements Factory<NohoDurationPickerRunner> {
  /**
   * The Flow lets the runner show the dialog and go back from it. The Res provider (arg1) is what
   * the runner uses to turn a title string id into the dialog's title text.
   */
  private final Provider<Flow> arg0Provider;
  private final Provider<Res> arg1Provider;

  public NohoDurationPickerRunner_Factory(Provider<Flow> arg0Provider,
      Provider<Res> arg1Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
  }

  @Override
  public NohoDurationPickerRunner get() {
    return newInstance(arg0Provider.get(), arg1Provider.get());
  }

  public static NohoDurationPickerRunner_Factory create(Provider<Flow> arg0Provider,
      Provider<Res> arg1Provider) {
    return new NohoDurationPickerRunner_Factory(arg0Provider, arg1Provider);
  }

  public static NohoDurationPickerRunner newInstance(Flow arg0,
      Res arg1) {
    return new NohoDurationPickerRunner(arg0, arg1);
  }
}
