package com.squareup.orderentry.pages

/** The order entry grid's pages, in display order. */
data class LegacyOrderEntryPageList(val pages: List<LegacyOrderEntryPage>)
