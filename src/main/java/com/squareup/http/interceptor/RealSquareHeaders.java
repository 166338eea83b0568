/*
 * Builds the device and client headers sent with Square service requests. createMutableHeaderList
 * assembles a fresh Header list on each call from injected providers, and it caches the MAC hashes
 * the first time a MAC address is available. RegisterHttpInterceptor reads the package-visible
 * fields and helpers (SIM, network operator, device name, cell location) to add more headers.
 * Providers are read on every call, so values such as locale, user agent or location reflect the
 * moment the list is built.
 */
package com.squareup.http.interceptor;

import android.app.Application;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.deviceid.DeviceIdProvider;
import com.squareup.drmid.DrmId;
import com.squareup.http.SquareHeaders;
import com.squareup.location.LocationProvider;
import com.squareup.protos.common.Header;
import com.squareup.systempermissions.SystemPermission;
import com.squareup.util.Clock;
import com.squareup.util.Locales;
import com.squareup.util.Strings;
import com.squareup.util.Times;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

/** Creates headers used by Square services. */
public class RealSquareHeaders implements SquareHeaders {
  /**
   * ProfilingInterceptor also reads this header name to pull the trace ID back off outgoing
   * requests.
   */
  static final String SPELEO_HEADER_NAME = "X-Speleo-Trace-Id";
  /**
   * Replacement text that the sanitizers substitute for characters they cannot keep.
   */
  private static final String UNPRINTABLE_REPLACEMENT = "?";

  private final Application application;
  private final Provider<String> androidIdProvider;
  private final Provider<String> androidSerialProvider;
  private final Provider<String> installationIdProvider;
  private final MacAddressProvider macAddressProvider;
  private final Provider<String> persistentDeviceName;
  private final Provider<String> userAgent;
  private final Provider<LocationProvider> locationProviderProvider;
  final TelephonyManager telephonyManager;
  private final Telephony telephony;
  final Provider<ConnectivityManager> connectivityProvider;
  private final Provider<Locale> localeProvider;
  final DeviceIdProvider deviceId;
  private final Clock clock;
  private final Preference<String> onboardRedirectSettings;
  private final Preference<String> adIdCache;
  private final SpeleoIdGenerator speleoIdGenerator;
  private final DrmId drmId;

  /**
   * Lazy caches: each stays null until it is first computed and is then reused for the life of
   * this instance.
   */
  private String md5Mac;
  private String sha1Mac;
  private String sim;

  @Inject protected RealSquareHeaders(Application application,
      Provider<String> androidIdProvider, Provider<String> androidSerialNumber,
      Provider<String> installationIdProvider, MacAddressProvider macAddressProvider,
      Provider<String> persistentDeviceName, Provider<String> userAgent, Provider<LocationProvider> geoProvider,
      TelephonyManager telephonyManager, Telephony telephony,
      Provider<ConnectivityManager> connectivityProvider, Provider<Locale> localeProvider,
      DeviceIdProvider deviceId, Clock clock, Preference<String> onboardRedirectSettings,
      Preference<String> adIdCache, SpeleoIdGenerator speleoIdGenerator, DrmId drmId) {
    this.application = application;
    this.androidIdProvider = androidIdProvider;
    this.androidSerialProvider = androidSerialNumber;
    this.installationIdProvider = installationIdProvider;
    this.macAddressProvider = macAddressProvider;
    this.persistentDeviceName = persistentDeviceName;
    this.userAgent = userAgent;
    this.locationProviderProvider = geoProvider;
    this.telephonyManager = telephonyManager;
    this.telephony = telephony;
    this.connectivityProvider = connectivityProvider;
    this.localeProvider = localeProvider;
    this.deviceId = deviceId;
    this.clock = clock;
    this.onboardRedirectSettings = onboardRedirectSettings;
    this.adIdCache = adIdCache;
    this.speleoIdGenerator = speleoIdGenerator;
    this.drmId = drmId;
  }

  /**
   * A custom string, intended for geolocation purposes. Semi-colon delimited.
   */
  static String getHeaderString(Location location) {
    // No fix gives no Geo-Position header, because addIfNotNull skips null.
    if (location == null) {
      return null;
    }
    // The int casts truncate fractional parts. For example, latitude 37.5, longitude -122.25,
    // altitude 10.0, accuracy 12.7, bearing 90.4, speed 3.9 and time 1000 give "37.5;-122.25;10.0
    // epu=12 hdn=90 spd=3 utc=1000".
    return location.getLatitude() + ";" + location.getLongitude() + ";" + location.getAltitude()
        + " epu=" + (int) location.getAccuracy() + // horizontal accuracy
        " hdn=" + (int) location.getBearing() + // heading
        " spd=" + (int) location.getSpeed() + // speed
        " utc=" + location.getTime(); // time
  }

