/*
 * Dagger module that supplies the Cogs catalog instance and adds CogsPurger to the logged-in
 * scope's set of Scoped objects. realCogs reads account settings, feature flags and container
 * configuration to pick the sync features and Connect V2 object types. It then builds the sync
 * endpoints, analytics proxy and logger, and three synthetic table readers. All of these go into a
 * CogsBuilder, whose build() produces the result. CogsMigrationFlagsModule is included for the
 * CogsMigrationFlags parameter.
 */
package com.squareup.cogs;

import android.app.Application;

import com.squareup.FileThreadEnforcer;
import com.squareup.analytics.Analytics;
import com.squareup.badbus.BadEventSink;
import com.squareup.dagger.ForScope;
import com.squareup.dagger.LoggedInScope;
import com.squareup.persistent.PersistentFactory;
import com.squareup.rootcontainer.RootContainerConfiguration;
import com.squareup.server.catalog.CatalogConnectV2Service;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.shared.catalog.CatalogEndpoint;
import com.squareup.shared.catalog.CatalogFeatureFlags;
import com.squareup.shared.catalog.CogsMigrationFlags;
import com.squareup.shared.catalog.connectv2.sync.CatalogConnectV2Endpoint;
import com.squareup.shared.catalog.logging.CatalogAnalytics;
import com.squareup.shared.catalog.logging.CatalogLogger;
import com.squareup.shared.catalog.synthetictables.ItemVariationLookupTable;
import com.squareup.shared.catalog.synthetictables.ItemVariationLookupTableReader;
import com.squareup.shared.catalog.synthetictables.LibraryTable;
import com.squareup.shared.catalog.synthetictables.LibraryTableReader;
import com.squareup.shared.catalog.synthetictables.PricingRuleLookupTable;
import com.squareup.shared.catalog.synthetictables.PricingRuleLookupTableReader;
import com.squareup.thread.FileThread;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;
import com.squareup.util.Clock;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoSet;

import io.reactivex.Scheduler;

import java.io.File;
import java.util.concurrent.Executor;

import shadow.mortar.Scoped;

@dagger.Module(includes = CogsMigrationFlagsModule.class)
public abstract class CogsModule {
  /**
   * Every call builds a complete new catalog stack, because no scope annotation sits on this
   * method. CogsBuilder.build() requires the main thread, so this method must also be called
   * there.
   */
  @Provides
  public static Cogs realCogs(
      CogsService cogsService,
      CatalogConnectV2Service connectV2Service,
      AccountStatusSettings accountStatusSettings,
      @Main Scheduler scheduler,
      MainThread mainThread,
      PersistentFactory persistent,
      FileThreadEnforcer fileThreadEnforcer,
      File userDir,
      @FileThread Executor fileThreadExecutor,
      Analytics analytics,
      Clock clock,
      Application context,
      BadEventSink eventSink,
      Features features,
      RootContainerConfiguration containerConfig,
      @Main ThreadEnforcer mainThreadEnforcer,
      CogsMigrationFlags cogsMigrationFlags) {
    // The token of the merchant's location settings is passed to ItemsSyncEndpoint as the location
    // id.
    String locationId = accountStatusSettings.getMerchantLocationSettings().getToken();
    boolean shouldLimitItemVariations = accountStatusSettings.shouldLimitVariations();
    boolean quickAmountsEnabled = features.isEnabled(Features.Feature.QUICK_AMOUNTS);
    boolean subscriptionsEnabled = features.isEnabled(Features.Feature.BUYER_SUBSCRIPTIONS);
    // Whether app refresh is enabled in the container config decides whether the checkout V2
    // features are added.
    boolean singleScopeUiModeDesign = containerConfig.isAppRefreshEnabled();
    boolean serviceChargeEnabled = features.isEnabled(Features.Feature.ENABLE_SERVICE_CHARGES);
    boolean shouldSyncConnectCategory = accountStatusSettings.shouldSyncConnectCategory();

    // Fractional quantity is always requested. The other three features follow the flags read
    // above.
    SupportedFeaturesProvider supportedFeaturesProvider =
        new SupportedFeaturesProvider.Builder()
            .addFractionalQuantityFeature(true)
            .addLimitVariationFeature(shouldLimitItemVariations)
            .addCheckoutV2Features(singleScopeUiModeDesign)
            .addServiceChargesFeatures(serviceChargeEnabled)
            .build();

    // Measurement units and resource options are always included. Subscription plans, quick amount
    // options and categories depend on the flags above. The resulting objectTypesToSync list goes
    // to CogsBuilder.
    SupportedConnectV2ObjectTypesProvider supportedObjectTypesProvider =
        new SupportedConnectV2ObjectTypesProvider.Builder()
            .addMeasurementUnit(true)
            .addSubscriptionPlans(subscriptionsEnabled)
            .addQuickAmountsOptions(quickAmountsEnabled)
            .addResourceOptions(true)
            .addCategories(shouldSyncConnectCategory)
            .build();

    // Combines the migration flags with the account's alternate item sort setting.
    CatalogFeatureFlags catalogFeatureFlags = new CatalogFeatureFlags(cogsMigrationFlags, accountStatusSettings.shouldUseAlternateSortForItems());

    CatalogEndpoint endpoint = new ItemsSyncEndpoint(cogsService, supportedFeaturesProvider,
        locationId, true);

    CatalogConnectV2Endpoint connectV2Endpoint =
        new CatalogConnectV2EndpointImpl(connectV2Service);

    // Adapts the app's Analytics to the catalog library's CatalogAnalytics interface.
    CatalogAnalytics analyticsProxy = new RealCatalogAnalytics(analytics);

    // Installs the logger through a static call, so every call to this method replaces the
    // process-wide logger.
    CatalogLogger.Logger.installLogger(new RealCatalogLogger());

    // The library table and the item variation table are each shared by two readers. Both readers
    // must receive the same instances, not separate copies.
    LibraryTable libraryTable = new LibraryTable();
    ItemVariationLookupTable itemVariationLookupTable = new ItemVariationLookupTable();
    ItemVariationLookupTableReader itemVariationLookupTableReader =
        new ItemVariationLookupTableReader(itemVariationLookupTable, libraryTable);
    LibraryTableReader libraryTableReader =
        new LibraryTableReader(itemVariationLookupTable, libraryTable, null);

    PricingRuleLookupTable pricingRuleLookupTable = new PricingRuleLookupTable();
    PricingRuleLookupTableReader pricingRuleLookupTableReader =
        new PricingRuleLookupTableReader(pricingRuleLookupTable);

    // Readers are registered in this order: item variation, library, pricing rule. build() keeps
    // that order in the list it hands to the store factory and RealCogs.
    return new CogsBuilder(endpoint, connectV2Endpoint, scheduler, mainThread, persistent,
        fileThreadEnforcer, userDir, fileThreadExecutor, analyticsProxy, clock, context,
        eventSink, supportedObjectTypesProvider.objectTypesToSync, catalogFeatureFlags,
        mainThreadEnforcer)
        .registerSyntheticTableReader(itemVariationLookupTableReader)
        .registerSyntheticTableReader(libraryTableReader)
        .registerSyntheticTableReader(pricingRuleLookupTableReader)
        .build();
  }

  /**
   * Adds CogsPurger to the Scoped set bound for LoggedInScope, without any provides method.
   */
  @Binds
  @IntoSet
  @ForScope(LoggedInScope.class)
  public abstract Scoped bindCogsPurgerAsScoped(CogsPurger impl);
}
