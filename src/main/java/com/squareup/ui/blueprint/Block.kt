package com.squareup.ui.blueprint

import android.content.Context
import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.mosaic.core.Debuggable
import com.squareup.ui.mosaic.core.LateLocals
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.MosaicDslMarker
import com.squareup.ui.mosaic.core.MosaicExtensions

/**
 * isSameLayoutAs compares params with equals, so params types need value equality.
 */
@MosaicDslMarker
public abstract class Block<P> : LateLocals, Debuggable, MosaicExtensions {
  /**
   * Plumbing parameters that can be used to affect how this block is laid out and interacts with
   * other blocks.
   */
  public abstract val params: P

  /** Content locals of this block, set once it is added to a context. */
  public override lateinit var locals: Locals

  /**
   * Adds this block to a horizontal chain and returns the margin to carry on to the next block.
   */
  public abstract fun chainHorizontally(
    context: UpdateContext,
    chainInfo: ChainInfo,
    previousMargin: Int
  ): Int

  /**
   * If true, indicates that this block can be laid out without its dependencies being sized in
   * advance.
   */
  public abstract val dependableVertically: Boolean
  /**
   * Horizontal counterpart of dependableVertically.
   */
  public abstract val dependableHorizontally: Boolean

  public abstract fun startIds(context: UpdateContext): IdsAndMargins

  public abstract fun topIds(context: UpdateContext): IdsAndMargins

  /** Identifies this block in debug messages by its class name. */
  public override fun debugString(context: Context): String {
    return this.javaClass.simpleName
  }

  /**
   * Leaf blocks have none; containers override this so the debug walk and other traversals reach
   * their children.
   */
  public open fun children(): Sequence<Block<*>> = emptySequence()

  /** See [Debuggable]. */
  public override fun forDebuggableChildren(block: (Debuggable) -> Unit) {
    // Only blocks returned by children() are visited, so a container that does not override it
    // hides its children here.
    children().forEach(block)
  }

  /**
   * Registers the view IDs that represent the vertical bounds of this block's contents and
   * returns the resulting ids and margins.
   */
  public abstract fun connectVertically(
    context: UpdateContext,
    previousIds: IdsAndMargins,
    align: VerticalAlign
  ): IdsAndMargins

  /**
   * Registers the view IDs that represent the horizontal bounds of this block's contents and
   * returns the resulting ids and margins.
   */
  public abstract fun connectHorizontally(
    context: UpdateContext,
    previousIds: IdsAndMargins,
    align: HorizontalAlign
  ): IdsAndMargins

  /**
   * Adds the views of this block via [updateContext], sized by [width] and [height].
   */
  public abstract fun buildViews(
    updateContext: MosaicUpdateContext,
    width: Int,
    height: Int
  )

  /**
   * Adds this block to a vertical chain and returns the margin to carry on to the next block.
   */
  public abstract fun chainVertically(
    context: UpdateContext,
    chainInfo: ChainInfo,
    previousMargin: Int
  ): Int

  /**
   * By default a block reports nothing; overrides may return a message.
   */
  public override fun check(): String? {
    return null
  }

  /**
   * Returns true if our params indicate that we are roughly the same layout as [block].
   *
   * This algorithm checks if the block is of the same class and if their parameters are the same.
   */
  public open fun isSameLayoutAs(block: Block<*>): Boolean {
    // Uses the exact runtime class, so a subclass never matches its parent even with equal params.
    return block.javaClass == this.javaClass && block.params == this.params
  }
}
