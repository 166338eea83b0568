/*
 * Exposes RealBuyerLanguageSelectionWorkflowRunner and ActivityScope as two top-level KClass
 * constants whose names differ only in suffix.
 */
package anvil.hint.binding.com.squareup.buyer.language

import com.squareup.buyer.language.RealBuyerLanguageSelectionWorkflowRunner
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

/**
 * Holds a class object, not an instance, so reading it constructs nothing.
 */
val com_squareup_buyer_language_RealBuyerLanguageSelectionWorkflowRunner_reference: KClass<RealBuyerLanguageSelectionWorkflowRunner> = RealBuyerLanguageSelectionWorkflowRunner::class

val com_squareup_buyer_language_RealBuyerLanguageSelectionWorkflowRunner_scope: KClass<ActivityScope> = ActivityScope::class
