/*
 * Builds panels through PanelBuilder, makes typed property delegates that each read and write one
 * value field of an entry, and creates Validator protos under fixed names.
 */
package com.squareup.server.onboard

import com.squareup.protos.client.onboard.Panel
import com.squareup.protos.client.onboard.Validator
import java.util.Locale

/**
 * Creates a panel with the given [name].
 *
 * All [PanelBuilder] properties will be forwarded to the constructed [Panel].
 *
 * Sample usage:
 *
 *     panelWithName("sample_panel") {
 *       navigation {
 *       }
 *       components {
 *       }
 *     }
 */
fun panelWithName(name: String, configure: PanelBuilder.() -> Unit): Panel {
  return PanelBuilder().apply {
    // Sets an empty navigation first so that a panel built without a navigation block still
    // carries one; a navigation block in configure runs afterwards and replaces it.
    builder.navigation = NavigationBuilder().builder.build()
    builder.name = name
    configure()
  }.builder.build()
}

/**
 * The cast to T is unchecked because T is erased at runtime; the factories below repeat this
 * pattern for their own value fields.
 */
@Suppress("UNCHECKED_CAST")
fun <T : List<String>?> stringListPropertyEntry(key: String? = null) = PropertyEntryDelegate<T>(
    key,
    { string_list_value as T },
    { string_list_value = it }
)

@Suppress("UNCHECKED_CAST")
fun <T : String?> stringPropertyEntry(key: String? = null) = PropertyEntryDelegate<T>(
    key,
    { string_value as T },
    { string_value = it }
)

@Suppress("UNCHECKED_CAST")
fun <T : Int?> intPropertyEntry(key: String? = null) = PropertyEntryDelegate<T>(
    key,
    { integer_value as T },
    { integer_value = it }
)

@Suppress("UNCHECKED_CAST")
fun <T : Boolean?> booleanPropertyEntry(key: String? = null) = PropertyEntryDelegate<T>(
    key,
    { boolean_value as T },
    { boolean_value = it }
)

/**
 * Writes the enum as its lowercase name and reads it back uppercased, so Style.INFO is stored as
 * "info"; an unknown stored string makes enumValueOf throw.
 */
inline fun <reified T : Enum<T>> enumPropertyEntry(key: String? = null) = PropertyEntryDelegate<T?>(
    key,
    { string_value?.let { enumValueOf<T>(it.uppercase(Locale.US)) } },
    { string_value = it?.name?.lowercase(Locale.US) }
)

fun validator(name: String, value: String? = null, message: String): Validator =
    Validator.Builder()
        .name(name)
        .value(value)
        .message(message)
        .build()

fun valid(message: String) = validator(name = "valid", message = message)

fun present(message: String) = validator(name = "present", message = message)

fun regex(pattern: String, message: String) = validator(
    name = "regex",
    value = pattern,
    message = message
)
