/*
 * Shares its package with the cart order hint; this pair points Anvil at
 * TerminalCheckoutWithCartServiceReleaseModule and ties it to LoggedInScope, so both modules end
 * up in the same component.
 */
package anvil.hint.merge.com.squareup.common.firstpartyterminalapiservice

import com.squareup.common.firstpartyterminalapiservice.TerminalCheckoutWithCartServiceReleaseModule
import com.squareup.dagger.LoggedInScope
import kotlin.reflect.KClass

public val com_squareup_common_firstpartyterminalapiservice_TerminalCheckoutWithCartServiceReleaseModule_reference:
        KClass<TerminalCheckoutWithCartServiceReleaseModule> = TerminalCheckoutWithCartServiceReleaseModule::class

public val com_squareup_common_firstpartyterminalapiservice_TerminalCheckoutWithCartServiceReleaseModule_scope:
        KClass<LoggedInScope> = LoggedInScope::class
