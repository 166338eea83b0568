/*
 * Contributes a module to the app scope that makes LinkDebitCardService injectable without a
 * qualifier.
 */
package com.squareup.debitcard

import com.squareup.api.RealService
import com.squareup.dagger.AppScope
import dagger.Binds
import dagger.Module
import shadow.com.squareup.anvil.annotations.ContributesTo

@Module(includes = [LinkDebitCardServiceMainModule::class])
@ContributesTo(AppScope::class)
abstract class LinkDebitCardServiceReleaseModule {
  @Binds abstract fun bindLinkDebitCardService(@RealService service: LinkDebitCardService): LinkDebitCardService
}
