/*
 * Exposes RealCheckoutCompleteViewFactory and ActivityScope as top-level KClass constants whose
 * names share one prefix.
 */
package anvil.hint.binding.com.squareup.checkoutflow.core.complete

import com.squareup.checkoutflow.core.complete.RealCheckoutCompleteViewFactory
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

val com_squareup_checkoutflow_core_complete_RealCheckoutCompleteViewFactory_reference: KClass<RealCheckoutCompleteViewFactory> = RealCheckoutCompleteViewFactory::class

/**
 * Holds the same ActivityScope value as every other _scope constant in these packages.
 */
val com_squareup_checkoutflow_core_complete_RealCheckoutCompleteViewFactory_scope: KClass<ActivityScope> = ActivityScope::class
