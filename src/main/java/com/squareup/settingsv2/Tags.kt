package com.squareup.settingsv2

import android.content.Context
import com.squareup.CountryCode

/** The words a settings search matches, which may differ by the merchant's country. */
public interface Tags {
  public fun evaluate(
    context: Context,
    countryCode: CountryCode
  ): List<String>
}
