/*
 * Supplies RealPrinterStations to the dependency graph. It holds four providers, one per
 * constructor argument. Each get() reads all four in constructor order and hands them to
 * newInstance, so every call builds a new RealPrinterStations from the values current at that
 * moment.
 */
package com.squareup.print;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.ticketprintsettings.OrderTicketAutoNumberingSetting;
import com.squareup.util.Res;
import dagger.internal.Factory;
import java.util.Set;
import javax.inject.Provider;

public final class RealPrinterStations_Factory implements Factory<RealPrinterStations> {
  private final Provider<PrinterStationFactory> printerStationFactoryProvider;
  /**
   * The stored set of station uuids arrives as a Preference rather than a Set. RealPrinterStations
   * therefore gets the preference itself, not a copy of the set taken when get() ran.
   */
  private final Provider<Preference<Set<String>>> stationUuidsSettingProvider;
  private final Provider<Res> resProvider;
  private final Provider<OrderTicketAutoNumberingSetting> orderTicketAutoNumberingSettingProvider;

  public RealPrinterStations_Factory(Provider<PrinterStationFactory> printerStationFactoryProvider, Provider<Preference<Set<String>>> stationUuidsSettingProvider, Provider<Res> resProvider, Provider<OrderTicketAutoNumberingSetting> orderTicketAutoNumberingSettingProvider) {
    this.printerStationFactoryProvider = printerStationFactoryProvider;
    this.stationUuidsSettingProvider = stationUuidsSettingProvider;
    this.resProvider = resProvider;
    this.orderTicketAutoNumberingSettingProvider = orderTicketAutoNumberingSettingProvider;
  }

  @Override
  public RealPrinterStations get() {
    return newInstance(printerStationFactoryProvider.get(), stationUuidsSettingProvider.get(), resProvider.get(), orderTicketAutoNumberingSettingProvider.get());
  }

  public static RealPrinterStations_Factory create(Provider<PrinterStationFactory> printerStationFactoryProvider, Provider<Preference<Set<String>>> stationUuidsSettingProvider, Provider<Res> resProvider, Provider<OrderTicketAutoNumberingSetting> orderTicketAutoNumberingSettingProvider) {
    return new RealPrinterStations_Factory(printerStationFactoryProvider, stationUuidsSettingProvider, resProvider, orderTicketAutoNumberingSettingProvider);
  }

  /**
   * Nothing here caches the result, so two get() calls build two separate RealPrinterStations. Any
   * sharing is up to whoever holds the instance.
   */
  public static RealPrinterStations newInstance(PrinterStationFactory printerStationFactory, Preference<Set<String>> stationUuidsSetting, Res res, OrderTicketAutoNumberingSetting orderTicketAutoNumberingSetting) {
    return new RealPrinterStations(printerStationFactory, stationUuidsSetting, res, orderTicketAutoNumberingSetting);
  }
}
