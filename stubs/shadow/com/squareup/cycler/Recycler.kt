// Stand-in for the shaded cycler library: a RecyclerView adapter driven by row specs and a data source.
package shadow.com.squareup.cycler

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows [data] in [view]: each item gets the row of the first row spec that matches it. New data is
 * compared with the shown data on the background dispatcher and the changes are applied to the view
 * on the main dispatcher.
 */
class Recycler<I> private constructor(
  val view: RecyclerView,
  val config: Config<I>
) {
  private val adapter = Adapter()
  private val scope = CoroutineScope(SupervisorJob() + config.mainDispatcher)
  private var pendingUpdate: Job? = null
  private var shownData: DataSource<I> = emptyList<I>().toDataSource()

  /** The data shown now; a new value is shown once its changes are worked out. */
  var data: DataSource<I>
    get() = shownData
    @JvmName("assignData")
    set(value) = setData(value)

  fun setData(data: DataSource<I>) {
    pendingUpdate?.cancel()
    val oldData = shownData
    pendingUpdate = scope.launch {
      val changes = withContext(config.backgroundDispatcher) {
        DiffUtil.calculateDiff(Changes(oldData, data))
      }
      shownData = data
      changes.dispatchUpdatesTo(adapter)
    }
  }

  /** Runs [block] on a copy of what is shown and shows the result. */
  fun update(block: Update<I>.() -> Unit) {
    setData(Update(shownData).apply(block).data)
  }

  class Update<I> internal constructor(var data: DataSource<I>)

  private fun rowSpecIndex(item: I): Int {
    val index = config.rowSpecs.indexOfFirst { it.matches(item) }
    require(index >= 0) { "No row spec matches $item." }
    return index
  }

  private inner class Changes(
    private val oldData: DataSource<I>,
    private val newData: DataSource<I>
  ) : DiffUtil.Callback() {
    override fun getOldListSize() = oldData.size

    override fun getNewListSize() = newData.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      val oldItem = oldData[oldItemPosition]
      val newItem = newData[newItemPosition]
      val stableId = config.stableIdProvider
      return if (stableId != null) stableId(oldItem) == stableId(newItem) else oldItem == newItem
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
      oldData[oldItemPosition] == newData[newItemPosition]
  }

  private class RowHolder<I>(val row: RowSpec.Row<I>) : RecyclerView.ViewHolder(row.view)

  private inner class Adapter : RecyclerView.Adapter<RowHolder<I>>() {
    override fun getItemCount() = shownData.size

    override fun getItemViewType(position: Int) = rowSpecIndex(shownData[position])

    override fun getItemId(position: Int): Long =
      config.stableIdProvider?.invoke(shownData[position]) ?: RecyclerView.NO_ID

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder<I> =
      RowHolder(config.rowSpecs[viewType].createRow(CreatorContext(parent.context, parent)))

    override fun onBindViewHolder(holder: RowHolder<I>, position: Int) {
      holder.row.bind(position, shownData[position])
    }
  }

  /** What a Recycler shows and how; [setUp] makes the Recycler. */
  @RecyclerApiMarker
  class Config<I> {
    var mainDispatcher: CoroutineDispatcher = Dispatchers.Main
    var backgroundDispatcher: CoroutineDispatcher = Dispatchers.Default

    val rowSpecs: MutableList<RowSpec<I, *, *>> = mutableListOf()

    /** Specs of an item shown after the data; no caller adds one, so it stays empty. */
    val extraItemSpecs: List<RowSpec<I, *, *>> = emptyList()

    internal var stableIdProvider: ((I) -> Long)? = null
    private val extensionSpecs = mutableListOf<ExtensionSpec<I>>()

    /** Gives each item an id that stays with it across data changes. */
    fun stableId(block: (I) -> Long) {
      stableIdProvider = block
    }

    fun row(spec: RowSpec<I, *, *>) {
      rowSpecs += spec
    }

    /** Adds a [StandardRowSpec] for the items of type [S]. */
    inline fun <reified S : I, V : View> row(noinline block: StandardRowSpec<I, S, V>.() -> Unit) {
      row(StandardRowSpec<I, S, V> { it is S }.apply(block))
    }

    fun extension(spec: ExtensionSpec<I>) {
      extensionSpecs += spec
    }

    /** Makes the Recycler that shows its data in [view], which already has a layout manager. */
    fun setUp(view: RecyclerView): Recycler<I> {
      val recycler = Recycler(view, this)
      recycler.adapter.setHasStableIds(stableIdProvider != null)
      view.adapter = recycler.adapter
      for (spec in extensionSpecs) {
        spec.create().apply {
          data = RecyclerData(this@Config, recycler)
          attach(recycler)
        }
      }
      return recycler
    }
  }

  companion object {
    /** Configures a Recycler with [block] and sets it up in [view]. */
    fun <I> adopt(view: RecyclerView, block: Config<I>.() -> Unit): Recycler<I> =
      Config<I>().apply(block).setUp(view)
  }
}
