/*
 * Builds InvoiceSentSavedPresenter instances for Dagger from ten providers, one per constructor
 * parameter. The constructor and the static create only store the providers. get reads each
 * provider and hands the values to newInstance, which calls the presenter's constructor. The ten
 * values must stay in the same order in get, newInstance and the presenter's constructor, so
 * adding or removing a dependency means changing the fields, the constructor, create, get and
 * newInstance together.
 */
package com.squareup.ui.invoices;

import com.squareup.hudtoaster.HudToaster;
import com.squareup.invoices.InvoiceUrlHelper;
import com.squareup.invoicesappletapi.InvoicesAppletRunner;
import com.squareup.payment.Transaction;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.ui.buyer.BuyerScopeRunner;
import com.squareup.ui.main.TransactionMetrics;
import com.squareup.url.InvoiceShareUrlLauncher;
import com.squareup.util.Res;
import com.squareup.x2.MaybeX2SellerScreenRunner;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new InvoiceSentSavedPresenter.
 */
public final class InvoiceSentSavedPresenter_Factory implements Factory<InvoiceSentSavedPresenter> {
  /**
   * One provider per presenter dependency; the wildcards let a provider of any subtype be stored,
   * and nothing is read from them before get.
   */
  private final Provider<? extends Res> resProvider;
  private final Provider<? extends Transaction> transactionProvider;
  private final Provider<? extends TransactionMetrics> transactionMetricsProvider;
  private final Provider<? extends MaybeX2SellerScreenRunner> hodorScreenRunnerProvider;
  private final Provider<? extends BuyerScopeRunner> buyerScopeRunnerProvider;
  private final Provider<? extends InvoicesAppletRunner> invoicesAppletRunnerProvider;
  private final Provider<? extends EmployeeManagement> employeeManagementProvider;
  private final Provider<? extends HudToaster> hudToasterProvider;
  private final Provider<? extends InvoiceUrlHelper> invoiceUrlHelperProvider;
  private final Provider<? extends InvoiceShareUrlLauncher> shareUrlLauncherProvider;

  /**
   * Only stores the providers, so building a factory resolves no dependency.
   */
  public InvoiceSentSavedPresenter_Factory(Provider<? extends Res> resProvider,
      Provider<? extends Transaction> transactionProvider,
      Provider<? extends TransactionMetrics> transactionMetricsProvider,
      Provider<? extends MaybeX2SellerScreenRunner> hodorScreenRunnerProvider,
      Provider<? extends BuyerScopeRunner> buyerScopeRunnerProvider,
      Provider<? extends InvoicesAppletRunner> invoicesAppletRunnerProvider,
      Provider<? extends EmployeeManagement> employeeManagementProvider,
      Provider<? extends HudToaster> hudToasterProvider,
      Provider<? extends InvoiceUrlHelper> invoiceUrlHelperProvider,
      Provider<? extends InvoiceShareUrlLauncher> shareUrlLauncherProvider) {
    this.resProvider = resProvider;
    this.transactionProvider = transactionProvider;
    this.transactionMetricsProvider = transactionMetricsProvider;
    this.hodorScreenRunnerProvider = hodorScreenRunnerProvider;
    this.buyerScopeRunnerProvider = buyerScopeRunnerProvider;
    this.invoicesAppletRunnerProvider = invoicesAppletRunnerProvider;
    this.employeeManagementProvider = employeeManagementProvider;
    this.hudToasterProvider = hudToasterProvider;
    this.invoiceUrlHelperProvider = invoiceUrlHelperProvider;
    this.shareUrlLauncherProvider = shareUrlLauncherProvider;
  }

  @Override
  public InvoiceSentSavedPresenter get() {
    // Each call reads all ten providers again and yields a new presenter; a scoped provider may
    // hand the same object to every presenter, and an unscoped one a fresh one.
    return newInstance(resProvider.get(), transactionProvider.get(), transactionMetricsProvider.get(), hodorScreenRunnerProvider.get(), buyerScopeRunnerProvider.get(), invoicesAppletRunnerProvider.get(), employeeManagementProvider.get(), hudToasterProvider.get(), invoiceUrlHelperProvider.get(), shareUrlLauncherProvider.get());
  }

  /**
   * Static entry point that only forwards to the constructor.
   */
  public static InvoiceSentSavedPresenter_Factory create(Provider<? extends Res> resProvider,
      Provider<? extends Transaction> transactionProvider,
      Provider<? extends TransactionMetrics> transactionMetricsProvider,
      Provider<? extends MaybeX2SellerScreenRunner> hodorScreenRunnerProvider,
      Provider<? extends BuyerScopeRunner> buyerScopeRunnerProvider,
      Provider<? extends InvoicesAppletRunner> invoicesAppletRunnerProvider,
      Provider<? extends EmployeeManagement> employeeManagementProvider,
      Provider<? extends HudToaster> hudToasterProvider,
      Provider<? extends InvoiceUrlHelper> invoiceUrlHelperProvider,
      Provider<? extends InvoiceShareUrlLauncher> shareUrlLauncherProvider) {
    return new InvoiceSentSavedPresenter_Factory(resProvider, transactionProvider, transactionMetricsProvider, hodorScreenRunnerProvider, buyerScopeRunnerProvider, invoicesAppletRunnerProvider, employeeManagementProvider, hudToasterProvider, invoiceUrlHelperProvider, shareUrlLauncherProvider);
  }

  /**
   * Builds a presenter from values already in hand, without any provider; get goes through here
   * too.
   */
  public static InvoiceSentSavedPresenter newInstance(Res res,
      Transaction transaction,
      TransactionMetrics transactionMetrics,
      MaybeX2SellerScreenRunner hodorScreenRunner,
      BuyerScopeRunner buyerScopeRunner,
      InvoicesAppletRunner invoicesAppletRunner,
      EmployeeManagement employeeManagement,
      HudToaster hudToaster,
      InvoiceUrlHelper invoiceUrlHelper,
      InvoiceShareUrlLauncher shareUrlLauncher) {
    // Arguments pass straight through in constructor order: res, transaction, transactionMetrics,
    // hodorScreenRunner, buyerScopeRunner, invoicesAppletRunner, employeeManagement, hudToaster,
    // invoiceUrlHelper, shareUrlLauncher.
    return new InvoiceSentSavedPresenter(res, transaction, transactionMetrics, hodorScreenRunner, buyerScopeRunner, invoicesAppletRunner, employeeManagement, hudToaster, invoiceUrlHelper, shareUrlLauncher);
  }
}
