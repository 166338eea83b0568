/*
 * Marks which checkout page an action came from; only favorites carries page position and count.
 */
package com.squareup.checkout.v2.analytics

sealed class SourcePageIdentifier {

    object FromSomewhereElse : SourcePageIdentifier()

    object FromLibrary : SourcePageIdentifier()

    data class FromFavorites(
        val pageIndex: Int,
        val totalPages: Int
    ) : SourcePageIdentifier()
}
