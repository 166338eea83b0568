/*
 * Supplies the PinPresenter.PinListener of the chip payment, which
 * EmvScope.Module.providePinListener makes the scope's Runner itself. Both get() and the static
 * method resolve it through that module method.
 */
package com.squareup.ui.buyer.emv;

import com.squareup.ui.buyer.emv.pinpad.PinPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory of EmvScope.Module#providePinListener.
 */
public final class EmvScope_Module_ProvidePinListenerFactory implements Factory<PinPresenter.PinListener> {
  private final EmvScope.Module module;
  private final Provider<EmvScope.Runner> runnerProvider;

  public EmvScope_Module_ProvidePinListenerFactory(EmvScope.Module module, Provider<EmvScope.Runner> runnerProvider) {
    this.module = module;
    this.runnerProvider = runnerProvider;
  }

  @Override
  public PinPresenter.PinListener get() {
    // The listener's calls then land on the Runner: digits, clear, skip and submit go to the
    // active reader, and cancel turns into cancelPayment.
    return providePinListener(module, runnerProvider.get());
  }

  public static EmvScope_Module_ProvidePinListenerFactory create(EmvScope.Module module, Provider<EmvScope.Runner> runnerProvider) {
    return new EmvScope_Module_ProvidePinListenerFactory(module, runnerProvider);
  }

  public static PinPresenter.PinListener providePinListener(EmvScope.Module instance, EmvScope.Runner runner) {
    return Preconditions.checkNotNullFromProvides(instance.providePinListener(runner));
  }
}
