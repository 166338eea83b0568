/*
 * Names RealBuyerLocaleEnglishSelector together with ActivityScope through a pair of top-level
 * KClass constants.
 */
package anvil.hint.binding.com.squareup.buyer.language

import com.squareup.buyer.language.RealBuyerLocaleEnglishSelector
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

val com_squareup_buyer_language_RealBuyerLocaleEnglishSelector_reference: KClass<RealBuyerLocaleEnglishSelector> = RealBuyerLocaleEnglishSelector::class

/**
 * The declared type is KClass<ActivityScope>, so only that scope class fits here.
 */
val com_squareup_buyer_language_RealBuyerLocaleEnglishSelector_scope: KClass<ActivityScope> = ActivityScope::class
