package com.squareup.buyer.language

import java.util.Locale

/** This locale with its language named as its own speakers write it ("Français" for French). */
fun Locale.withDisplayText(): LocaleAndDisplayText =
  LocaleAndDisplayText(this, getDisplayLanguage(this).replaceFirstChar { it.titlecase(this) })
