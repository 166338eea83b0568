// Stand-in for the shaded anvil annotations: marks a class bound to a scope's graph (annotation only).
package shadow.com.squareup.anvil.annotations

import kotlin.reflect.KClass

annotation class ContributesBinding(
  val scope: KClass<*>,
  val boundType: KClass<*> = Unit::class,
  val ignoreQualifier: Boolean = false
)
