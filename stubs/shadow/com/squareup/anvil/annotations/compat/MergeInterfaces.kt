// Stand-in for the shaded anvil annotations: marks an interface that merges a scope's contributed interfaces (annotation only).
package shadow.com.squareup.anvil.annotations.compat

import kotlin.reflect.KClass

annotation class MergeInterfaces(val scope: KClass<*>)
