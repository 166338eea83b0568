package com.squareup.protos.rewards

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * The kinds of reward a reward code can carry.
 */
enum class RewardName(
  override val value: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RewardName> = object : EnumAdapter<RewardName>(
      RewardName::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(value: Int): RewardName? = RewardName.fromValue(value)
    }

    /**
     * The constant with this wire number, or null for any other number.
     */
    @JvmStatic
    fun fromValue(value: Int): RewardName? = when (value) {
      else -> null
    }
  }
}
