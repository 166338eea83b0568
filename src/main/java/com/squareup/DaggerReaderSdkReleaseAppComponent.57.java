package com.squareup;
import com.squareup.api.ServicesReleaseModule;
import com.squareup.api.multipassauth.MultipassServiceModule;
import com.squareup.cardreader.GlobalCardReaderModule;
import com.squareup.cardreader.GlobalHeadsetModule;
import com.squareup.cardreader.ble.GlobalBleModule;
import com.squareup.checkoutflow.receipt.CustomersMarketingServiceCommonModule;
import com.squareup.debitcard.LinkDebitCardServiceMainModule;
import com.squareup.depositschedule.DepositScheduleServiceMainModule;
import com.squareup.http.HttpReleaseModule;
import com.squareup.instantdeposit.InstantDepositsServiceModule;
import com.squareup.merchantprofile.MerchantProfileServiceModule;
import com.squareup.safetynet.SafetyNetServiceModule;
import com.squareup.server.loyalty.LoyaltyServiceCommonModule;
import com.squareup.server.precog.PrecogServiceCommonModule;
import com.squareup.server.sdk.ReaderSdkAuthorizationServiceCommonModule;
import com.squareup.server.terminal.CommonTerminalServiceModule;
import com.squareup.settings.DeviceSettingsModule;
import com.squareup.time.TimeCommonModule;
import dagger.internal.Preconditions;

/**
 * Keeps only the modules whose instances are needed after construction. The Builder supplies them
 * through the constructor.
 */
public final class DaggerReaderSdkReleaseAppComponent implements ReaderSdkReleaseAppComponent {
  private final AppBootstrapModule appBootstrapModule;

  private final GlobalBleModule.Prod prod;

  private final GlobalCardReaderModule globalCardReaderModule;

  private final GlobalHeadsetModule globalHeadsetModule;

  /**
   * Fields stay null until set, and build() treats null as "use the default".
   */
  public static final class Builder {
    private GlobalBleModule globalBleModule;

    private GlobalCardReaderModule globalCardReaderModule;

    private GlobalHeadsetModule globalHeadsetModule;

    private GlobalBleModule.Prod prod;

    private GlobalCardReaderModule.ProdWithoutCardReaderFactory prodWithoutCardReaderFactory;

    private AppBootstrapModule appBootstrapModule;

    private DeviceSettingsModule deviceSettingsModule;

    /**
     * Every deprecated setter follows the same rule: a null argument throws NullPointerException
     * through Dagger's checkNotNull. Otherwise the same builder is returned for chaining.
     */
    @Deprecated
    public Builder depositScheduleServiceMainModule(
        DepositScheduleServiceMainModule depositScheduleServiceMainModule) {
      Preconditions.checkNotNull(depositScheduleServiceMainModule);
      return this;
    }

    @Deprecated
    public Builder httpReleaseModule(HttpReleaseModule httpReleaseModule) {
      Preconditions.checkNotNull(httpReleaseModule);
      return this;
    }

    @Deprecated
    public Builder instantDepositsServiceModule(
        InstantDepositsServiceModule instantDepositsServiceModule) {
      Preconditions.checkNotNull(instantDepositsServiceModule);
      return this;
    }

    @Deprecated
    public Builder linkDebitCardServiceMainModule(
        LinkDebitCardServiceMainModule linkDebitCardServiceMainModule) {
      Preconditions.checkNotNull(linkDebitCardServiceMainModule);
      return this;
    }

    @Deprecated
    public Builder loyaltyServiceCommonModule(
        LoyaltyServiceCommonModule loyaltyServiceCommonModule) {
      Preconditions.checkNotNull(loyaltyServiceCommonModule);
      return this;
    }

    @Deprecated
    public Builder merchantProfileServiceModule(
        MerchantProfileServiceModule merchantProfileServiceModule) {
      Preconditions.checkNotNull(merchantProfileServiceModule);
      return this;
    }

