/*
 * Points Anvil at AuthenticatorCdpModule and assigns it to AppScope, the same scope as the address
 * service hint.
 */
package anvil.hint.merge.com.squareup.ui.login.analytics

import com.squareup.dagger.AppScope
import com.squareup.ui.login.analytics.AuthenticatorCdpModule
import kotlin.reflect.KClass

public val com_squareup_ui_login_analytics_AuthenticatorCdpModule_reference: KClass<
        AuthenticatorCdpModule> = AuthenticatorCdpModule::class

public val com_squareup_ui_login_analytics_AuthenticatorCdpModule_scope: KClass<AppScope> =
    AppScope::class
