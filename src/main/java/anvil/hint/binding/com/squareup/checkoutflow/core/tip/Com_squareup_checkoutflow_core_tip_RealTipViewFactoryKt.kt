/*
 * Pairs RealTipViewFactory with ActivityScope as top-level KClass constants.
 */
package anvil.hint.binding.com.squareup.checkoutflow.core.tip

import com.squareup.checkoutflow.core.tip.RealTipViewFactory
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

val com_squareup_checkoutflow_core_tip_RealTipViewFactory_reference: KClass<RealTipViewFactory> = RealTipViewFactory::class

/**
 * This name differs from the reference above only by the _scope suffix.
 */
val com_squareup_checkoutflow_core_tip_RealTipViewFactory_scope: KClass<ActivityScope> = ActivityScope::class
