package com.squareup.util

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import kotlin.reflect.KClass

/**
 * Similar to Objects.equal, Kotlin data classes already override the equals method such that calling
 * { a == b } behaves just like this equals method
 */
fun <T> equal(
  a: T,
  b: T
): Boolean = a === b || (a != null && a == b)

/**
 * Null-safe compare: a null sorts before any non-null value, and two nulls are equal.
 */
fun <T : Comparable<T>> compare(
  a: T?,
  b: T?
): Int =
  when {
    // A null sorts first: compare(null, 5) is -1, compare(5, null) is 1, compare(null, null) is 0.
    a == null -> if (b == null) 0 else -1
    b == null -> 1
    else -> a.compareTo(b)
  }

fun hashCode(vararg objects: Any): Int {
  // Hashes depend on order: hashCode(a, b) usually differs from hashCode(b, a). An array passed as
  // a single element hashes by its own hashCode, not by its contents.
  return objects.contentHashCode()
}

/**
 * This obviates the need to call `Method.invoke()` on a [Method] instance and wrap it in a try/catch
 * block.
 *
 * Pass null in [args] for a no-arg method call.
 */
@Suppress("SpreadOperator") // Need to invoke the method with a vararg array.
@Throws(Throwable::class)
fun Method.invokeMethodRethrowing(
  receiver: Any?,
  args: Array<Any?>?
): Any? =
  try {
      // With null args the method is invoked with no arguments.
      @Suppress("SpreadOperator")
      if (args == null) this(receiver) else this(receiver, *args)
  } catch (e: InvocationTargetException) {
    // Rethrow the exception thrown by the invoked method rather than the reflection wrapper.
    throw e.targetException
  }

fun setField(
  receiver: Any,
  objectClass: Class<*>,
  fieldName: String,
  value: Any
) {
  // getDeclaredField sees only fields declared directly on objectClass, not inherited ones. That
  // is why the class is passed separately from the receiver. An unknown name throws
  // NoSuchFieldException.
  val field = objectClass.getDeclaredField(fieldName)
  // This is required to write private fields.
  field.isAccessible = true
  field[receiver] = value
}

fun <T : Comparable<T>> eq(
  left: T?,
  right: T?
): Boolean {
  // This uses compareTo, not equals, so values that sort equal count as equal, such as BigDecimal
  // 1.0 and 1.00. Two nulls are equal, and one null is not.
  return if (left != null && right != null) left.compareTo(right) == 0 else left == right
}

/**
 * The cast is unchecked and erased. A wrong T fails only where the result is used.
 */
fun <T> cast(target: Any): T {
  @Suppress("UNCHECKED_CAST")
  return target as T
}

/**
 * Returns the simple name of [obj]'s class (or of [obj] itself if it's a [Class] or [KClass]).
 * Member classes are prefixed with the simple name of their declaring class. Falls back to the
 * class' string representation if the simple name is blank.
 */
@Suppress("unused")
fun getHumanClassName(obj: Any): String {
  // In the case we're passed a Class object (instead of an object) we should use it directly,
  // without using obj.javaClass, because otherwise javaClass returns Class.
  val klass = when (obj) {
    is KClass<*> -> obj.java
    is Class<*> -> obj
    else -> obj.javaClass
  }
  // Anonymous classes have a blank simple name, so they fall back to toString.
  val rawName = klass.simpleName.takeIf { it.isNotBlank() } ?: klass.toString()
  // Only the direct declaring class is prefixed, so a class nested two levels deep reports as
  // Middle.Inner.
  return if (klass.isMemberClass) klass.declaringClass.simpleName + "." + rawName else rawName
}

inline fun <reified T : Annotation> isAnnotated(obj: Any?): Boolean =
  isAnnotated(obj, T::class.java)

/**
 * This checks the runtime class of obj, not its declared type. Only annotations with runtime
 * retention are visible. Null always gives false.
 */
fun isAnnotated(obj: Any?, annotation: Class<out Annotation>): Boolean =
  obj?.javaClass?.isAnnotated(annotation) ?: false

