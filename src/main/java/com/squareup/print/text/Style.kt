package com.squareup.print.text

/** How a printer sets a run of text. */
enum class Style {
  BOLD,
  RED
}
