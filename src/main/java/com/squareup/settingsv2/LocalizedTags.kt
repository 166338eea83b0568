package com.squareup.settingsv2

import android.content.Context
import com.squareup.CountryCode

/**
 * Helper utility for getting localized lists of strings.
 */
public class LocalizedTags(
  private val usOrDefaultTags: Int,
  caTags: Int? = null,
  gbTags: Int? = null,
  auTags: Int? = null,
  jpTags: Int? = null,
  ieTags: Int? = null,
  frTags: Int? = null,
  esTags: Int? = null
) : Tags {

  /**
   * Countries given no array map to null here and fall through to the default in evaluate.
   */
  private val tagMap = mapOf(
      CountryCode.US to usOrDefaultTags,
      CountryCode.CA to caTags,
      CountryCode.GB to gbTags,
      CountryCode.AU to auTags,
      CountryCode.JP to jpTags,
      CountryCode.IE to ieTags,
      CountryCode.FR to frTags,
      CountryCode.ES to esTags
  )

  /**
   * Returns an appropriate List based on [countryCode], falling back to the US/default tags.
   */
  override fun evaluate(
    context: Context,
    countryCode: CountryCode
  ): List<String> {
    // A missing key or a null value both resolve to usOrDefaultTags. For example, FR without
    // frTags reads the US array.
    val resId = tagMap[countryCode] ?: usOrDefaultTags
    return context.resources.getStringArray(resId).asList()
  }
}
