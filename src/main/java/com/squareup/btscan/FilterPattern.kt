package com.squareup.btscan

/** What a Bluetooth scan keeps of the devices it finds, matched against a device's name or address. */
sealed class FilterPattern {
  /** Keeps a device whose value starts with one of [prefixes]. */
  data class PrefixPattern(val prefixes: List<String>) : FilterPattern()
}
