/*
 * Pairs AccessiblePinTutorialModule with ActivityScope so that Anvil, when merging, can find the
 * module and install it in the component for that scope.
 */
package anvil.hint.merge.com.squareup.accessibility.pin.impl

import com.squareup.accessibility.pin.impl.AccessiblePinTutorialModule
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

internal val com_squareup_accessibility_pin_impl_AccessiblePinTutorialModule_reference: KClass<
        AccessiblePinTutorialModule> = AccessiblePinTutorialModule::class

public val com_squareup_accessibility_pin_impl_AccessiblePinTutorialModule_scope: KClass<
        ActivityScope> = ActivityScope::class
