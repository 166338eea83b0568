/*
 * Opt-out destinations become lowercased keys mapped to false, so "Foo" and "foo" merge into one
 * entry.
 */
@file:JvmName("CdpEventFactoryKt")

package com.squareup.cdp.internal

import com.squareup.cdp.messages.Integrations
import java.util.Locale

internal const val OS_NAME = "ANDROID"

internal fun Integrations.getNormalizedIntegrations(): Map<String, Boolean> = optOutDestinations
    .map { it.normalizeDestination() }
    .associateWith { false }

private fun String.normalizeDestination() = lowercase(Locale.US)
