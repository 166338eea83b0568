// Stand-in for the shaded anvil annotations: marks a module that merges a scope's contributed modules (annotation only).
package shadow.com.squareup.anvil.annotations.compat

import kotlin.reflect.KClass

annotation class MergeModules(
  val scope: KClass<*>,
  val exclude: Array<KClass<*>> = []
)
