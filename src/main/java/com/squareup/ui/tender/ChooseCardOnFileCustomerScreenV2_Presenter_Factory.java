/*
 * Builds ChooseCardOnFileCustomerScreenV2.Presenter for Dagger. The factory holds one Provider per
 * constructor parameter, eleven in all. get() asks each of them for a value and passes the values,
 * in constructor order, to newInstance. Whether the presenter shares its Transaction, Flow or any
 * other dependency with the rest of the app depends on the providers handed in, not on this class.
 * create and the public constructor build the same factory, and newInstance serves callers that
 * already hold the dependencies.
 */
package com.squareup.ui.tender;

import com.squareup.analytics.Analytics;
import com.squareup.crm.RolodexContactLoader;
import com.squareup.crm.RolodexGroupLoader;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Res;
import com.squareup.x2.MaybeX2SellerScreenRunner;
import dagger.internal.Factory;
import javax.inject.Provider;
import shadow.flow.Flow;

/**
 * Dagger factory. Each get() makes a new Presenter.
 */
public final class ChooseCardOnFileCustomerScreenV2_Presenter_Factory implements Factory<ChooseCardOnFileCustomerScreenV2.Presenter> {
  /**
   * The upper-bounded wildcards let a provider of any subtype of each dependency be passed in.
   */
  private final Provider<? extends RolodexContactLoader> contactLoaderProvider;
  private final Provider<? extends Flow> flowProvider;
  private final Provider<? extends Transaction> transactionProvider;
  private final Provider<? extends Res> resProvider;
  private final Provider<? extends RolodexServiceHelper> rolodexProvider;
  private final Provider<? extends RolodexGroupLoader> groupLoaderProvider;
  private final Provider<? extends TenderInEdit> tenderInEditProvider;
  private final Provider<? extends Analytics> analyticsProvider;
  private final Provider<? extends MaybeX2SellerScreenRunner> x2SellerScreenRunnerProvider;
  private final Provider<? extends Formatter<Money>> moneyFormatterProvider;
  private final Provider<? extends ThreadEnforcer> threadEnforcerProvider;

  /**
   * Only stores the providers; none is called until get().
   */
  public ChooseCardOnFileCustomerScreenV2_Presenter_Factory(Provider<? extends RolodexContactLoader> contactLoaderProvider,
      Provider<? extends Flow> flowProvider,
      Provider<? extends Transaction> transactionProvider,
      Provider<? extends Res> resProvider,
      Provider<? extends RolodexServiceHelper> rolodexProvider,
      Provider<? extends RolodexGroupLoader> groupLoaderProvider,
      Provider<? extends TenderInEdit> tenderInEditProvider,
      Provider<? extends Analytics> analyticsProvider,
      Provider<? extends MaybeX2SellerScreenRunner> x2SellerScreenRunnerProvider,
      Provider<? extends Formatter<Money>> moneyFormatterProvider,
      Provider<? extends ThreadEnforcer> threadEnforcerProvider) {
    this.contactLoaderProvider = contactLoaderProvider;
    this.flowProvider = flowProvider;
    this.transactionProvider = transactionProvider;
    this.resProvider = resProvider;
    this.rolodexProvider = rolodexProvider;
    this.groupLoaderProvider = groupLoaderProvider;
    this.tenderInEditProvider = tenderInEditProvider;
    this.analyticsProvider = analyticsProvider;
    this.x2SellerScreenRunnerProvider = x2SellerScreenRunnerProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  /**
   * Calls each provider once per presenter, so an unscoped binding gives every presenter a fresh
   * instance.
   */
  @Override
  public ChooseCardOnFileCustomerScreenV2.Presenter get() {
    return newInstance(contactLoaderProvider.get(), flowProvider.get(), transactionProvider.get(), resProvider.get(), rolodexProvider.get(), groupLoaderProvider.get(), tenderInEditProvider.get(), analyticsProvider.get(), x2SellerScreenRunnerProvider.get(), moneyFormatterProvider.get(), threadEnforcerProvider.get());
  }

  /**
   * Gives the same result as calling the constructor, as a static entry point.
   */
  public static ChooseCardOnFileCustomerScreenV2_Presenter_Factory create(Provider<? extends RolodexContactLoader> contactLoaderProvider,
      Provider<? extends Flow> flowProvider,
      Provider<? extends Transaction> transactionProvider,
      Provider<? extends Res> resProvider,
      Provider<? extends RolodexServiceHelper> rolodexProvider,
      Provider<? extends RolodexGroupLoader> groupLoaderProvider,
      Provider<? extends TenderInEdit> tenderInEditProvider,
      Provider<? extends Analytics> analyticsProvider,
      Provider<? extends MaybeX2SellerScreenRunner> x2SellerScreenRunnerProvider,
      Provider<? extends Formatter<Money>> moneyFormatterProvider,
      Provider<? extends ThreadEnforcer> threadEnforcerProvider) {
    return new ChooseCardOnFileCustomerScreenV2_Presenter_Factory(contactLoaderProvider, flowProvider, transactionProvider, resProvider, rolodexProvider, groupLoaderProvider, tenderInEditProvider, analyticsProvider, x2SellerScreenRunnerProvider, moneyFormatterProvider, threadEnforcerProvider);
  }

  /**
   * Arguments are positional: contactLoader, flow, transaction, res, rolodex, groupLoader,
   * tenderInEdit, analytics, x2SellerScreenRunner, moneyFormatter, threadEnforcer. Any change to
   * the Presenter constructor's parameter list has to be mirrored here and in get().
   */
  public static ChooseCardOnFileCustomerScreenV2.Presenter newInstance(RolodexContactLoader contactLoader,
      Flow flow,
      Transaction transaction,
      Res res,
      RolodexServiceHelper rolodex,
      RolodexGroupLoader groupLoader,
      TenderInEdit tenderInEdit,
      Analytics analytics,
      MaybeX2SellerScreenRunner x2SellerScreenRunner,
      Formatter<Money> moneyFormatter,
      ThreadEnforcer threadEnforcer) {
    // Reaches the package-private Presenter class from inside the same package.
    return new ChooseCardOnFileCustomerScreenV2.Presenter(contactLoader, flow, transaction, res, rolodex, groupLoader, tenderInEdit, analytics, x2SellerScreenRunner, moneyFormatter, threadEnforcer);
  }
}
