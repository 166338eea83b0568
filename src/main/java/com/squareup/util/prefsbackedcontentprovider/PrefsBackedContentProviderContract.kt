package com.squareup.util.prefsbackedcontentprovider

/** The authority of a [PrefsBackedContentProvider] and the items it serves. */
interface PrefsBackedContentProviderContract {
  val authority: String
  val items: List<ContractItem<*>>
}
