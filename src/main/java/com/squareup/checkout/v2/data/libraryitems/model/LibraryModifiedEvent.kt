package com.squareup.checkout.v2.data.libraryitems.model

/** The library changed: these object types were added, edited or deleted. */
data class LibraryModifiedEvent(val objectTypes: Set<LibraryObjectType>)
