/*
 * Lists CartOrderServiceReleaseModule as a contribution to LoggedInScope, so Anvil merges it into
 * the component for that scope and not into any other.
 */
package anvil.hint.merge.com.squareup.common.firstpartyterminalapiservice

import com.squareup.common.firstpartyterminalapiservice.CartOrderServiceReleaseModule
import com.squareup.dagger.LoggedInScope
import kotlin.reflect.KClass

public val com_squareup_common_firstpartyterminalapiservice_CartOrderServiceReleaseModule_reference:
        KClass<CartOrderServiceReleaseModule> = CartOrderServiceReleaseModule::class

/**
 * The scope here decides which component receives the module.
 */
public val com_squareup_common_firstpartyterminalapiservice_CartOrderServiceReleaseModule_scope:
        KClass<LoggedInScope> = LoggedInScope::class
