/*
 * Defines the tender flow's navigation scope as a single parcelable key and wires its Dagger
 * subcomponent into Mortar. When the scope is registered, register() looks up the Component for
 * that scope and registers the TenderScopeRunner so that it follows the scope's lifecycle. It also
 * adds a listener that, on scope exit, asks ChangeHudToaster to show a toast if it has one
 * available. The subcomponent exposes the runner, the toaster and the child components for the
 * card, gift card, third party card and ticket name screens.
 */
package com.squareup.ui.tender;

import android.os.Parcelable;

import com.squareup.cancelsplit.CancelSplitTenderTransactionDialog;
import com.squareup.cancelsplit.CancelSplitTenderTransactionDialogFactory;
import com.squareup.checkoutflow.legacymanualcardentry.PayCreditCardScreen;
import com.squareup.checkoutflow.legacymanualcardentry.PayGiftCardScreen;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.RegistersInScope;
import com.squareup.dagger.Components;
import com.squareup.register.tutorial.R6VideoLauncherAllowed;
import com.squareup.tenderpayment.ChangeHudToaster;
import com.squareup.tenderpayment.TenderScopeRunner;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.InMainActivityScope;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.workflow.pos.legacy.Screen;

import dagger.Binds;
import dagger.Provides;
import dagger.Subcomponent;

import shadow.mortar.MortarScope;
import shadow.mortar.Scoped;

@WithComponent(TenderScope.Component.class)
public final class TenderScope extends InMainActivityScope
    implements RegistersInScope, R6VideoLauncherAllowed, TenderScopeTreeKey {
  public static final TenderScope INSTANCE = new TenderScope();
  /**
   * Restores to INSTANCE, so unparceling yields the same object rather than a second TenderScope.
   */
  public static final Parcelable.Creator<TenderScope> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(TenderScope.INSTANCE);

  @dagger.Module
  public static class Module {
    /**
     * Delegates to the runner, so the dialog screen's data and events come from the one
     * TenderScopeRunner bound in this subcomponent.
     */
    @Provides
    public Screen<CancelSplitTenderTransactionDialog.ScreenData, CancelSplitTenderTransactionDialog.Event> provideCancelSplitTenderDialogScreen(
        TenderScopeRunner runner) {
      return runner.asCancelSplitTenderDialogScreen();
    }
  }

  @dagger.Module
  abstract static class RunnerModule {
    /**
     * Every TenderScopeRunner request inside this subcomponent resolves to RealTenderScopeRunner,
     * including the one that register() places in the scope.
     */
    @Binds abstract TenderScopeRunner provideTenderScopeRunner(RealTenderScopeRunner runner);
  }

  @Subcomponent(modules = {RunnerModule.class, Module.class})
  public interface Component extends CancelSplitTenderTransactionDialogFactory.ParentComponent {
    TenderScopeRunner scopeRunner();

    ChangeHudToaster changeHudToaster();
    ChooseCardOnFileScreen.Component chooseCardOnFile();
    ChooseCardOnFileConfirmationScreen.Component chooseCardOnFileConfirmation();
    ChooseCardOnFileCustomerScreenV2.Component chooseCustomerV2();
    GiftCardSelectScreen.Component giftCardSelect();
    PayCardCnpDisabledScreen.Component payCardCnpDisabled();
    PayCardSwipeOnlyScreen.Component payCardSwipeOnly();
    PayCreditCardScreen.Component payCreditCard();
    PayGiftCardScreen.Component payGiftCard();
    PayThirdPartyCardScreen.Component payThirdPartyCard();
    ThirdPartyCardChargedScreen.Component thirdPartyCardCharged();
    TenderOrderTicketNameScreen.Component tenderOrderTicketName();
  }

  private TenderScope() {
    // Not public, only the INSTANCE.
  }

  @Override public RegisterTreeKey getRegisterTreeKey() {
    return this;
  }

  @Override public void register(final MortarScope scope) {
    final Component component = Components.component(scope, Component.class);
    scope.register(component.scopeRunner());

    scope.register(new Scoped() {
      @Override public void onEnterScope(MortarScope scope) {
      }

      // Runs when the tender scope is destroyed, which gives the toaster a last chance to show
      // what it holds as the flow closes.
      @Override public void onExitScope() {
        component.changeHudToaster().toastIfAvailable();
      }
    });
  }

  public interface ParentComponent {
    TenderScope.Component tenderScope();
  }
}
