package com.squareup.util

import io.reactivex.Observable

@Suppress("MemberVisibilityCanPrivate", "DEPRECATION")
/**
 * Provides access to device-specific information.
 */
interface Device {

  /**
   * Every deprecated getter below reads this again on each access, so two reads may reflect
   * different configurations.
   */
  val currentScreenSize : DeviceScreenSizeInfo
  val screenSize: Observable<DeviceScreenSizeInfo>

  @Deprecated("Use screenSize or currentScreenSize instead.")
  val isPhone: Boolean
    get() = currentScreenSize.isPhone

  /**
   * True for every phone, and for smaller tablets held in portrait.
   */
  @Deprecated("Use screenSize or currentScreenSize instead.")
  val isPhoneOrPortraitLessThan10Inches: Boolean
    get() = currentScreenSize.isPhoneOrPortraitLessThan10Inches

  @Deprecated("Use screenSize or currentScreenSize instead.")
  val isTablet: Boolean
    get() = currentScreenSize.isTablet

  @Deprecated(
    "Use screenSize or currentScreenSize instead.",
    ReplaceWith("currentScreenSize.isLargeTablet")
  )
  /**
   * ReplaceWith lets the IDE rewrite callers to the isLargeTablet name. The deprecations without
   * it need manual migration.
   */
  val isTabletAtLeast10Inches: Boolean
    get() = currentScreenSize.isLargeTablet

  @Deprecated(
      "Use screenSize or currentScreenSize instead.",
      ReplaceWith("currentScreenSize.isSmallTablet")
  )
  val isTabletLessThan10Inches: Boolean
    get() = currentScreenSize.isSmallTablet

  @Deprecated("Use screenSize or currentScreenSize instead.")
  val isPortrait: Boolean
    get() = currentScreenSize.isPortrait

  @Deprecated("Use screenSize or currentScreenSize instead.")
  val isLandscape: Boolean
    get() = currentScreenSize.isLandscape

  /**
   * True when the device is a tablet with a widescreen (wider than 4:3) screen.
   *
   * Works for portrait or landscape.
   */
  @Deprecated("Use screenSize or currentScreenSize instead.")
  val isLongTablet: Boolean
    get() = currentScreenSize.isLongTablet

  /**
   * True when the device is a long tablet in landscape orientation.
   */
  @Deprecated("Use screenSize or currentScreenSize instead.")
  val isLandscapeLongTablet: Boolean
    get() = currentScreenSize.isLandscapeLongTablet

  /**
   * True if we should use a master/detail stacked layout.
   */
  @Deprecated(
    "Use screenSize or currentScreenSize instead.",
    ReplaceWith("currentScreenSize.isMasterDetail")
  )
  /**
   * This is true for large tablets in either orientation and for smaller tablets in landscape
   * only. Phones are always false.
   */
  val isMasterDetail: Boolean
    get() = currentScreenSize.isMasterDetail

  /**
   * True when running on Android O (API 26) with a display whose height-to-width ratio is
   * unusually tall or wide.
   */
  @Deprecated("Use screenSize or currentScreenSize instead.")
  val isAndroidOWithBadAspectRatio: Boolean
    get() = currentScreenSize.isAndroidOWithBadAspectRatio
}
