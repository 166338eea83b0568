package com.squareup.addons.deeplink

import javax.inject.Qualifier

/**
 * Qualifies bindings used for add-on deep-linking.
 */
@Qualifier
annotation class ForAddOnDeepLinks
