/*
 * Library name and version placed in the context of every message.
 */
@file:JvmName("CdpLibraryInfoKt")

package com.squareup.cdp.internal

import com.squareup.cdp.internal.json.context.LibraryInfo

internal val LIBRARY_INFO = LibraryInfo(name = "data-api-kotlin", version = "7.0.1")
