package com.squareup.cnp

import androidx.annotation.StringRes
import com.squareup.ui.LinkSpanData
import com.squareup.ui.LinkSpanData.PatternData
import com.squareup.ui.LinkSpanData.PutData
import javax.inject.Inject

/** Builds the data of a phrase with a link in the place of its [key], and the values put into it. */
class LinkSpanDataHelper @Inject constructor() {
  fun linkSpanData(
    @StringRes patternId: Int,
    key: String,
    @StringRes urlId: Int,
    @StringRes clickableTextId: Int,
    vararg values: Pair<String, CharSequence>
  ): LinkSpanData = LinkSpanData(
      PatternData(patternId, key, urlId, clickableTextId),
      values.map { (name, value) -> PutData(name, value) }
  )
}
