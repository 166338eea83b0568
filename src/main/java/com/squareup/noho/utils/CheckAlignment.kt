package com.squareup.noho.utils

/**
 * Defines the side on which a check mark is aligned.
 */
enum class CheckAlignment {
  LEFT,
  RIGHT,
}
