// Stand-in for the shaded cycler library: add-ons that a Recycler sets up with itself.
package shadow.com.squareup.cycler

/** Configures an add-on; setUp creates one [Extension] per Recycler from it. */
interface ExtensionSpec<I> {
  fun create(): Extension<I>
}

/** An add-on of one Recycler: given the recycler's data first, then attached to the recycler. */
interface Extension<I> {
  var data: RecyclerData<I>

  fun attach(recycler: Recycler<I>)
}

/** What a Recycler shows now, read live, with the configuration its rows come from. */
class RecyclerData<I> internal constructor(
  val config: Recycler.Config<I>,
  private val recycler: Recycler<I>
) {
  val data: DataSource<I>
    get() = recycler.data

  /** No caller adds an item after the data, so there is none: the index is the one past the data. */
  val extraItem: I?
    get() = null

  val hasExtraItem: Boolean
    get() = false

  val extraItemIndex: Int
    get() = data.size
}
