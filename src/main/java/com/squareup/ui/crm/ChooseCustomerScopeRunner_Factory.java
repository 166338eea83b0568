/*
 * Builds ChooseCustomerScopeRunner objects for Dagger from twelve stored providers. get() resolves
 * every provider in declared order and passes the values to newInstance, which calls the runner
 * constructor with the same twelve arguments. Two providers share the type RolodexContactLoader
 * and carry no qualifier in this class. Which loader fills each slot therefore depends entirely on
 * the argument positions used by whoever calls create or the constructor.
 */
package com.squareup.ui.crm;

import com.squareup.crm.RolodexContactLoader;
import com.squareup.crm.util.DirectoryPermissionChecker;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.crm.edit.UpdateCustomerFlow;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Res;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

import shadow.flow.Flow;

public final class ChooseCustomerScopeRunner_Factory implements Factory<ChooseCustomerScopeRunner> {
  private final Provider<Flow> flowProvider;
  private final Provider<Res> resProvider;
  private final Provider<Locale> localeProvider;
  private final Provider<PhoneNumberHelper> phoneNumberHelperProvider;
  private final Provider<ChooseCustomerFlow> chooseCustomerFlowProvider;
  private final Provider<UpdateCustomerFlow> updateCustomerFlowProvider;
  private final Provider<ThreadEnforcer> mainThreadEnforcerProvider;
  private final Provider<DirectoryPermissionChecker> permissionCheckerProvider;
  private final Provider<MaybeX2SellerScreenRunner> x2SellerScreenRunnerProvider;
  /**
   * This slot and the next hold providers of the same type, so swapping them in a call to create
   * or the constructor still compiles but gives the runner the other loader.
   * ChooseCustomerScope.Module offers two differently qualified RolodexContactLoader bindings that
   * could fill them.
   */
  private final Provider<RolodexContactLoader> rolodexContactLoaderProvider;
  private final Provider<RolodexContactLoader> recentRolodexContactLoaderProvider;
  /**
   * The provider yields a MerchantCountryCodeProvider object, not a country code. The runner gets
   * that object and resolves any code itself.
   */
  private final Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider;

  public ChooseCustomerScopeRunner_Factory(Provider<Flow> flowProvider, Provider<Res> resProvider, Provider<Locale> localeProvider, Provider<PhoneNumberHelper> phoneNumberHelperProvider, Provider<ChooseCustomerFlow> chooseCustomerFlowProvider, Provider<UpdateCustomerFlow> updateCustomerFlowProvider, Provider<ThreadEnforcer> mainThreadEnforcerProvider, Provider<DirectoryPermissionChecker> permissionCheckerProvider, Provider<MaybeX2SellerScreenRunner> x2SellerScreenRunnerProvider, Provider<RolodexContactLoader> rolodexContactLoaderProvider, Provider<RolodexContactLoader> recentRolodexContactLoaderProvider, Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider) {
    this.flowProvider = flowProvider;
    this.resProvider = resProvider;
    this.localeProvider = localeProvider;
    this.phoneNumberHelperProvider = phoneNumberHelperProvider;
    this.chooseCustomerFlowProvider = chooseCustomerFlowProvider;
    this.updateCustomerFlowProvider = updateCustomerFlowProvider;
    this.mainThreadEnforcerProvider = mainThreadEnforcerProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.x2SellerScreenRunnerProvider = x2SellerScreenRunnerProvider;
    this.rolodexContactLoaderProvider = rolodexContactLoaderProvider;
    this.recentRolodexContactLoaderProvider = recentRolodexContactLoaderProvider;
    this.merchantCountryCodeProvider = merchantCountryCodeProvider;
  }

  /**
   * Each call builds a new ChooseCustomerScopeRunner. The twelve providers are queried left to
   * right at this moment, so any provider work happens in field order on the calling thread.
   */
  @Override
  public ChooseCustomerScopeRunner get() {
    return newInstance(flowProvider.get(), resProvider.get(), localeProvider.get(), phoneNumberHelperProvider.get(), chooseCustomerFlowProvider.get(), updateCustomerFlowProvider.get(), mainThreadEnforcerProvider.get(), permissionCheckerProvider.get(), x2SellerScreenRunnerProvider.get(), rolodexContactLoaderProvider.get(), recentRolodexContactLoaderProvider.get(), merchantCountryCodeProvider.get());
  }

  /**
   * This takes the providers in constructor order and only wraps them. Nothing is resolved until
   * get() runs.
   */
  public static ChooseCustomerScopeRunner_Factory create(Provider<Flow> flowProvider, Provider<Res> resProvider, Provider<Locale> localeProvider, Provider<PhoneNumberHelper> phoneNumberHelperProvider, Provider<ChooseCustomerFlow> chooseCustomerFlowProvider, Provider<UpdateCustomerFlow> updateCustomerFlowProvider, Provider<ThreadEnforcer> mainThreadEnforcerProvider, Provider<DirectoryPermissionChecker> permissionCheckerProvider, Provider<MaybeX2SellerScreenRunner> x2SellerScreenRunnerProvider, Provider<RolodexContactLoader> rolodexContactLoaderProvider, Provider<RolodexContactLoader> recentRolodexContactLoaderProvider, Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider) {
    return new ChooseCustomerScopeRunner_Factory(flowProvider, resProvider, localeProvider, phoneNumberHelperProvider, chooseCustomerFlowProvider, updateCustomerFlowProvider, mainThreadEnforcerProvider, permissionCheckerProvider, x2SellerScreenRunnerProvider, rolodexContactLoaderProvider, recentRolodexContactLoaderProvider, merchantCountryCodeProvider);
  }

  /**
   * The parameters map one to one onto the ChooseCustomerScopeRunner constructor. The two
   * RolodexContactLoader arguments are told apart only by position: rolodexContactLoader comes
   * first and recentRolodexContactLoader second.
   */
  public static ChooseCustomerScopeRunner newInstance(Flow flow, Res res, Locale locale, PhoneNumberHelper phoneNumberHelper, ChooseCustomerFlow chooseCustomerFlow, UpdateCustomerFlow updateCustomerFlow, ThreadEnforcer mainThreadEnforcer, DirectoryPermissionChecker permissionChecker, MaybeX2SellerScreenRunner x2SellerScreenRunner, RolodexContactLoader rolodexContactLoader, RolodexContactLoader recentRolodexContactLoader, MerchantCountryCodeProvider merchantCountryCodeProvider) {
    return new ChooseCustomerScopeRunner(flow, res, locale, phoneNumberHelper, chooseCustomerFlow, updateCustomerFlow, mainThreadEnforcer, permissionChecker, x2SellerScreenRunner, rolodexContactLoader, recentRolodexContactLoader, merchantCountryCodeProvider);
  }
}
