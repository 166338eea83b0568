/*
 * Ties AddressServiceReleaseModule to AppScope, so Anvil merges it into the component for AppScope
 * and not into an activity or logged-in one.
 */
package anvil.hint.merge.com.squareup.server.address

import com.squareup.dagger.AppScope
import com.squareup.server.address.AddressServiceReleaseModule
import kotlin.reflect.KClass

public val com_squareup_server_address_AddressServiceReleaseModule_reference: KClass<
        AddressServiceReleaseModule> = AddressServiceReleaseModule::class

public val com_squareup_server_address_AddressServiceReleaseModule_scope: KClass<
        AppScope> = AppScope::class
