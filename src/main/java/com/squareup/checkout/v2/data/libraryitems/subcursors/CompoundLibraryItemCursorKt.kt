/*
 * Returns a compound cursor's children, or otherwise a list holding just this cursor, so combining
 * cursors never nests compounds.
 */
@file:JvmName("CompoundLibraryItemCursorKt")

package com.squareup.checkout.v2.data.libraryitems.subcursors

import com.squareup.checkout.v2.data.libraryitems.LibraryItemCursor

private const val DEFAULT_INDEX: Int = 0

@Deprecated(message = "Prefer com.squareup.checkout.v2.librarylist.pagination.LibraryItemsPaginator")
internal fun LibraryItemCursor.childrenOrSelf(): List<LibraryItemCursor> =
    (this as? CompoundLibraryItemCursor)?.cursors ?: listOf(this)
