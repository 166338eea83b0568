/*
 * Builds LibraryListAdapter.Factory objects for injection from eight providers held by the factory
 * instance. get() reads a current value from each provider on every call and passes them to
 * newInstance, which calls the LibraryListAdapter.Factory constructor in the same order; create()
 * is a static way to wrap the providers.
 */
package com.squareup.librarylist;

import com.squareup.protos.common.CurrencyCode;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.text.durationformatter.DurationFormatter;
import com.squareup.ui.photo.ItemPhoto;
import com.squareup.ui.settings.tiles.TileAppearanceSettings;
import com.squareup.util.Percentage;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LibraryListAdapter_Factory_Factory implements Factory<LibraryListAdapter.Factory> {
  /**
   * One provider per constructor argument; they are stored unread and queried only inside get(),
   * so their values are taken when get() runs rather than when this factory is constructed.
   */
  private final Provider<ItemPhoto.Factory> itemPhotosProvider;

  private final Provider<PerUnitFormatter> priceFormatterProvider;

  private final Provider<Formatter<Percentage>> percentageFormatterProvider;

  private final Provider<DurationFormatter> durationFormatterProvider;

  private final Provider<CurrencyCode> currencyCodeProvider;

  private final Provider<TileAppearanceSettings> tileAppearanceSettingsProvider;

  private final Provider<Res> resProvider;

  private final Provider<Features> featuresProvider;

  public LibraryListAdapter_Factory_Factory(Provider<ItemPhoto.Factory> itemPhotosProvider,
      Provider<PerUnitFormatter> priceFormatterProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<DurationFormatter> durationFormatterProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<TileAppearanceSettings> tileAppearanceSettingsProvider,
      Provider<Res> resProvider,
      Provider<Features> featuresProvider) {
    this.itemPhotosProvider = itemPhotosProvider;
    this.priceFormatterProvider = priceFormatterProvider;
    this.percentageFormatterProvider = percentageFormatterProvider;
    this.durationFormatterProvider = durationFormatterProvider;
    this.currencyCodeProvider = currencyCodeProvider;
    this.tileAppearanceSettingsProvider = tileAppearanceSettingsProvider;
    this.resProvider = resProvider;
    this.featuresProvider = featuresProvider;
  }

  /**
   * Each call asks all eight providers again, so a provider that returns new objects yields a
   * factory with fresh dependencies each time.
   */
  @Override
  public LibraryListAdapter.Factory get() {
    return newInstance(itemPhotosProvider.get(), priceFormatterProvider.get(), percentageFormatterProvider.get(), durationFormatterProvider.get(), currencyCodeProvider.get(), tileAppearanceSettingsProvider.get(), resProvider.get(), featuresProvider.get());
  }

  /**
   * Same as the constructor; it only passes the providers through, so all eight must be given in
   * the order itemPhotos, priceFormatter, percentageFormatter, durationFormatter, currencyCode,
   * tileAppearanceSettings, res, features.
   */
  public static LibraryListAdapter_Factory_Factory create(
      Provider<ItemPhoto.Factory> itemPhotosProvider,
      Provider<PerUnitFormatter> priceFormatterProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<DurationFormatter> durationFormatterProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<TileAppearanceSettings> tileAppearanceSettingsProvider, Provider<Res> resProvider,
      Provider<Features> featuresProvider) {
    return new LibraryListAdapter_Factory_Factory(itemPhotosProvider, priceFormatterProvider, percentageFormatterProvider, durationFormatterProvider, currencyCodeProvider, tileAppearanceSettingsProvider, resProvider, featuresProvider);
  }

  /**
   * Lets callers that already hold the eight values build the adapter factory without providers;
   * arguments go to the constructor in the order received.
   */
  public static LibraryListAdapter.Factory newInstance(ItemPhoto.Factory itemPhotos,
      PerUnitFormatter priceFormatter, Formatter<Percentage> percentageFormatter,
      DurationFormatter durationFormatter, CurrencyCode currencyCode,
      TileAppearanceSettings tileAppearanceSettings, Res res, Features features) {
    return new LibraryListAdapter.Factory(itemPhotos, priceFormatter, percentageFormatter, durationFormatter, currencyCode, tileAppearanceSettings, res, features);
  }
}
