/*
 * Pairs RealBuyerCheckoutViewFactory with ActivityScope as two top-level KClass constants that
 * share one name prefix.
 */
package anvil.hint.binding.com.squareup.checkoutflow.core.buyercheckout

import com.squareup.checkoutflow.core.buyercheckout.RealBuyerCheckoutViewFactory
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

/**
 * KClass is invariant in its type argument, so only this exact class fits this declared type.
 */
val com_squareup_checkoutflow_core_buyercheckout_RealBuyerCheckoutViewFactory_reference: KClass<RealBuyerCheckoutViewFactory> = RealBuyerCheckoutViewFactory::class

val com_squareup_checkoutflow_core_buyercheckout_RealBuyerCheckoutViewFactory_scope: KClass<ActivityScope> = ActivityScope::class
