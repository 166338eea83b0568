/*
 * Checks the history helpers of the container. The tests cover pushing a stack onto a History,
 * closing a card, setting a key with Command.set, the scope and dialog queries on
 * ContainerTreeKey, and that Spots come back from a Parcel as the same objects. Each test builds a
 * History from keys with the history helper, calls one operation, then compares the resulting key
 * list and Direction. The keys are small private types. Their annotations (@CardScreen,
 * @DialogScreen) and getParentKey decide which layer and scope each key belongs to.
 */
package com.squareup.container

import android.os.Parcel
import com.squareup.container.layer.CardScreen
import com.squareup.container.layer.DialogScreen
import com.squareup.container.spot.Spot
import com.squareup.container.spot.Spots
import com.squareup.workflow.pos.DialogFactory
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shadow.flow.Direction
import shadow.flow.History

@RunWith(RobolectricTestRunner::class)
class HistoriesTest {
  private object Home : ContainerTreeKey()

  private data class Body(val label: String) : ContainerTreeKey()

  @CardScreen
  private data class Card(val label: String, val parent: Any = Home) : ContainerTreeKey() {
    override fun getParentKey(): Any = parent
  }

  private class NoDialog : DialogFactory {
    override fun create(context: android.content.Context) = Single.never<android.app.Dialog>()
  }

  @DialogScreen(NoDialog::class)
  private data class Alert(val label: String) : ContainerTreeKey()

  /**
   * Pushes keys in argument order, so the last argument ends up on top of the History.
   */
  private fun history(vararg keys: Any): History =
    History.emptyBuilder().apply { keys.forEach { push(it) } }.build()

  @Test fun layeredStackKeepsTheLayersBelowItAndDropsTheOnesAbove() {
    val body = Body("items")
    val (newHistory, direction) = history(Home, body, Card("old"), Alert("alert"))
      .pushLayeredStack(listOf(Card("edit")))

    // The new card goes on top of the card layer; the dialog layer above it goes.
    assertEquals(listOf(Home, body, Card("old"), Card("edit")), newHistory.toList())
    assertEquals(Direction.FORWARD, direction)
  }

  @Test fun pushingAStackAlreadyShownGoesBackToIt() {
    val first = Card("first")
    val second = Card("second")
    // first is already in the history, so the expected result drops everything above it and
    // reports BACKWARD instead of pushing a duplicate.
    val (newHistory, direction) = history(Home, first, second).pushStack(listOf(first))

    assertEquals(listOf(Home, first), newHistory.toList())
    assertEquals(Direction.BACKWARD, direction)
  }

  @Test fun closeCardPopsEveryScreenInACard() {
    val inner = Card("inner", parent = Card("outer"))
    // inner's parent is the outer card, so both count as screens of the card, and closing it
    // leaves only Home.
    val command = history(Home, Card("outer"), inner).closeCard(Card::class.java)

    assertEquals(listOf(Home), command.history.toList())
    assertEquals(Direction.BACKWARD, command.direction)
  }

  @Test(expected = IllegalStateException::class)
  fun closeCardRefusesATopOutsideTheCard() {
    // The top key is a Body that is not inside any Card, so closeCard is expected to throw
    // IllegalStateException.
    history(Home, Body("items")).closeCard(Card::class.java)
  }

  @Test fun keysKnowTheScopesTheyAreIn() {
    val inner = Card("inner", parent = Card("outer"))

    // elements lists the parent chain from the root down to the key itself.
    assertEquals(listOf(Home, Card("outer"), inner), inner.elements)
    assertTrue(inner.isInScopeOf(Home::class.java))
    assertFalse(Body("items").isInScopeOf(Card::class.java))
    assertTrue(ContainerTreeKey.isDialogScreen(Alert("alert")))
    assertFalse(ContainerTreeKey.isDialogScreen(inner))
  }

  @Test fun commandSetGoesBackToAKeyAlreadyInTheHistory() {
    val body = Body("items")
    val back = Command.set(history(Home, body, Card("edit")), body)
    assertEquals(listOf(Home, body), back.history.toList())
    assertEquals(Direction.BACKWARD, back.direction)

    val forward = Command.set(history(Home), body)
    assertEquals(Direction.FORWARD, forward.direction)
  }

  @Test fun spotsSurviveParcelingAsTheSameInstances() {
    for (spot in listOf(Spots.HERE, Spots.BELOW, Spots.RIGHT, Spots.RIGHT_STABLE_ACTION_BAR)) {
      val parcel = Parcel.obtain()
      parcel.writeParcelable(spot, 0)
      // Rewinds so the read starts at the written object. assertSame then shows that reading gives
      // back the same instance, not an equal copy.
      parcel.setDataPosition(0)
      @Suppress("DEPRECATION")
      assertSame(spot, parcel.readParcelable<Spot>(Spot::class.java.classLoader))
      parcel.recycle()
    }
  }
}
