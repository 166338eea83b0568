package com.squareup

import com.squareup.http.useragent.UserAgentModule
import dagger.Module

/** The user agent the app's requests carry, and its id. */
@Module(includes = [UserAgentModule::class])
abstract class CommonUserAgentModule
