/*
 * Holds the app and device state sent with an ES2 event as ten catalog objects, each created with
 * every field null and filled in by chained setters. Every setter stores its argument and returns
 * its own catalog through apply, so one catalog's values can be set in one expression. No catalog
 * has getters, so values leave only through code that reads the private fields directly. The
 * catalogs property builds a new list of the same instances on each read, always in one fixed
 * order.
 */
package com.squareup.eventstream.v2

/**
 * The state of the app and the device that every ES2 event carries, in catalogs. Each catalog's
 * fields are named as the keys they are written under; unset fields are left out.
 */
@ExperimentalEsV2
class AndroidEvent {
  @JvmField val sessionCatalog = SessionCatalog()
  @JvmField val mobileAppCatalog = MobileAppCatalog()
  @JvmField val osCatalog = OsCatalog()
  @JvmField val androidDeviceCatalog = AndroidDeviceCatalog()
  @JvmField val deviceCatalog = DeviceCatalog()
  @JvmField val connectionCatalog = ConnectionCatalog()
  @JvmField val uCatalog = UCatalog()
  @JvmField val simCatalog = SimCatalog()
  @JvmField val localeCatalog = LocaleCatalog()
  @JvmField val coordinateCatalog = CoordinateCatalog()

  /** All catalogs, in the order they are written. */
  val catalogs: List<Any>
    get() = listOf(
      sessionCatalog, mobileAppCatalog, osCatalog, androidDeviceCatalog, deviceCatalog,
      connectionCatalog, uCatalog, simCatalog, localeCatalog, coordinateCatalog
    )

  /**
   * setStartTimeMillis takes a non-null Long, so once a start time is set it can only be replaced,
   * not cleared back to unset. The token setter accepts null and can clear the token.
   */
  class SessionCatalog {
    private var session_token: String? = null
    private var session_start_time_millis: Long? = null

    // Calls chain: setToken("t").setStartTimeMillis(1000L) leaves both fields set and returns this
    // same SessionCatalog.
    fun setToken(token: String?) = apply { session_token = token }
    fun setStartTimeMillis(millis: Long) = apply { session_start_time_millis = millis }
  }

  /**
   * Every setter here takes a nullable String, so passing null unsets a field again.
   */
  class MobileAppCatalog {
    private var mobile_app_version_name: String? = null
    private var mobile_app_version_code: String? = null
    private var mobile_app_build_sha: String? = null
    private var mobile_app_build_type: String? = null
    private var mobile_app_installation_id: String? = null
    private var mobile_app_package_name: String? = null

    fun setVersionName(value: String?) = apply { mobile_app_version_name = value }
    fun setVersionCode(value: String?) = apply { mobile_app_version_code = value }
    fun setBuildSha(value: String?) = apply { mobile_app_build_sha = value }
    fun setBuildType(value: String?) = apply { mobile_app_build_type = value }
    fun setInstallationID(value: String?) = apply { mobile_app_installation_id = value }
    fun setPackageName(value: String?) = apply { mobile_app_package_name = value }
  }

  class OsCatalog {
    private var os_name: String? = null
    private var os_version: String? = null
    private var os_build_id: String? = null

    fun setName(value: String?) = apply { os_name = value }
    fun setVersion(value: String?) = apply { os_version = value }
    fun setBuildId(value: String?) = apply { os_build_id = value }
  }

  class AndroidDeviceCatalog {
    private var android_device_id: String? = null
    private var android_device_version_incremental: String? = null
    private var android_device_security_patch: String? = null

    fun setId(value: String?) = apply { android_device_id = value }
    fun setVersionIncremental(value: String?) = apply { android_device_version_incremental = value }
    fun setSecurityPatch(value: String?) = apply { android_device_security_patch = value }
  }

