// Stand-in for the shaded cycler library: how the rows of one kind of item are made and bound.
package shadow.com.squareup.cycler

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * The rows for the items that [typeMatch] accepts (items of type [S]), shown in views of type [V].
 * [extensions] holds per-row settings of extensions, keyed by their class.
 */
@RecyclerApiMarker
abstract class RowSpec<I, S : I, V : View>(private val typeMatch: (I) -> Boolean) {
  val extensions: MutableMap<Class<*>, Any> = mutableMapOf()

  fun matches(item: I): Boolean = typeMatch(item)

  /** Makes a row's view and what binds an item of this spec to it. */
  internal abstract fun createRow(creatorContext: CreatorContext): Row<I>

  internal class Row<I>(val view: View, val bind: (position: Int, item: I) -> Unit)
}

/** The context rows are created in; [context] is the recycler's own. */
class CreatorContext internal constructor(
  val context: Context,
  internal val parent: ViewGroup
) : ContextWrapper(context)

/** A row spec whose view is made by [creator] and filled by the block given to [bind]. */
class BinderRowSpec<I, S : I, V : View>(
  typeMatch: (I) -> Boolean,
  private val creator: (CreatorContext) -> V
) : RowSpec<I, S, V>(typeMatch) {
  private var binder: (Int, S, V) -> Unit = { _, _, _ -> }

  fun bind(block: (position: Int, item: S, view: V) -> Unit) {
    binder = block
  }

  override fun createRow(creatorContext: CreatorContext): Row<I> {
    val view = creator(creatorContext)
    @Suppress("UNCHECKED_CAST")
    return Row(view) { position, item -> binder(position, item as S, view) }
  }
}

/** A row spec whose create block makes the view and registers how the view shows an item. */
class StandardRowSpec<I, S : I, V : View>(typeMatch: (I) -> Boolean) : RowSpec<I, S, V>(typeMatch) {
  private var createBlock: (Creator<I, S, V>.(CreatorContext) -> Unit)? = null

  /** [block] sets [Creator.view] and calls [Creator.bind]; it runs once per row view. */
  fun create(block: Creator<I, S, V>.(context: CreatorContext) -> Unit) {
    createBlock = block
  }

  /** Inflates [layoutId] as the row's view, then runs [block] to find its parts and call bind. */
  fun create(@LayoutRes layoutId: Int, block: Creator<I, S, V>.() -> Unit) {
    createBlock = {
      @Suppress("UNCHECKED_CAST")
      view = LayoutInflater.from(creatorContext.context)
          .inflate(layoutId, creatorContext.parent, false) as V
      block()
    }
  }

  override fun createRow(creatorContext: CreatorContext): Row<I> {
    val block = checkNotNull(createBlock) { "The row spec has no create block." }
    val creator = Creator<I, S, V>(creatorContext).apply { block(creatorContext) }
    @Suppress("UNCHECKED_CAST")
    return Row(creator.view) { position, item -> creator.binder(position, item as S) }
  }

  @RecyclerApiMarker
  class Creator<I, S : I, V : View> internal constructor(val creatorContext: CreatorContext) {
    lateinit var view: V
    internal var binder: (Int, S) -> Unit = { _, _ -> }

    /** Shows the item at position in [view]; runs on each bind of the row. */
    fun bind(block: (position: Int, item: S) -> Unit) {
      binder = block
    }
  }
}
