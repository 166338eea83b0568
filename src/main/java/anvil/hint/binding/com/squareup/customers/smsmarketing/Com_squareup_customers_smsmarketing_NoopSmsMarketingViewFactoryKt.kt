/*
 * Exposes NoopSmsMarketingViewFactory together with ActivityScope as two top-level KClass
 * constants that share a prefix.
 */
package anvil.hint.binding.com.squareup.customers.smsmarketing

import com.squareup.customers.smsmarketing.NoopSmsMarketingViewFactory
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

/**
 * The full package path is folded into the name with underscores, which keeps the name unique
 * across packages.
 */
val com_squareup_customers_smsmarketing_NoopSmsMarketingViewFactory_reference: KClass<NoopSmsMarketingViewFactory> = NoopSmsMarketingViewFactory::class

val com_squareup_customers_smsmarketing_NoopSmsMarketingViewFactory_scope: KClass<ActivityScope> = ActivityScope::class