  /**
   * The String fields here can be reset to null, but density and screen size take a plain Int, so
   * once set they stay set. A later call overwrites: setScreenWidth(1080) then setScreenWidth(720)
   * keeps 720.
   */
  class DeviceCatalog {
    private var device_brand: String? = null
    private var device_manufacturer: String? = null
    private var device_model: String? = null
    private var device_form_factor: String? = null
    private var device_density_dpi: Int? = null
    private var device_build_device: String? = null
    private var device_build_product: String? = null
    private var device_cpu_abi: String? = null
    private var device_cpu_abi2: String? = null
    private var device_orientation: String? = null
    private var device_screen_width: Int? = null
    private var device_screen_height: Int? = null
    private var device_advertising_id: String? = null

    fun setBrand(value: String?) = apply { device_brand = value }
    fun setManufacturer(value: String?) = apply { device_manufacturer = value }
    fun setModel(value: String?) = apply { device_model = value }
    fun setFormFactor(value: String?) = apply { device_form_factor = value }
    fun setDensityDpi(value: Int) = apply { device_density_dpi = value }
    fun setBuildDevice(value: String?) = apply { device_build_device = value }
    fun setBuildProduct(value: String?) = apply { device_build_product = value }
    fun setCpuAbi(value: String?) = apply { device_cpu_abi = value }
    fun setCpuAbi2(value: String?) = apply { device_cpu_abi2 = value }
    fun setOrientation(value: String?) = apply { device_orientation = value }
    fun setScreenWidth(value: Int) = apply { device_screen_width = value }
    fun setScreenHeight(value: Int) = apply { device_screen_height = value }
    fun setAdvertisingId(value: String?) = apply { device_advertising_id = value }
  }

  class ConnectionCatalog {
    private var connection_network_operator: String? = null
    private var connection_user_agent: String? = null

    fun setNetworkOperator(value: String?) = apply { connection_network_operator = value }
    fun setUserAgent(value: String?) = apply { connection_user_agent = value }
  }

  class UCatalog {
    private var u_library_name: String? = null
    private var u_library_version: String? = null

    fun setLibraryName(value: String?) = apply { u_library_name = value }
    fun setLibraryVersion(value: String?) = apply { u_library_version = value }
  }

  class SimCatalog {
    private var sim_country_iso: String? = null
    private var sim_operator_name: String? = null
    private var sim_mcc: String? = null
    private var sim_mnc: String? = null
    private var sim_serial_number: String? = null

    fun setCountryIso(value: String?) = apply { sim_country_iso = value }
    fun setOperatorName(value: String?) = apply { sim_operator_name = value }
    fun setMcc(value: String?) = apply { sim_mcc = value }
    fun setMnc(value: String?) = apply { sim_mnc = value }
    fun setSerialNumber(value: String?) = apply { sim_serial_number = value }
  }

  class LocaleCatalog {
    private var locale_language: String? = null
    private var locale_country_code: String? = null

    fun setLanguage(value: String?) = apply { locale_language = value }
    fun setCountryCode(value: String?) = apply { locale_country_code = value }
  }

  /**
   * All six setters take non-null primitives, so a coordinate cannot be cleared once given. A
   * catalog whose setters are never called keeps all six null.
   */
  class CoordinateCatalog {
    private var coordinate_altitude: Double? = null
    private var coordinate_geographic_accuracy: Float? = null
    private var coordinate_latitude: Double? = null
    private var coordinate_longitude: Double? = null
    private var coordinate_heading: Float? = null
    private var coordinate_speed: Float? = null

    /**
     * The value is boxed into the nullable field, so 0.0 counts as set and stays distinct from the
     * unset null.
     */
    fun setAltitude(value: Double) = apply { coordinate_altitude = value }
    fun setGeographicAccuracy(value: Float) = apply { coordinate_geographic_accuracy = value }
    fun setLatitude(value: Double) = apply { coordinate_latitude = value }
    fun setLongitude(value: Double) = apply { coordinate_longitude = value }
    fun setHeading(value: Float) = apply { coordinate_heading = value }
    fun setSpeed(value: Float) = apply { coordinate_speed = value }
  }
}
