package com.squareup.noho

import android.content.res.Resources
import com.squareup.sdk.reader.api.R

/**
 * Describes how content should be sized based on a known set of possible device sizes.
 */
enum class ContentWidth {
  /** The width you provided isn't based on the device size; always pad that much on each side. */
  AS_IS {
    override fun computeHorizontalPadding(
      resources: Resources,
      screenMinDimen: Int,
      screenWidth: Int,
      minPadding: Int
    ): Int {
      return minPadding
    }
  },

  /**
   * The smallest screen dimension minus the indicated gutter.
   */
  SCREEN_MIN_DIMEN_DESIRED {
    override fun computeHorizontalPadding(
      resources: Resources,
      screenMinDimen: Int,
      screenWidth: Int,
      minPadding: Int
    ): Int {
      // Uses the smallest dimension, so the content width stays the same when the orientation
      // changes.
      return clampPadding(minPadding, screenMinDimen, screenWidth)
    }
  },

  /**
   * The smallest screen dimension minus a responsive dimension,
   * minus the indicated gutter.
   */
  SCREEN_MIN_DIMEN_MINUS_DIMEN_DESIRED {
    override fun computeHorizontalPadding(
      resources: Resources,
      screenMinDimen: Int,
      screenWidth: Int,
      minPadding: Int
    ): Int {
      val desiredDimen = resources.getDimensionPixelSize(R.dimen.responsive_192_240_384)
      // For example, screenMinDimen 1080 minus a dimen of 240 gives a desired content width of
      // 840.
      val desiredContentWidth = screenMinDimen - desiredDimen
      return clampPadding(minPadding, desiredContentWidth, screenWidth)
    }
  },
;
  /**
   * @param minPadding must always at least be this wide
   * @param desiredContentWidth content width to center
   * @param screenWidth current screen's width
   * @return a padding value that will center content
   */
  internal fun clampPadding(
    minPadding: Int,
    desiredContentWidth: Int,
    screenWidth: Int
  ): Int {
    // This centers the content only if it fits inside both gutters. For example, with screenWidth
    // 1000 and minPadding 50, the room is 900. A width of 600 gives padding (1000 - 600) / 2 =
    // 200. A width of 950 does not fit, so the padding falls back to 50.
    return if (screenWidth - 2 * minPadding > desiredContentWidth) {
      (screenWidth - desiredContentWidth) / 2
    } else {
      minPadding
    }
  }

  /**
   * Computes a horizontal padding given screen sizes and a gutter.
   *
   * @param resources Used to load a responsive dimension
   * @param screenMinDimen Should not change, even as orientation changes
   * @param screenWidth The screen's width
   * @param minPadding Always respects this gutter, even if [SCREEN_MIN_DIMEN_DESIRED] would indicate
   * more or less padding would be nicer
   * @return a padding in pixels
   */
  internal abstract fun computeHorizontalPadding(
    resources: Resources,
    screenMinDimen: Int,
    screenWidth: Int,
    minPadding: Int
  ): Int
}
