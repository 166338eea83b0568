/*
 * Binds two qualified Strings. @UserAgent reads the provider's built user agent string, and
 * @UserAgentId reads the user agent identifier from the app identifiers.
 */
package com.squareup.http.useragent

import com.squareup.identifiers.AppIdentifiers
import dagger.Module
import dagger.Provides

@Module
object UserAgentModule {
  @Provides @UserAgent fun provideUserAgent(userAgentProvider: UserAgentProvider): String =
    userAgentProvider.userAgentString

  @Provides @UserAgentId fun provideUserAgentId(appIdentifiers: AppIdentifiers): String =
    appIdentifiers.userAgentIdentifier
}
