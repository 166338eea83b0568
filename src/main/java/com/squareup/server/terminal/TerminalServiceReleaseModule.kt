/*
 * Anvil adds this module to the app scope. It binds an unqualified TerminalService to the
 * @RealService one and pulls in CommonTerminalServiceModule.
 */
package com.squareup.server.terminal

import com.squareup.api.RealService
import com.squareup.dagger.AppScope
import dagger.Binds
import dagger.Module
import shadow.com.squareup.anvil.annotations.ContributesTo

@Module(includes = [CommonTerminalServiceModule::class])
@ContributesTo(AppScope::class)
abstract class TerminalServiceReleaseModule {
  @Binds abstract fun bindTerminalService(@RealService service: TerminalService): TerminalService
}
