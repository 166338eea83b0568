/*
 * Exposes NoopCardLinkedRedemptionViewFactory and ActivityScope as top-level KClass constants
 * whose names share one prefix.
 */
package anvil.hint.binding.com.squareup.loyalty.cardlinked.redemption

import com.squareup.dagger.ActivityScope
import com.squareup.loyalty.cardlinked.redemption.NoopCardLinkedRedemptionViewFactory
import kotlin.reflect.KClass

/**
 * This read-only val holds a class object; it holds no factory instance and creates none.
 */
val com_squareup_loyalty_cardlinked_redemption_NoopCardLinkedRedemptionViewFactory_reference: KClass<NoopCardLinkedRedemptionViewFactory> = NoopCardLinkedRedemptionViewFactory::class

val com_squareup_loyalty_cardlinked_redemption_NoopCardLinkedRedemptionViewFactory_scope: KClass<ActivityScope> = ActivityScope::class
