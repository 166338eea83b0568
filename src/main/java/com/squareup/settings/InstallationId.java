/*
 * Dagger qualifier that marks the String binding holding the installation ID.
 */
package com.squareup.settings;

import javax.inject.Qualifier;

@Qualifier
public @interface InstallationId {}