    @Deprecated
    public Builder multipassServiceModule(MultipassServiceModule multipassServiceModule) {
      Preconditions.checkNotNull(multipassServiceModule);
      return this;
    }

    @Deprecated
    public Builder servicesReleaseModule(ServicesReleaseModule servicesReleaseModule) {
      Preconditions.checkNotNull(servicesReleaseModule);
      return this;
    }

    @Deprecated
    public Builder commonTerminalServiceModule(
        CommonTerminalServiceModule commonTerminalServiceModule) {
      Preconditions.checkNotNull(commonTerminalServiceModule);
      return this;
    }

    @Deprecated
    public Builder thumborProdModule(ThumborProdModule thumborProdModule) {
      Preconditions.checkNotNull(thumborProdModule);
      return this;
    }

    @Deprecated
    public Builder precogServiceCommonModule(
        PrecogServiceCommonModule precogServiceCommonModule) {
      Preconditions.checkNotNull(precogServiceCommonModule);
      return this;
    }

    @Deprecated
    public Builder productionServerModule(ProductionServerModule productionServerModule) {
      Preconditions.checkNotNull(productionServerModule);
      return this;
    }

    @Deprecated
    public Builder safetyNetServiceModule(SafetyNetServiceModule safetyNetServiceModule) {
      Preconditions.checkNotNull(safetyNetServiceModule);
      return this;
    }

    @Deprecated
    public Builder customersMarketingServiceCommonModule(
        CustomersMarketingServiceCommonModule customersMarketingServiceCommonModule) {
      Preconditions.checkNotNull(customersMarketingServiceCommonModule);
      return this;
    }

    @Deprecated
    public Builder readerSdkAuthorizationServiceCommonModule(
        ReaderSdkAuthorizationServiceCommonModule readerSdkAuthorizationServiceCommonModule) {
      Preconditions.checkNotNull(readerSdkAuthorizationServiceCommonModule);
      return this;
    }

    @Deprecated
    public Builder timeCommonModule(TimeCommonModule timeCommonModule) {
      Preconditions.checkNotNull(timeCommonModule);
      return this;
    }

    /**
     * Each optional module still null gets a fresh default instance, so a builder used with no
     * setters differs from this one only in the required bootstrap module. Setting a module here
     * is what replaces its default.
     */
    public ReaderSdkReleaseAppComponent build() {
      if (globalBleModule == null) {
        this.globalBleModule = new GlobalBleModule();
      }
      if (globalCardReaderModule == null) {
        this.globalCardReaderModule = new GlobalCardReaderModule();
      }
      if (globalHeadsetModule == null) {
        this.globalHeadsetModule = new GlobalHeadsetModule();
      }
      // GlobalBleModule.Prod is a separate type from GlobalBleModule, so each gets its own default
      // instance. Filling in one does not satisfy the other.
      if (prod == null) {
        this.prod = new GlobalBleModule.Prod();
      }
      if (prodWithoutCardReaderFactory == null) {
        this.prodWithoutCardReaderFactory = new GlobalCardReaderModule.ProdWithoutCardReaderFactory();
      }
      // AppBootstrapModule is the only module with no default, so it must be set before build().
      // Dagger's checkBuilderRequirement throws IllegalStateException if it is null. Any defaults
      // filled in above stay on the builder after that failure, so a later call reuses them.
      Preconditions.checkBuilderRequirement(appBootstrapModule, AppBootstrapModule.class);
      if (deviceSettingsModule == null) {
        this.deviceSettingsModule = new DeviceSettingsModule();
      }
      // Arguments are passed by position, so this order must match the constructor's parameter
      // order whenever a module is added or removed.
      return new DaggerReaderSdkReleaseAppComponent(globalBleModule, globalCardReaderModule, globalHeadsetModule, prod, prodWithoutCardReaderFactory, appBootstrapModule, deviceSettingsModule);
    }
  }
}
