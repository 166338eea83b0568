package com.squareup.protos.client.rolodex

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * The audience a server-filled group stands for.
 */
enum class AudienceType(
  override val value: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AudienceType> = object : EnumAdapter<AudienceType>(
      AudienceType::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(value: Int): AudienceType? = AudienceType.fromValue(value)
    }

    /**
     * The constant with this wire number, or null for any other number.
     */
    @JvmStatic
    fun fromValue(value: Int): AudienceType? = when (value) {
      else -> null
    }
  }
}
