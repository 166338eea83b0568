/*
 * Dagger factory that supplies the cancel split tender dialog screen. It fetches a
 * TenderScopeRunner from its provider and calls the module's provideCancelSplitTenderDialogScreen
 * with it. The static helper is the single call site into the module, and it rejects a null
 * result.
 */
package com.squareup.ui.tender;

import com.squareup.cancelsplit.CancelSplitTenderTransactionDialog;
import com.squareup.tenderpayment.TenderScopeRunner;
import com.squareup.workflow.pos.legacy.Screen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TenderScope_Module_ProvideCancelSplitTenderDialogScreenFactory implements Factory<Screen<CancelSplitTenderTransactionDialog.ScreenData, CancelSplitTenderTransactionDialog.Event>> {
  private final TenderScope.Module module;

  private final Provider<TenderScopeRunner> runnerProvider;

  public TenderScope_Module_ProvideCancelSplitTenderDialogScreenFactory(TenderScope.Module module,
      Provider<TenderScopeRunner> runnerProvider) {
    this.module = module;
    this.runnerProvider = runnerProvider;
  }

  @Override
  public Screen<CancelSplitTenderTransactionDialog.ScreenData, CancelSplitTenderTransactionDialog.Event> get() {
    // A runner is fetched anew on every call, so each request builds the screen from whatever
    // runner the provider returns at that moment.
    return provideCancelSplitTenderDialogScreen(module, runnerProvider.get());
  }

  public static TenderScope_Module_ProvideCancelSplitTenderDialogScreenFactory create(
      TenderScope.Module module, Provider<TenderScopeRunner> runnerProvider) {
    return new TenderScope_Module_ProvideCancelSplitTenderDialogScreenFactory(module, runnerProvider);
  }

  public static Screen<CancelSplitTenderTransactionDialog.ScreenData, CancelSplitTenderTransactionDialog.Event> provideCancelSplitTenderDialogScreen(
      TenderScope.Module instance, TenderScopeRunner runner) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null screen.
    return Preconditions.checkNotNullFromProvides(instance.provideCancelSplitTenderDialogScreen(runner));
  }
}
