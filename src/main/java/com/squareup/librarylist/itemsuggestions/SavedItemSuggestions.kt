package com.squareup.librarylist.itemsuggestions

import javax.inject.Qualifier

/** The names of the item suggestions the seller saved or deleted, which the library list no longer offers. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SavedItemSuggestions
