package com.squareup.ui.blueprint

/**
 * The views of a chain being built, each with its margin from the previous one and its weight.
 *
 * @param weighted whether [weights] hands the weights to the chain, or none.
 */
class ChainInfo(private val weighted: Boolean) {
  private val ids = mutableListOf<Int>()
  private val margins = mutableListOf<Int>()
  private val weights = mutableListOf<Float>()
  private var nextWeight = 1f

  val size: Int
    get() = ids.size

  /** The weight of the next view added. */
  fun setWeightForNextItem(weight: Float) {
    nextWeight = weight
  }

  /** Adds [id] at the end of the chain, [margin] after the previous view. */
  fun add(
    id: Int,
    margin: Int
  ) {
    ids += id
    margins += margin
    weights += nextWeight
    nextWeight = 1f
  }

  fun ids(): IntArray = ids.toIntArray()

  fun weights(): FloatArray? = if (weighted) weights.toFloatArray() else null

  fun idAt(index: Int): Int = ids[index]

  fun marginAt(index: Int): Int = margins[index]

  fun firstId(): Int = ids.first()

  fun lastId(): Int = ids.last()
}
