/*
 * Loads a cart item into the configure-item state through a stub host and checks how the state
 * computes its total. It covers quantity, modifiers, variable prices and commit results, and
 * service gaps that reshape an appointment's duration. The host hands out the same cart item for
 * index 0. Features are all off, and the bundle key stores nothing. Each test edits the state's
 * fields and reads the derived values or the committed order item back.
 */
package com.squareup.configure.item

import com.squareup.BundleKey
import com.squareup.analytics.RegisterViewName
import com.squareup.api.items.ItemModifierList
import com.squareup.api.items.ItemModifierOption
import com.squareup.api.items.ItemVariation
import com.squareup.api.items.PricingType
import com.squareup.checkout.CartItem
import com.squareup.checkout.DiningOption
import com.squareup.checkout.Discount
import com.squareup.checkout.OrderModifier
import com.squareup.checkout.OrderVariation
import com.squareup.checkout.Tax
import com.squareup.configure.item.ConfigureItemState.CommitResult
import com.squareup.intermission.gapDuration
import com.squareup.intermission.gapTimeToggled
import com.squareup.intermission.getFinalDuration
import com.squareup.intermission.initialDuration
import com.squareup.intermission.updateGapTime
import com.squareup.intermission.updateInitialTime
import com.squareup.money.MoneyBuilder
import com.squareup.payment.OrderTaxRule
import com.squareup.protos.client.bills.Itemization
import com.squareup.protos.common.CurrencyCode.USD
import com.squareup.settings.server.Features
import com.squareup.shared.catalog.utils.Dineros
import com.squareup.tickets.voidcomp.VoidCompSettings
import io.reactivex.Observable
import java.math.BigDecimal
import java.util.TreeMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.threeten.bp.Duration

class ConfigureItemStateTest {
  /**
   * A fixed-price variation at 1,000 cents.
   */
  private val tea = OrderVariation.fromItemVariation(
      ItemVariation.Builder().id("tea-regular").price(Dineros.toDineroOrNull(usd(1_000))).build(),
      "Regular", null, ""
  )
  /**
   * A variable-priced variation with no price of its own; a price must be typed before it can
   * commit.
   */
  private val pourOver = OrderVariation.fromItemVariation(
      ItemVariation.Builder().id("tea-pour-over").pricing_type(PricingType.VARIABLE_PRICING).build(),
      "Pour over", null, ""
  )
  /**
   * A modifier option at 150 cents, from the list with id "milk", applied once.
   */
  private val oatMilk = OrderModifier.fromTicketCart(
      ItemModifierOption.Builder().id("oat").name("Oat").price(Dineros.toDineroOrNull(usd(150)))
          .build(),
      ItemModifierList.Builder().id("milk").name("Milk").build(),
      BigDecimal.ONE
  )
  /**
   * The cart line starts at quantity 2 with the fixed-price tea selected, so the initial total is
   * 2 × 1,000 = 2,000.
   */
  private val cartItem = CartItem.Builder()
      .itemName("Tea")
      .variations(listOf(tea, pourOver))
      .selectedVariation(tea)
      .quantity(BigDecimal(2))
      .build()

  /**
   * getOrderItem serves only index 0, and any other index throws from the list lookup. The
   * callbacks return false or do nothing.
   */
  private val host = object : ConfigureItemHost {
    override val availableTaxes = emptyMap<String, Tax>()
    override val availableTaxRules = emptyList<OrderTaxRule>()
    override val addedCouponsAndCartScopeDiscounts = emptyMap<String, Discount>()
    override val currentDiningOption: DiningOption? = null
    override val diningOptions = emptyList<DiningOption>()
    override val isVoidCompAllowed = true
    override fun getOrderItem(index: Int) = listOf(cartItem)[index]
    override fun uncompItem(index: Int) = Unit
    override fun onCommit(viewName: RegisterViewName, state: ConfigureItemState) = Unit
    override fun onCommitSuccess(state: ConfigureItemState, isWorkingItem: Boolean) = false
    override fun onCancelSelected(isWorkingItem: Boolean) = false
    override fun onDeleteSelected(state: ConfigureItemState) = false
    override fun onStartVisualTransition(viewName: RegisterViewName, state: ConfigureItemState) = Unit
    override fun onSelectedVariationClicked() = Unit
    override fun onVariablePriceButtonClicked() = Unit
    override fun onVariationCheckChanged() = Unit
  }
  /**
   * Reports every feature as disabled, both on a direct check and in the observable.
   */
  private val noFeatures = object : Features {
    override fun isEnabled(feature: Features.Feature) = false
    override fun enabled(feature: Features.Feature) = Observable.just(false)
    override fun getIndexedFeatures() = emptySet<Features.Feature>()
  }
  /**
   * Writes nothing and reads back null.
   */
  private val bundleKey = object : BundleKey<CartItem>("cart-item") {
    override fun put(bundle: android.os.Bundle, value: CartItem) = Unit
    override fun get(bundle: android.os.Bundle): CartItem? = null
  }

