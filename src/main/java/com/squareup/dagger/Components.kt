package com.squareup.dagger

import android.content.Context
import android.view.View
import com.squareup.thread.enforcer.AndroidMainThreadEnforcer
import java.lang.reflect.Method
import shadow.mortar.MortarScope
import shadow.mortar.parents
import shadow.timber.log.Timber

/**
 * Key under which addAsScopeService stores a scope's component and from which the lookups read it.
 */
private const val SERVICE_NAME = "com.squareup.dagger.Components"

/**
 * Calls [findComponent].
 */
fun <T> MortarScope.component(componentInterface: Class<T>): T {
    return findComponent(
            scope = this,
            c = componentInterface,
            searchParents = false
    )
}

/**
 * Calls [findComponent].
 */
inline fun <reified T : Any> MortarScope.component(): T {
    return component(T::class.java)
}

/**
 * Finds the single [MortarScope]'s component that implements [componentInterface] — via
 * [MortarScope.getService] with [SERVICE_NAME].
 *
 * Must be called from the main thread.
 */
fun <T> View.component(componentInterface: Class<T>): T {
  // Views resolve their component through the context they were created with.
  val context = context
  return context.component(componentInterface)
}

/**
 * Finds the single [MortarScope]'s component that implements [T] — via
 * [MortarScope.getService] with [SERVICE_NAME].
 *
 * Must be called from the main thread.
 */
inline fun <reified T : Any> View.component(): T {
    return component(T::class.java)
}

/**
 * Finds the single [MortarScope]'s component that implements [componentInterface] — via
 * [MortarScope.getService] with [SERVICE_NAME].
 *
 * Must be called from the main thread.
 */
fun <T> Context.component(componentInterface: Class<T>): T {
    val scope = MortarScope.getScope(this)
    return findComponent(scope, componentInterface, searchParents = false)
}

inline fun <reified T : Any> Context.component(): T {
    return component(T::class.java)
}

/**
 * Calls [findComponent] and allows searching parent scopes.
 */
fun <T> MortarScope.componentInParent(componentInterface: Class<T>): T {
    return findComponent(
            scope = this,
            c = componentInterface,
            searchParents = true
    )
}

/**
 * Calls [findComponent] and allows searching parent scopes.
 */
inline fun <reified T : Any> MortarScope.componentInParent(): T {
    return componentInParent(T::class.java)
}

inline fun <reified T : Any> Context.componentInParent(): T {
    return componentInParent(T::class.java)
}

/**
 * Calls [findComponent] and allows searching parent scopes.
 */
fun <T> Context.componentInParent(componentInterface: Class<T>): T {
    val scope = MortarScope.getScope(this)
    return findComponent(scope, componentInterface, searchParents = true)
}

/**
 * Sugar for [MortarScope.Builder.withService] with [SERVICE_NAME].
 */
fun MortarScope.Builder.addAsScopeService(component: Any): MortarScope.Builder {
    return withService(SERVICE_NAME, component)
}

/**
 * Creates a component that is scoped by its Component parent.
 */
fun <T> createChildComponent(parentComponent: Any, childComponentClass: Class<T>): T {
    AndroidMainThreadEnforcer.checkMainThread()

    val parentComponentClass = parentComponent.javaClass
    val key = ComponentBuilderKey(parentComponentClass, childComponentClass)
    // The factory kind is decided once per parent and child class pair and reused for later calls.
    val componentFactory = componentBuilderMap.getOrPut(key) {
        val factoryMethod = findFactoryMethod(parentComponentClass, childComponentClass)

        if (factoryMethod != null) {
            // Subcomponents use factory methods to create the child.
            SubcomponentFactory(factoryMethod)
        } else {
            // Components with dependencies use the dependencies to create the child.
            ComponentWithDependenciesFactory(childComponentClass)
        }
    }

    // Unchecked cast, so a mismatched type only fails where the caller uses the result.
    return componentFactory.create(parentComponent) as T
}

/**
 * Creates a component that is scoped by the Mortar scope's "com.squareup.dagger.Components"
 * service.
 */
