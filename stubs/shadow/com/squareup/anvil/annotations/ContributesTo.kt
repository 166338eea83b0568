// Stand-in for the shaded anvil annotations: marks a module or interface contributed to a scope (annotation only).
package shadow.com.squareup.anvil.annotations

import kotlin.reflect.KClass

annotation class ContributesTo(
  val scope: KClass<*>,
  val replaces: Array<KClass<*>> = []
)
