// Stand-in for the shaded cycler library: the indexed items a Recycler shows.
package shadow.com.squareup.cycler

/** Items by position, as a Recycler shows them. */
interface DataSource<out T> {
  val size: Int

  operator fun get(i: Int): T

  val indices: IntRange
    get() = 0 until size
}

/** Shows this list as it is now; the list must not change afterwards. */
fun <T> List<T>.toDataSource(): DataSource<T> = ListDataSource(this)

private class ListDataSource<T>(private val list: List<T>) : DataSource<T> {
  override val size: Int
    get() = list.size

  override fun get(i: Int): T = list[i]
}
