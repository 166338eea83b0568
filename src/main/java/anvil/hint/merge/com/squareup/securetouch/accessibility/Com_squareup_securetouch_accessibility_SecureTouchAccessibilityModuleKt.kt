/*
 * Ties SecureTouchAccessibilityModule to ActivityScope through the _reference and _scope
 * properties that Anvil scans when it merges modules into the ActivityScope component.
 */
package anvil.hint.merge.com.squareup.securetouch.accessibility

import com.squareup.dagger.ActivityScope
import com.squareup.securetouch.accessibility.SecureTouchAccessibilityModule
import kotlin.reflect.KClass

internal val com_squareup_securetouch_accessibility_SecureTouchAccessibilityModule_reference: KClass<
        SecureTouchAccessibilityModule> = SecureTouchAccessibilityModule::class

public val com_squareup_securetouch_accessibility_SecureTouchAccessibilityModule_scope: KClass<
        ActivityScope> = ActivityScope::class
