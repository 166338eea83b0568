/*
 * Unlike the merge hints, this one sits in the multibinding hint package and registers
 * PasscodeWorkflowFlags as a multibinding contribution in ActivityScope.
 */
package anvil.hint.multibinding.com.squareup.container

import com.squareup.container.PasscodeWorkflowFlags
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

public val com_squareup_container_PasscodeWorkflowFlags_reference: KClass<PasscodeWorkflowFlags> =
    PasscodeWorkflowFlags::class

public val com_squareup_container_PasscodeWorkflowFlags_scope: KClass<ActivityScope> =
    ActivityScope::class