fun <T> createChildComponent(parentScope: MortarScope, subcomponentClass: Class<T>): T {
    val parentComponent = parentScope.getService<Any>(SERVICE_NAME)
    return createChildComponent(parentComponent, subcomponentClass)
}

/**
 * Creates a component marked with `@Component` with the [dependencies], [componentClass]
 * must be interface marked with `@Component`.
 */
fun <T> createComponent(componentClass: Class<T>, dependencies: List<Any>): T {
    AndroidMainThreadEnforcer.checkMainThread()

    val generatedClass = loadGeneratedComponentClass(componentClass)
    return createGeneratedComponent(generatedClass, dependencies)
}

/**
 * Creates a component marked with `@Component` with the [dependencies], [T] must be
 * interface marked with `@Component`.
 */
inline fun <reified T : Any> createComponent(dependencies: List<Any>): T {
    return createComponent(T::class.java, dependencies)
}

private fun <T> findComponent(scope: MortarScope, c: Class<T>, searchParents: Boolean): T {
    AndroidMainThreadEnforcer.checkMainThread()

    val searchedScope = scope
    val service: Any? = scope.getService(SERVICE_NAME)
    val component = when {
        c.isInstance(service) -> service as T

        // Every parent scope must hold a component under SERVICE_NAME, otherwise the !! throws.
        // The first match in parents() order is used.
        searchParents -> scope.parents()
                .map { it.getService<Any>(SERVICE_NAME)!! }
                .firstOrNull { c.isInstance(it) }
                ?.let { it as T }

        else -> null
    }

    // The message names the scope's own component even when parents were searched.
    check(component != null) {
        buildString {
            append("In scope ${searchedScope.name}, ${service!!.javaClass.name}")
            if (searchParents) append(" or one of its parent components")
            append(" should implement ${c.name}")
        }
    }

    return component
}

/**
 * Returns the first function declared in [sourceClass] that returns anything
 * assignable to [returnType].  Throws an exception if it has any parameters.
 * Returns null if no such method is found.
 */
private fun findFactoryMethod(
    sourceClass: Class<*>,
    returnType: Class<*>
): Method? {
    // With several matching methods, the one picked depends on the order of declaredMethods, which
    // reflection does not specify.
    val method = sourceClass.declaredMethods
        .firstOrNull { returnType.isAssignableFrom(it.returnType) }

    if (method != null) {
        val parameterTypes = method.parameterTypes
        check(parameterTypes.isEmpty()) {
            "Factory method $method for $returnType should have 0 parameters, not ${parameterTypes.size}"
        }
        method.isAccessible = true
    }

    return method
}

internal fun <T> createGeneratedComponent(
    generatedClass: Class<*>,
    dependencies: List<Any>
): T {
    val builderMethods = builderMethodsByComponent.getOrPut(generatedClass) {
        findAndCacheBuilderMethods(generatedClass)
    }

    // builder() is static, so it is invoked without a receiver.
    val builderInstance = builderMethods.builder.invoke(null)

    // Tracks which dependencies some setter consumed. Each setter takes the first assignable
    // dependency, so a second dependency of the same type is never used and triggers the exception
    // below.
    val used = BooleanArray(dependencies.size)
    for (method in builderMethods.config) {
        val parameterType = method.parameterTypes[0]
        val index = dependencies.indexOfFirst { parameterType.isAssignableFrom(it.javaClass) }
        if (index != -1) {
            method(builderInstance, dependencies[index])
            used[index] = true
        }
    }

    // Every dependency must be consumed, so an unneeded or unmatched dependency fails instead of
    // being silently ignored.
    for (usedIndex in used.indices) {
        if (!used[usedIndex]) {
            throw IllegalArgumentException(
                "Could not find a method that takes a ${dependencies[usedIndex].javaClass.name} on $generatedClass builder."
            )
        }
    }

    val component = builderMethods.build(builderInstance)
    Timber.tag("Components").d("Created component instance %s", component)
    return component as T
}

/**
 * Finds methods on [generatedClass] for running [ComponentFactory.create].  Puts them in the
 * component factory methods cache.
 */
