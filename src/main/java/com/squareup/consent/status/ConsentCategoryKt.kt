/*
 * Maps a category ID to its ConsentCategory; an unknown ID throws NoSuchElementException.
 */
@file:JvmName("ConsentCategoryKt")

package com.squareup.consent.status

fun String.toConsentCategory(): ConsentCategory = ConsentCategory.values().first { it.categoryId == this }
