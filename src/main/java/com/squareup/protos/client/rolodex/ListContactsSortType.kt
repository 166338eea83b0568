/*
 * Maps DISPLAY_NAME_ASCENDING and CREATED_AT_DESCENDING to proto2 wire numbers 1 and 2. ADAPTER
 * converts numbers back through fromValue, so values outside 1 and 2, 0 included, have no
 * constant.
 */
package com.squareup.protos.client.rolodex

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ListContactsSortType(
  override val value: Int
) : WireEnum {
  DISPLAY_NAME_ASCENDING(1),
  CREATED_AT_DESCENDING(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListContactsSortType> = object : EnumAdapter<ListContactsSortType>(
      ListContactsSortType::class,
      Syntax.PROTO_2,
      null
    ) {
      // Delegates to the companion fromValue so both lookups share one mapping.
      override fun fromValue(value: Int): ListContactsSortType? = ListContactsSortType.fromValue(value)
    }

    /**
     * The constant with this wire number, or null for any other number.
     */
    @JvmStatic
    fun fromValue(value: Int): ListContactsSortType? = when (value) {
      1 -> DISPLAY_NAME_ASCENDING
      2 -> CREATED_AT_DESCENDING
      else -> null
    }
  }
}
