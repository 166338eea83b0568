/*
 * Tells Anvil to merge SecureTouchAccessibilityPinEntryModule into the ActivityScope component,
 * with the module class and the scope class each exposed as a KClass under a fixed name suffix.
 */
package anvil.hint.merge.com.squareup.securetouch.accessibility.pinentry

import com.squareup.dagger.ActivityScope
import com.squareup.securetouch.accessibility.pinentry.SecureTouchAccessibilityPinEntryModule
import kotlin.reflect.KClass

internal val com_squareup_securetouch_accessibility_pinentry_SecureTouchAccessibilityPinEntryModule_reference:
        KClass<SecureTouchAccessibilityPinEntryModule> =
        SecureTouchAccessibilityPinEntryModule::class

public val com_squareup_securetouch_accessibility_pinentry_SecureTouchAccessibilityPinEntryModule_scope:
        KClass<ActivityScope> = ActivityScope::class