  /**
   * Loads the state for cart index 0.
   */
  private fun stateOfCartItem() = ConfigureOrderItemState.loadedOrderItemState(
      VoidCompSettings(noFeatures), host, USD, 0, bundleKey
  )

  @Test fun quantityAndModifiersMakeThePriceOfTheConfiguredItem() {
    val state = stateOfCartItem()
    assertEquals(usd(2_000), state.total)

    state.quantity = BigDecimal(3)
    // Modifiers are keyed by modifier-list position, and within a list by option position; here
    // list 0 gets option 0.
    state.selectedModifiers[0] = TreeMap(mapOf(0 to oatMilk))
    // Three teas with oat milk: 3 x (10.00 + 1.50).
    assertEquals(usd(3_450), state.total)
    assertEquals(CommitResult.SUCCESS, state.commit())
    // Committing writes the configured quantity and modifiers into the state's order item.
    assertEquals(BigDecimal(3), state.orderItem.quantity)
    assertEquals(listOf(oatMilk), state.orderItem.appliedModifiers().values.toList())
    // The cart's own item is left as it was until the host takes the configured one.
    assertEquals(BigDecimal(2), cartItem.quantity)
  }

  @Test fun aVariablePricedVariationNeedsItsPriceBeforeCommitting() {
    val state = stateOfCartItem()
    state.selectedVariation = pourOver
    // With no typed price, the total is null, and committing reports NO_SELECTED_VARIATION.
    assertNull(state.total)
    assertEquals(CommitResult.NO_SELECTED_VARIATION, state.commit())

    state.currentVariablePrice = usd(400)
    // The typed price is multiplied by the quantity: 2 × 400 = 800.
    assertEquals(usd(800), state.total)
    assertEquals(CommitResult.SUCCESS, state.commit())
    // Back on the fixed price, the typed price no longer counts.
    state.selectedVariation = tea
    assertEquals(usd(2_000), state.total)

    // Clearing the variation also makes committing fail with NO_SELECTED_VARIATION.
    state.selectedVariation = null
    assertEquals(CommitResult.NO_SELECTED_VARIATION, state.commit())
  }

  @Test fun aServiceGapKeepsTheOtherSpansAndTheCartItemCarriesTheNewTimes() {
    fun minutes(m: Long) = Duration.ofMinutes(m)
    // Copies the cart item with a 60-minute service duration.
    val massage = cartItem.buildUpon().featureDetails(
        Itemization.FeatureDetails.Builder().appointments_service_details(
            Itemization.FeatureDetails.AppointmentsServiceDetails.Builder()
                .service_duration(minutes(60).toMillis()).build()
        ).build(), null
    ).build()
    val state = ConfigureOrderItemState.loadedOrderItemState(
        VoidCompSettings(noFeatures), object : ConfigureItemHost by host {
          override fun getOrderItem(index: Int) = massage
        }, USD, 0, bundleKey
    )
    assertEquals(minutes(60), state.duration)

    // The gap goes in empty at the end; each span then changes alone, the duration with it.
    state.duration.gapTimeToggled(true).let { (intermissions, duration) ->
      state.intermissions = intermissions
      state.duration = duration
    }
    // Setting a 15-minute gap adds it to the total: 60 + 15 = 75.
    state.intermissions[0].updateGapTime(minutes(15), state.duration).let { (gap, duration) ->
      state.intermissions = listOf(gap)
      state.duration = duration
    }
    assertEquals(minutes(75), state.duration)
    // Setting the first span to 20 gives 20 + 15 gap + 0 final = 35, since the final span is 0
    // here.
    state.intermissions[0].updateInitialTime(minutes(20), state.duration).let { (gap, duration) ->
      state.intermissions = listOf(gap)
      state.duration = duration
    }
    assertEquals(minutes(35), state.duration)
    assertEquals(minutes(0), state.intermissions[0].getFinalDuration(state.duration))

    // Committing is not needed: the order item already carries the new duration and the
    // intermission's spans.
    val service = state.orderItem.featureDetails.appointments_service_details
    assertEquals(minutes(35).toMillis(), service.service_duration)
    assertEquals(minutes(20), service.intermissions.single().initialDuration)
    assertEquals(minutes(15), service.intermissions.single().gapDuration)
  }

  private fun usd(cents: Long) = MoneyBuilder.of(cents, USD)
}
