/*
 * Builds text by evaluating a pattern and filling its keyed placeholders with the Phrase library.
 * Required and optional substitutions live in two mutable maps: set and with write the first,
 * withOptional writes the second, and the with variants return this so calls can chain. Nothing is
 * resolved until evaluate, which evaluates the pattern and each value against the Context, puts
 * the required keys, then the optional ones, and formats the result.
 */
package com.squareup.ui.model.resources

import android.content.Context
import androidx.annotation.StringRes
import com.squareup.phrase.Phrase
import kotlinx.android.parcel.Parcelize

/**
 * Models phrases using [Phrase].
 */
@Parcelize
data class PhraseModel(
  val pattern: TextModel<CharSequence>,
  private val values: MutableMap<String, TextModel<CharSequence>>,
  private val optionalValues: MutableMap<String, TextModel<CharSequence>>
) : TextModel<CharSequence> {

  /**
   * Starts with empty maps, so every value is added afterwards through set, with or withOptional.
   */
  constructor(pattern: TextModel<CharSequence>) : this(pattern, mutableMapOf(), mutableMapOf())

  constructor(@StringRes patternId: Int) : this(
    pattern = ResourceCharSequence(patternId)
  )

  operator fun get(key: String): TextModel<CharSequence>? {
    return values[key]
  }

  operator fun set(
    key: String,
    value: TextModel<CharSequence>
  ) {
    // Setting an existing key replaces its earlier value.
    values[key] = value
  }

  operator fun set(
    key: String,
    value: String
  ) {
    values[key] = FixedText(value)
  }

  operator fun set(
    key: String,
    @StringRes valueId: Int
  ) {
    set(key, ResourceCharSequence(valueId))
  }

  fun with(
    key: String,
    value: TextModel<CharSequence>
  ): PhraseModel {
    set(key, value)
    return this
  }

  fun with(
    key: String,
    @StringRes valueId: Int
  ): PhraseModel {
    set(key, valueId)
    return this
  }

  fun with(
    key: String,
    value: String
  ): PhraseModel {
    set(key, value)
    return this
  }

  fun withOptional(
    key: String,
    @StringRes valueId: Int
  ): PhraseModel {
    return withOptional(key, ResourceCharSequence(valueId))
  }

  fun withOptional(
    key: String,
    value: TextModel<CharSequence>
  ): PhraseModel {
    optionalValues[key] = value
    return this
  }

  fun withOptional(
    key: String,
    value: String
  ): PhraseModel {
    optionalValues[key] = FixedText(value)
    return this
  }

  override fun evaluate(context: Context): CharSequence {
    val phrase = Phrase.from(pattern.evaluate(context))
    values.forEach { (key, value) ->
      phrase.put(key, value.evaluate(context))
    }
    // Unlike put, putOptional does not fail when the pattern lacks the key.
    optionalValues.forEach { (key, value) ->
      phrase.putOptional(key, value.evaluate(context))
    }
    return phrase.format()
  }

}
