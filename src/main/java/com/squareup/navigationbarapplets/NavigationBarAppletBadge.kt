package com.squareup.navigationbarapplets

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Used to decide if we have a badge on navigation bar applet.
 */
public sealed class NavigationBarAppletBadge : Parcelable {

  /**
   * The applet has no badge.
   */
  @Parcelize
  public object None : NavigationBarAppletBadge()

  /**
   * The applet has a badge with a count.
   */
  @Parcelize
  public data class WithCount(val count: Int) : NavigationBarAppletBadge()

  /**
   * The applet has a badge with a notification dot.
   */
  @Parcelize
  public object WithDot : NavigationBarAppletBadge()

  /**
   * The applet has a badge without a notification dot.
   */
  @Parcelize
  public object WithoutDot : NavigationBarAppletBadge()

  /**
   * The applet has a warning badge.
   */
  @Parcelize
  public object Warning : NavigationBarAppletBadge()
}