inline fun <reified T : Annotation> Class<*>.isAnnotated(): Boolean =
  this.isAnnotated(T::class.java)

fun Class<*>.isAnnotated(annotation: Class<out Annotation>): Boolean =
  isAnnotationPresent(annotation)

inline fun <reified T : Annotation> Class<*>.getAnnotation(): T? =
  getAnnotation(T::class.java)

fun isAnnotatedWithAny(obj: Any?, vararg annotations: Class<out Annotation>): Boolean =
  obj?.javaClass?.isAnnotatedWithAny(*annotations) ?: false

fun Class<*>.isAnnotatedWithAny(vararg annotations: Class<out Annotation>): Boolean =
  annotations.any { isAnnotated(it) }

/**
 * Null, or an empty types list, gives false.
 */
fun isInstance(obj: Any?, vararg types: Class<*>): Boolean =
  obj?.let { value -> types.any { it.isInstance(value) } } ?: false

fun <T : Enum<T>> nameOrNull(maybeEnum: T?): String? = maybeEnum?.name

inline fun <reified T : Any> allMethodsThrowUnsupportedOperation(message: String? = null) =
  allMethodsThrowUnsupportedOperation(T::class.java, message)

/**
 * Creates an implementation of interface [T] that responds to every method call with
 * a [UnsupportedOperationException].
 *
 * @param message An optional message (or message prefix) to include when throwing the exception.
 * @param includeCreatorInStackTrace If set to `false`, the thrown exception has no cause carrying
 * the stack trace of the proxy's creation.
 */
@JvmOverloads
fun <T> allMethodsThrowUnsupportedOperation(
  klass: Class<T>,
  message: String? = null,
  includeCreatorInStackTrace: Boolean = true
): T {
  require(klass.isInterface) { "Expected klass to be an interface: ${klass.name}" }
  // This is created once, when the proxy is created, so its stack trace points at the creator.
  // Every thrown exception shares it as the cause.
  val ex = if (includeCreatorInStackTrace) ProxyCreatorTraceException() else null
  @Suppress("UNCHECKED_CAST") // By definition, if we call this method, the object implements T
  return Proxy.newProxyInstance(
      klass.classLoader,
      arrayOf<Class<*>>(klass)
  ) { _, method, args ->
        val description = formatMethodDescription(klass, method, args)
        // For example, message "Not here" and a call run(1) give "Not here – <interface
        // name>.run(1)".
        val messageWithDescription = message?.let { "$it – $description" } ?: description
        throw UnsupportedOperationException(messageWithDescription, ex)
      } as T
}

private fun formatMethodDescription(
  type: Class<*>,
  method: Method,
  args: Array<out Any?>?
): String {
  // Proxies pass null args for no-arg methods, so such a call reads as name(null).
  val argsString = args?.joinToString() ?: "null"
  return "${type.name}.${method.name}($argsString)"
}

/**
 * The helpers above in the static form that Java callers and some Kotlin callers use:
 * `Objects.isAnnotated(key, CardScreen::class.java)`.
 */
object Objects {
  @JvmStatic fun <T> equal(a: T, b: T): Boolean = com.squareup.util.equal(a, b)

  @JvmStatic fun <T : Comparable<T>> eq(left: T?, right: T?): Boolean = com.squareup.util.eq(left, right)

  @JvmStatic fun hashCode(vararg objects: Any): Int = com.squareup.util.hashCode(*objects)

  @JvmStatic fun getHumanClassName(obj: Any): String = com.squareup.util.getHumanClassName(obj)

  @JvmStatic fun isAnnotated(obj: Any?, annotation: Class<out Annotation>): Boolean =
    com.squareup.util.isAnnotated(obj, annotation)

  @JvmStatic fun isAnnotatedWithAny(obj: Any?, vararg annotations: Class<out Annotation>): Boolean =
    com.squareup.util.isAnnotatedWithAny(obj, *annotations)

  @JvmStatic @JvmOverloads
  fun <T> allMethodsThrowUnsupportedOperation(klass: Class<T>, message: String? = null): T =
    com.squareup.util.allMethodsThrowUnsupportedOperation(klass, message)
}
