/*
 * Names NetworkProcessingModule and ActivityScope as a matched pair that Anvil reads to merge this
 * module into the ActivityScope component.
 */
package anvil.hint.merge.com.squareup.checkoutflow.core.paymentengineui

import com.squareup.checkoutflow.core.paymentengineui.NetworkProcessingModule
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

public val com_squareup_checkoutflow_core_paymentengineui_NetworkProcessingModule_reference: KClass<
        NetworkProcessingModule> = NetworkProcessingModule::class

/**
 * The _reference and _scope suffixes identify these two properties to Anvil, so renaming either
 * one hides the module from merging.
 */
public val com_squareup_checkoutflow_core_paymentengineui_NetworkProcessingModule_scope: KClass<
        ActivityScope> = ActivityScope::class
