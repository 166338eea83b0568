package com.squareup.util

/**
 * Aggregate description of the device screen size and orientation.
 */
data class DeviceScreenSizeInfo(
    val isPortrait: Boolean,
    val isTablet: Boolean,
    val isLargeTablet: Boolean,
    val isExtraLargeTablet: Boolean,
    val isWidescreen: Boolean,
    val isAndroidOWithBadAspectRatio: Boolean
) {
  /**
   * This throws IllegalArgumentException on isLargeTablet without isTablet, so isSmallTablet can
   * trust the pair. isExtraLargeTablet is not checked against them.
   */
  init {
    // This cannot be expressed in terms of our other fields' types, but it should be true.
    require(isTablet || !isLargeTablet) {
      "isTablet==false, expected isLargeTablet to also be false."
    }
  }

  val isPhone: Boolean
    get() = !isTablet

  val isSmallTablet: Boolean
    get() = isTablet && !isLargeTablet

  /**
   * For example, a portrait small tablet gives true, a landscape one false, and a large tablet
   * always false.
   */
  val isPhoneOrPortraitLessThan10Inches: Boolean
    get() = isPhone || (isPortrait && isSmallTablet)

  val isLandscape: Boolean
    get() = !isPortrait

  /** See [isLongTablet] */
  val isLandscapeLongTablet: Boolean
    get() = isLandscape && isLongTablet

  /** See [isMasterDetail] */
  val isMasterDetail: Boolean
    get() = !isPhoneOrPortraitLessThan10Inches

  /**
   * True when the device is a tablet with a widescreen (wider than 4:3) screen.
   *
   * Works for portrait or landscape.
   */
  val isLongTablet: Boolean
    get() = isTablet && isWidescreen
}
