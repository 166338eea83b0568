/*
 * Wraps a BigDecimal with a non-negative rounding scale, built only through the companion's of
 * factories. Equality, ordering and hashing compare by numeric value alone, so scale and rounding
 * scale never affect them. A Gson deserializer rebuilds instances from a JSON object's value and
 * rounding-scale fields.
 */
package com.squareup.quantity

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.squareup.util.Preconditions
import java.lang.reflect.Type
import java.math.BigDecimal
import kotlin.jvm.JvmStatic

/**
 * Wraps a quantity value represented as a [BigDecimal] and its rounding scale.
 */
@Deprecated(message = "Use BigDecimal and utility methods from BigDecimals instead")
data class DecimalQuantity private constructor(
        private val value: BigDecimal,
        val roundingScale: Int
): Comparable<DecimalQuantity> {
    companion object {
        @JvmStatic
        fun of(value: Int) = DecimalQuantity(value)

        @JvmStatic
        fun of(value: String) = BigDecimal(value).let {
            // The string's own scale becomes the rounding scale, so "1.50" gives roundingScale 2.
            DecimalQuantity(it, it.scale())
        }

        @JvmStatic
        fun of(value: String, roundingScale: Int) = DecimalQuantity(value, roundingScale)

        @JvmStatic
        @JvmOverloads
        fun of(value: BigDecimal, roundingScale: Int = 0) =
                DecimalQuantity(value, roundingScale)
    }

    private constructor(quantity: String, roundingScale: Int = 0)
            : this(quantity.toBigDecimal(), roundingScale)

    private constructor(quantity: Int, roundingScale: Int = 0)
            : this(quantity.toBigDecimal(), roundingScale)

    init {
        // Runs for every constructor path, so a negative rounding scale from any factory or from
        // JSON fails here.
        Preconditions.checkState(roundingScale >= 0, "Rounding scale must be non-negative.")
    }

    /**
     * Computed once at construction, since value never changes.
     */
    @Transient
    private val hashCode = hashCodeIgnoreScaleAndRoundingScale()

    fun asBigDecimal() = value

    override operator fun compareTo(other: DecimalQuantity): Int {
        return value.compareTo((other).value)
    }

    /**
     * Uses compareTo rather than BigDecimal.equals, so 2.0 equals 2.00, and roundingScale is
     * ignored.
     */
    override fun equals(other: Any?) = other is DecimalQuantity && value.compareTo(other.value) == 0

    override fun hashCode() = hashCode

    private fun hashCodeIgnoreScaleAndRoundingScale(): Int {
        // Trims trailing zeros only when a decimal point exists, so "2.500" and "2.5" both hash as
        // "2.5", "3.0" becomes "3", and "100" keeps its zeros; this keeps hashCode consistent with
        // equals.
        val asString = value.toPlainString().run {
            if (contains('.') ) {
                dropLastWhile { it == '0' }.dropLastWhile { it == '.' }
            } else {
                this
            }
        }
        return asString.hashCode()
    }

    /**
     * Exposes the [value] representation as a plain String, without the rounding scale.
     */
    fun valueString() = value.toPlainString()

    override fun toString(): String = "DecimalQuantity(value=${valueString()}, roundingScale=$roundingScale)"

    class JsonAdapter : JsonDeserializer<DecimalQuantity> {
        override fun deserialize(
                jsonElement: JsonElement,
                type: Type,
                jsonDeserializationContext: JsonDeserializationContext
        ) = with(jsonElement.asJsonObject) {
            val value = get("value").asBigDecimal
            // Accepts either key name for the rounding scale, preferring roundingScale when both
            // are present.
            val roundingScale = (get("roundingScale") ?: get("decimalPrecision")).asInt
            of(value, roundingScale)
        }
    }
}
