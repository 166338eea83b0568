package com.squareup.util.prefsbackedcontentprovider

import android.content.Context
import com.squareup.util.AccessorBoolStrategy
import com.squareup.util.AccessorStrategy
import com.squareup.util.RxContentUriSingleItemAccessor
import com.squareup.util.Urls

/**
 * Returns a [RxContentUriSingleItemAccessor] for the given [ContractItem], which points to the
 * item at its [ContractItem.path] relative to [PrefsBackedContentProviderContract.authority].
 *
 * [contract] must contain [contractItem]. Only [Boolean] items are supported.
 */
inline fun <reified T : Any> getRxContentUriSingleItemAccessor(
  context: Context,
  contract: PrefsBackedContentProviderContract,
  contractItem: ContractItem<T>
): RxContentUriSingleItemAccessor<T> {
  // Fails fast with IllegalStateException, so an item from another contract is never addressed
  // under this contract's authority.
  check(contract.items.contains(contractItem)) {
    "contract must contain $contractItem"
  }
  val contentUri = Urls.getContentUri(contract.authority, contractItem.path)
  @Suppress("UNCHECKED_CAST")
  val accessorStrategy = when (T::class) {
    Boolean::class -> AccessorBoolStrategy
    else -> throw UnsupportedOperationException("Unsupported type")
  } as AccessorStrategy<T>

  return RxContentUriSingleItemAccessor(context, contentUri, accessorStrategy)
}
