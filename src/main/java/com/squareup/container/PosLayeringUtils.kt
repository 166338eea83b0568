/*
 * Converts between PosLayering values and WorkflowTreeKey subclasses in both directions, and ranks
 * keys by drawing depth. toTreeKey builds the key class for a layering, toLayering maps a key back
 * to its layering, and zIndex finds a key's position in zOrdering.
 */
package com.squareup.container

import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import kotlin.reflect.KClass

/**
 * Each supported layering builds its own key class from the same arguments; any other layering
 * throws IllegalArgumentException.
 */
fun PosLayering.toTreeKey(
  serviceName: String,
  parent: ContainerTreeKey?,
  screenKey: Screen.Key<*, *>,
  snapshot: Snapshot,
  props: Any,
  hint: ScreenHint,
  isPersistent: Boolean
): WorkflowTreeKey {
  return when (this) {
    PosLayering.MASTER -> WorkflowMasterKey(
        serviceName,
        parent,
        screenKey,
        snapshot,
        props,
        hint,
        isPersistent
    )
    PosLayering.BODY -> WorkflowBodyKey(
        serviceName,
        parent,
        screenKey,
        snapshot,
        props,
        hint,
        isPersistent
    )
    PosLayering.CARD -> WorkflowCardKey(
        serviceName,
        parent,
        screenKey,
        snapshot,
        props,
        hint,
        isPersistent
    )
    PosLayering.CARD_OVER_SHEET -> WorkflowCardOverSheetKey(
        serviceName,
        parent,
        screenKey,
        snapshot,
        props,
        hint,
        isPersistent
    )
    PosLayering.SHEET -> WorkflowFullSheetKey(
        serviceName,
        parent,
        screenKey,
        snapshot,
        props,
        hint,
        isPersistent
    )
    // Dialog keys are built without isPersistent, so that argument has no effect for DIALOG.
    PosLayering.DIALOG -> WorkflowDialogKey(
        serviceName,
        parent,
        screenKey,
        snapshot,
        props,
        hint
    )
    else -> throw IllegalArgumentException("What's a $this")
  }
}

/**
 * The order in which layers, when stacked atop their parents, are drawn back to front.
 */
private val zOrdering: List<KClass<out WorkflowTreeKey>> = listOf(
    WorkflowMasterKey::class,
    WorkflowBodyKey::class,
    WorkflowCardKey::class,
    WorkflowFullSheetKey::class,
    WorkflowCardOverSheetKey::class,
    WorkflowDialogKey::class
)

/** @see PosLayering */
val WorkflowTreeKey.toLayering: PosLayering
  get() {
    // Section keys map to BODY, so toTreeKey(BODY) on the result builds a WorkflowBodyKey, not a
    // section key.
    return when (this) {
      is WorkflowMasterKey -> PosLayering.MASTER
      is WorkflowSectionKey,
      is WorkflowBodyKey -> PosLayering.BODY
      is WorkflowCardKey -> PosLayering.CARD
      is WorkflowFullSheetKey -> PosLayering.SHEET
      is WorkflowDialogKey -> PosLayering.DIALOG
      is WorkflowCardOverSheetKey -> PosLayering.CARD_OVER_SHEET
      else -> throw IllegalArgumentException("What's a $this")
    }
  }

/**
 * Uses isInstance, so a subclass of a listed key gets the index of its first listed ancestor; e.g.
 * a card-over-sheet key gives 4 and is drawn above a full sheet at 3.
 */
val WorkflowTreeKey.zIndex: Int
  get() = if (this is WorkflowSectionKey) {
    // Sections are drawn at the same level as WorkflowBodyKey.
    zOrdering.indexOf(WorkflowBodyKey::class)
  } else {
    // -1 when the key matches none of the known layerings.
    zOrdering.indexOfFirst { it.java.isInstance(this) }
  }
