/*
 * Pairs RealBuyerLanguageSelectionViewFactory with ActivityScope by exposing each as a top-level
 * KClass constant.
 */
package anvil.hint.binding.com.squareup.buyer.language

import com.squareup.buyer.language.RealBuyerLanguageSelectionViewFactory
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

val com_squareup_buyer_language_RealBuyerLanguageSelectionViewFactory_reference: KClass<RealBuyerLanguageSelectionViewFactory> = RealBuyerLanguageSelectionViewFactory::class

/**
 * This name matches the reference constant's name except for the _scope suffix, which ties the two
 * together.
 */
val com_squareup_buyer_language_RealBuyerLanguageSelectionViewFactory_scope: KClass<ActivityScope> = ActivityScope::class