private fun findAndCacheBuilderMethods(generatedClass: Class<*>): ComponentBuilderMethods {
    val builderMethod = try {
        generatedClass.getMethod(
            "builder"
        ).apply { isAccessible = true }
    } catch (e: NoSuchMethodException) {
        // Reported as IllegalArgumentException, matching the missing-generated-class error.
        throw IllegalArgumentException(e)
    }

    val builderClass = builderMethod.returnType
    // Builder setters are recognized as public methods that take one argument and return the
    // builder itself.
    val configMethods = builderClass.methods
        .filter { it.returnType == builderClass && it.parameterTypes.size == 1 }
        .onEach { it.isAccessible = true }
    val buildMethod = builderClass.getMethod("build")
        .apply { isAccessible = true }

    return ComponentBuilderMethods(
        builder = builderMethod,
        config = configMethods,
        build = buildMethod
    ).also { builderMethodsByComponent[generatedClass] = it }
}

/**
 * Use reflection to find a Dagger 2 generated Component for the given Component class. Relies on
 * Dagger 2's naming convention.
 *
 * Throws an IllegalArgumentException when the generated class cannot be found.
 */
internal fun loadGeneratedComponentClass(componentInterface: Class<*>): Class<*> {
    val generatedClass = componentImplementationByInterface.getOrPut(componentInterface) {
        // Void marks a class that was not found, so later lookups skip Class.forName and fail fast
        // with the same exception.
        findGeneratedComponentClass(componentInterface) ?: Void::class.java
    }
    if (generatedClass == Void::class.java) {
        throw IllegalArgumentException("Could not find generated Dagger component class for $componentInterface")
    }
    return generatedClass
}

private fun findGeneratedComponentClass(componentInterface: Class<*>): Class<*>? {
    val packageName = componentInterface.`package`!!.name
    val className = componentInterface.simpleName
    // Nested interfaces join the declaring class with an underscore, so com.a.Outer.Main becomes
    // com.a.DaggerOuter_Main. Only the immediate declaring class is included.
    val fullyQualifiedName = if (componentInterface.isMemberClass) {
        val enclosingClassName = componentInterface.declaringClass!!.simpleName
        "$packageName.Dagger${enclosingClassName}_$className"
    } else {
        "$packageName.Dagger$className"
    }

    return try {
        Class.forName(fullyQualifiedName)
    } catch (cnfe: ClassNotFoundException) {
        // No generated class under that name.
        null
    }
}

/**
 * These caches are plain maps with no locking. The public creation functions check the main thread
 * before touching them.
 */
private val componentImplementationByInterface = mutableMapOf<Class<*>, Class<*>>()
private val componentBuilderMap = mutableMapOf<ComponentBuilderKey, ComponentFactory>()
private val builderMethodsByComponent = mutableMapOf<Class<*>, ComponentBuilderMethods>()

/**
 * The lookups and factories above, called as `Components.component(scope, X::class.java)` from
 * Kotlin and Java alike.
 */
object Components {
    @JvmStatic
    fun <T> component(scope: MortarScope, componentInterface: Class<T>): T =
        scope.component(componentInterface)

    @JvmStatic
    fun <T> component(context: Context, componentInterface: Class<T>): T =
        context.component(componentInterface)

    @JvmStatic
    fun <T> component(view: View, componentInterface: Class<T>): T =
        view.component(componentInterface)

    inline fun <reified T : Any> component(context: Context): T = component(context, T::class.java)

    @JvmStatic
    fun <T> componentInParent(scope: MortarScope, componentInterface: Class<T>): T =
        scope.componentInParent(componentInterface)

    @JvmStatic
    fun <T> componentInParent(context: Context, componentInterface: Class<T>): T =
        context.componentInParent(componentInterface)

    @JvmStatic
    fun <T> createChildComponent(parentScope: MortarScope, childComponentClass: Class<T>): T =
        com.squareup.dagger.createChildComponent(parentScope, childComponentClass)

    @JvmStatic
    fun <T> createComponent(componentClass: Class<T>, dependencies: List<Any>): T =
        com.squareup.dagger.createComponent(componentClass, dependencies)
}
