/*
 * Wires the cash drawer shift feature into Dagger for the logged-in scope. provideCashDrawerShifts
 * builds RealCashDrawerShiftManager from sixteen dependencies. A binding then exposes that same
 * instance under the narrower payments interface, so both lookups share one object per logged-in
 * scope. The shift store it receives is a SqliteCashDrawerShiftStore built from the application
 * and user directory. A jailkeeper service is also added to the shared set of JailKeeperService
 * instances.
 */
package com.squareup.cashmanagement;

import android.app.Application;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.BundleKey;
import com.squareup.analytics.Analytics;
import com.squareup.dagger.LoggedInScope;
import com.squareup.dagger.SingleIn;
import com.squareup.jailkeeper.services.JailKeeperService;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.protos.client.cashdrawers.CashDrawerShift;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.server.cashmanagement.CashManagementService;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.thread.FileThread;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoSet;

import java.io.File;
import java.util.concurrent.Executor;

/**
 * Configures RealCashDrawerShiftManager.
 */
@dagger.Module
public abstract class CashDrawerShiftsModule {
  /**
   * IntoSet adds this service to a multibound set of JailKeeperService rather than binding the
   * type alone, so other modules can contribute to the same set.
   */
  @Binds @IntoSet abstract JailKeeperService bindCashManagementJailkeeperService(CashManagementJailkeeperService service);

  /**
   * Aliases the payments interface to the CashDrawerShiftManager binding, so callers asking for
   * either type get the same scoped manager.
   */
  @Binds abstract CashDrawerShiftManagerForPayments bindsCashDrawerShiftManagerForPayments(
      CashDrawerShiftManager cashDrawerShiftManager);

  @Provides @SingleIn(LoggedInScope.class) static CashDrawerShiftManager provideCashDrawerShifts(
      RealTaskQueuer realTaskQueuer,
      @FileThread Executor executor,
      MainThread mainThread,
      CashDrawerShiftStore cashDrawerShiftStore,
      Preference<Boolean> hasCashDrawerDataPreference,
      CashManagementService cashManagementService,
      String accountAuthority,
      CurrencyCode currencyCode,
      BundleKey<CashDrawerShift> bundleKey,
      EmployeeManagement employeeManagement,
      CashManagementSettings cashManagementSettings,
      Analytics analytics,
      CashDrawerShiftReportPrintingDispatcher cashDrawerShiftReportPrintingDispatcher,
      @Main ThreadEnforcer mainThreadEnforcer,
      Preference<String> deviceNamePreference,
      AccountStatusSettings accountStatusSettings) {
    return new RealCashDrawerShiftManager(
        realTaskQueuer,
        executor,
        mainThread,
        cashDrawerShiftStore,
        hasCashDrawerDataPreference,
        cashManagementService,
        accountAuthority,
        currencyCode,
        bundleKey,
        employeeManagement,
        cashManagementSettings,
        analytics,
        cashDrawerShiftReportPrintingDispatcher,
        mainThreadEnforcer,
        deviceNamePreference,
        accountStatusSettings
    );
  }

  /**
   * Scoped like the manager, so every consumer within one logged-in scope shares a single store
   * built from the application and userDir.
   */
  @Provides @SingleIn(LoggedInScope.class) static CashDrawerShiftStore provideCashDrawerShiftStore(
      Application application,
      File userDir) {
    return new SqliteCashDrawerShiftStore(application, userDir);
  }
}