  /** Returns a new mutable list of headers for the current request. */
  @Override public List<Header> createMutableHeaderList() {
    // The installation ID is URI-encoded once here and reused for two header names.
    String installationIdentifier = Uri.encode(installationIdProvider.get());
    // Uri.encode passes null through, so a missing installation ID fails hard here instead of
    // silently dropping both installation headers.
    if (installationIdentifier == null) {
      throw new AssertionError("null installationId");
    }
    // This must run before the MAC headers below, since it fills the md5Mac and sha1Mac fields
    // they read.
    checkMacAddress();

    // A new list is built on each call, so callers may add to or change it without affecting later
    // requests.
    List<Header> headers = new ArrayList<>();

    String drmId = this.drmId.getDrmId();
    addIfNotNull(headers, "X-DRM-ID", drmId);
    addIfNotNull(headers, "User-Agent", userAgent.get());
    addIfNotNull(headers, "Accept-Language", Locales.getAcceptLanguage(localeProvider.get()));
    addIfNotNull(headers, "Time-Zone", Times.asTimeZoneString(clock));
    addIfNotNull(headers, "X-Android-ID", androidIdProvider.get());
    addIfNotNull(headers, "X-Device-Installation-ID", installationIdentifier);
    addIfNotNull(headers, "X-Device-Vendor-ID", installationIdentifier);
    addIfNotNull(headers, "X-Device-Hash-MAC", md5Mac);
    addIfNotNull(headers, "X-Device-Hash-SHA1-MAC", sha1Mac);
    addIfNotNull(headers, "X-Android-Serial", androidSerialProvider.get());
    addIfNotNull(headers, "Geo-Position", getHeaderString(getLocation()));
    addIfNotNull(headers, "X-Anonymized-User-Token", onboardRedirectSettings.get());
    addIfNotNull(headers, "X-Device-Advertising-ID", adIdCache.get());
    // Each call draws a new trace ID, so every header list carries a different one.
    addIfNotNull(headers, SPELEO_HEADER_NAME, speleoIdGenerator.next());

    return headers;
  }

  /**
   * Passes the carrier name from Telephony through the ASCII-letter sanitizer with the
   * question-mark replacement; Telephony yields null for CDMA phones or an empty name.
   */
  String sanitizeNetworkOperator() {
    return Strings.sanitizeTextToAsciiLetters(telephony.getNetworkOperator(),
        UNPRINTABLE_REPLACEMENT);
  }

  /**
   * Control characters are stripped first, then the rest goes through the same ASCII-letter
   * sanitizer as the network operator.
   */
  String sanitizeDeviceName() {
    return Strings.sanitizeTextToAsciiLetters(
        Strings.removeAsciiControlCharacters(persistentDeviceName.get()),
        UNPRINTABLE_REPLACEMENT);
  }

  String getEncodedSim() {
    // Computed once: SIM country, operator and name are each URI-encoded and joined with "; ", and
    // the name keeps its spaces unencoded.
    if (sim != null) return sim;

    sim = Uri.encode(telephonyManager.getSimCountryIso()) + "; "
        + Uri.encode(telephonyManager.getSimOperator()) + "; "
        + Uri.encode(telephonyManager.getSimOperatorName(), " ");
    return sim;
  }

  private void checkMacAddress() {
    // md5Mac doubles as the done flag. If the MAC address is null, both hashes stay null and the
    // lookup is retried on the next header list.
    if (md5Mac != null) return;

    String macAddress = macAddressProvider.getMacAddress();
    if (macAddress != null) {
      md5Mac = Strings.createMD5Hash(macAddress);
      sha1Mac = Strings.createSHA1Hash(macAddress);
    }
  }

  private static void addIfNotNull(List<Header> headers, String name, String value) {
    if (value != null) {
      headers.add(new Header.Builder().name(name).value(value).build());
    }
  }

  /**
   * Returns a comma-delimited string describing the cell location (base station), or {@code
   * null} if permission to access the location is denied.
   */
  public String getCellLocation() {
    // The permission is checked first so the cell query only runs when location permission is
    // held.
    if (!SystemPermission.LOCATION.hasPermission(application)) {
      return null;
    }

    CellLocation cellLocation = telephonyManager.getCellLocation();
    if (cellLocation instanceof GsmCellLocation) {
      GsmCellLocation location = (GsmCellLocation) cellLocation;
      return "GSM; lac=" + location.getLac() + ", cid=" + location.getCid();
    }
    if (cellLocation instanceof CdmaCellLocation) {
      CdmaCellLocation location = (CdmaCellLocation) cellLocation;
      return "CDMA; "
          + location.getBaseStationId() + ", "
          + location.getBaseStationLatitude() + ", "
          + location.getBaseStationLongitude() + ", "
          + location.getSystemId() + ", "
          + location.getNetworkId();
    }
    // Reached for a null cell location or any other location type, which leaves out the
    // X-Cell-Location header.
    return null;
  }

  private Location getLocation() {
    // The LocationProvider is fetched from its Provider on each call rather than held.
    LocationProvider locationProvider = locationProviderProvider.get();
    return locationProvider.getLocation();
  }
}
