package com.squareup.cdx.cardreaders

import com.squareup.dagger.LoggedInScope
import dagger.Module
import shadow.com.squareup.anvil.annotations.ContributesTo

/**
 * The card readers' logged-in module; its bindings (the payments on the readers) are contributed
 * to the logged-in scope by their classes.
 */
@ContributesTo(LoggedInScope::class)
@Module
abstract class CardreadersLoggedInModule
