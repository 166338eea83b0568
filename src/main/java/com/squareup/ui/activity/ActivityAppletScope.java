/*
 * Declares the Mortar scope key for the Activity applet and the Dagger subcomponent behind it. The
 * module binds interfaces to implementations and provides one HistoricalTransactionsCache for the
 * scope. When Mortar registers the scope, register() pulls this scope's Component and registers
 * its ActivityAppletScopeRunner, so the runner's enter and exit callbacks follow the scope's life.
 * The issue refund, instrument changed and unit selection scopes are built from Component through
 * their ParentComponent interfaces, and screens take their own components from its accessors.
 */
package com.squareup.ui.activity;

import android.os.Parcelable;

import com.squareup.activity.AbstractActivityCardPresenter;
import com.squareup.activity.DualTransactionHistoryLoader;
import com.squareup.activity.LegacyTransactionsHistory;
import com.squareup.activity.RealDualTransactionHistoryLoader;
import com.squareup.activity.RealTransactionHistory;
import com.squareup.activity.TransactionHistory;
import com.squareup.activity.TransactionHistoryUpdater;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.RegistersInScope;
import com.squareup.dagger.Components;
import com.squareup.dagger.SingleIn;
import com.squareup.papersignature.PaperSignature;
import com.squareup.transactionhistory.historical.HistoricalTransactionsCache;
import com.squareup.ui.WithComponent;
import com.squareup.ui.activity.billhistory.RealTenderWithCustomerInfoCache;
import com.squareup.ui.activity.billhistory.TenderWithCustomerInfoCache;
import com.squareup.ui.instantdeposits.InstantDepositsResultScreen;
import com.squareup.ui.instantdeposits.InstrumentChangedScope;
import com.squareup.ui.instantdeposits.InstrumentChangedWorkflowRunner;
import com.squareup.ui.main.EmvSwipePassthroughEnabler;
import com.squareup.ui.main.InMainActivityScope;
import com.squareup.unitselection.UnitSelectionOutputHandler;
import com.squareup.unitselection.UnitSelectionScope;

import dagger.Binds;
import dagger.Provides;
import dagger.Subcomponent;

import shadow.mortar.MortarScope;

/**
 {@link MortarScope} for the Activity ({@link ActivityApplet}).
 */
@WithComponent(ActivityAppletScope.Component.class)
public final class ActivityAppletScope extends InMainActivityScope
    implements EmvSwipePassthroughEnabler.SwipePassthrough, RegistersInScope {
  /**
   * The private constructor leaves this as the only instance, and CREATOR is built around it.
   */
  static final ActivityAppletScope INSTANCE = new ActivityAppletScope();

  /**
   * Parcelable.Creator used when the key is read back from a Parcel. It is built with
   * PathCreator.forSingleton around INSTANCE.
   */
  public static final Parcelable.Creator<ActivityAppletScope> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  @dagger.Module
  public abstract static class Module {
    @Binds abstract AbstractActivityCardPresenter.Runner provideController(BillHistoryRunner runner);
    @Binds abstract DualTransactionHistoryLoader provideDualTransactionHistoryLoader(RealDualTransactionHistoryLoader dualTransactionHistoryLoader);
    /**
     * The runner receives the instrument changed workflow's results. It acts on
     * onContinueInstantTransfer and onLinkADifferentAccount.
     */
    @Binds abstract InstrumentChangedWorkflowRunner.InstrumentChangedWorkflowResultHandler provideInstrumentChangedWorkflowResultHandler(
        ActivityAppletScopeRunner instrumentChangedWorkflowResultHandler);
    @Binds abstract RefundMonitor provideRefundMonitor(RealActivityTransactionsHistoryRefundHelper realRefundMonitor);
    @Binds abstract TenderWithCustomerInfoCache provideTenderWithCustomerInfoCache(RealTenderWithCustomerInfoCache tenderWithCustomerInfoCache);
    @Binds abstract TransactionHistory provideTransactionHistory(RealTransactionHistory transactionHistory);
    @Binds abstract TransactionHistoryUpdater provideTransactionHistoryUpdater(RealTransactionHistory transactionHistory);
    @Binds abstract TransactionsHistoryRefundHelper provideTransactionsHistoryRefundHelper(
        RealActivityTransactionsHistoryRefundHelper helper);
    /**
     * The same runner also takes unit selection output and passes the chosen units to
     * LocationSelection.
     */
    @Binds abstract UnitSelectionOutputHandler provideUnitSelectionOutputHandler(ActivityAppletScopeRunner appletScopeRunner);

    /**
     * One cache for the scope: the history reads it and CachedProcessedTransactionsUpdater keeps
     * it in step.
     */
    @Provides @SingleIn(ActivityAppletScope.class) static HistoricalTransactionsCache provideHistoricalTransactionsCache() {
      return new HistoricalTransactionsCache();
    }
  }
  /**
   * Implemented by the enclosing component so that this subcomponent can be created from it.
   */
  public interface ParentComponent {
    Component activityAppletScope();
  }
  /**
   * Extending the child scopes' ParentComponent interfaces lets the issue refund, instrument
   * changed and unit selection scopes be created from this component.
   */
  @PaperSignature.SharedScope
  @Subcomponent(modules = Module.class)
  public interface Component
      extends IssueRefundScope.ParentComponent,
      InstrumentChangedScope.ParentComponent,
      UnitSelectionScope.ParentComponent {
    /**
     * The accessors below expose objects and screen subcomponents held in this component's graph.
     */
    AbstractActivityCardPresenter.Runner abstractActivityCardPresenterController();
    ActivityAppletScopeRunner activityAppletScopeRunner();
    AwaitingTipRefundDialogScreen.Component awaitingTipRefundPopupScreen();
    BillHistoryDetailScreen.Component billHistoryDetailScreen();
    BulkSettleScope.Component bulkSettleScope();
    InstantDepositsResultScreen.Component instantDepositResultScreen();
    IssueReceiptScreen.Component issueReceiptScreen();
    LegacyTransactionsHistory legacyTransactionsHistory();
    RefundLearnMoreDialogScreen.Component refundLearnMoreDialogScreen();
    TransactionsHistoryScreen.Component salesHistoryScreen();
    SelectGiftReceiptTenderScreen.Component selectGiftReceiptTenderScreen();
    SelectReceiptTenderScreen.Component selectReceiptTenderScreen();
    SelectRefundTenderScreen.Component selectRefundTenderScreen();
    TipSettlementFailedDialogScreen.Component tipSettlementFailedDialogScreen();
  }


  /**
   * Private so that INSTANCE stays the only instance.
   */
  private ActivityAppletScope() {
  }

  /**
   * Components.component fetches the Component attached to this scope. Registering the runner
   * makes Mortar call its onEnterScope now and its onExitScope when the scope is destroyed.
   */
  @Override public void register(MortarScope scope) {
    scope.register(Components.component(scope, Component.class).activityAppletScopeRunner());
  }

}
