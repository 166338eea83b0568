package com.squareup.configure.item

/** The kind of adjustment a group of switch rows on the configure-item screen turns on and off. */
enum class SwitchGroupType { TAX, DISCOUNT }
