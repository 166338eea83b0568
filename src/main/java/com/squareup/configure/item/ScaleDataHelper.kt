/*
 * Turns raw scale events into display events for the UI and checks scale readings against an
 * item's unit. firstConnectedScaleEvents follows a single connected scale and passes each raw
 * event through toDisplayEvent. toDisplayEvent uses toMeasurementUnit to turn the scale's unit
 * into a catalog weight unit. isCompatibleWith then compares a stable reading's weight unit with a
 * line item's quantity unit.
 */
@file:JvmName("ScaleDataHelper")

package com.squareup.configure.item

import com.squareup.configure.item.ScaleDisplayEvent.ScaleConnected
import com.squareup.configure.item.ScaleDisplayEvent.StableReading
import com.squareup.orders.model.Order.QuantityUnit
import com.squareup.protos.connect.v2.common.MeasurementUnit
import com.squareup.protos.connect.v2.common.MeasurementUnit.Weight
import com.squareup.quantity.ItemQuantities
import com.squareup.scales.ScaleEvent
import com.squareup.scales.ScaleEvent.NoReadingEvent
import com.squareup.scales.ScaleEvent.StableReadingEvent
import com.squareup.scales.ScaleEvent.UnstableReadingEvent
import com.squareup.scales.ScaleTracker
import com.squareup.scales.Status.DECODING_ERROR
import com.squareup.scales.UnitOfMeasurement
import com.squareup.scales.UnitOfMeasurement.G
import com.squareup.scales.UnitOfMeasurement.KG
import com.squareup.scales.UnitOfMeasurement.LB
import com.squareup.scales.UnitOfMeasurement.MG
import com.squareup.scales.UnitOfMeasurement.OZ
import io.reactivex.Observable
import java.math.BigDecimal

fun ScaleTracker.firstConnectedScaleEvents(): Observable<ScaleDisplayEvent> {
  // switchMap drops the previous scale's stream whenever the connected-scale map changes. The UI
  // then starts over with either NoConnectedScale or a new ScaleConnected.
  return connectedScales.switchMap {
    if (it.isEmpty()) {
      // If there is no connected scale to display events, send a single event to notify the UI.
      Observable.just(ScaleDisplayEvent.NoConnectedScale)
    } else {
      // Only the first map entry is followed, so which scale is shown depends on the map's
      // iteration order. startWith makes ScaleConnected arrive before any reading from that scale.
      it.values.first().scaleEvents
          .map(ScaleEvent::toDisplayEvent)
          .startWith(ScaleConnected(it.keys.first()))
    }
  }
}

fun ScaleEvent.toDisplayEvent(): ScaleDisplayEvent {
  return when (this) {
    is StableReadingEvent -> {
      StableReading(
          hardwareScale,
          unitOfMeasurement.toMeasurementUnit(),
          numberOfDecimalPlaces,
          weightAsBigDecimal(),
          netOrGross
      )
    }
    is UnstableReadingEvent -> ScaleDisplayEvent.UnstableReading(hardwareScale)
    is NoReadingEvent -> when (status) {
      // Only a decoding failure becomes ReadingError; every other no-reading status is reported as
      // DeviceError.
      DECODING_ERROR -> ScaleDisplayEvent.ReadingError(hardwareScale)
      else -> ScaleDisplayEvent.DeviceError(hardwareScale)
    }
  }
}

/**
 * The when is used as an expression and has no else branch. A new unit value therefore will not
 * compile until it is given a mapping here.
 */
fun UnitOfMeasurement.toMeasurementUnit(): MeasurementUnit {
  return when (this) {
    G -> ItemQuantities.toUnit(Weight.METRIC_GRAM)
    MG -> ItemQuantities.toUnit(Weight.METRIC_MILLIGRAM)
    OZ -> ItemQuantities.toUnit(Weight.IMPERIAL_WEIGHT_OUNCE)
    LB -> ItemQuantities.toUnit(Weight.IMPERIAL_POUND)
    KG -> ItemQuantities.toUnit(Weight.METRIC_KILOGRAM)
  }
}

/**
 * Returns the weight value of this event as a [BigDecimal]
 */
private fun StableReadingEvent.weightAsBigDecimal(): BigDecimal {
  return BigDecimal.valueOf(weight)
}

fun ScaleDisplayEvent.StableReading.isCompatibleWith(
  quantityUnit: QuantityUnit?
): Boolean {
  // A null unit is never compatible. Only weight_unit is compared and no conversion is done, so a
  // kilogram reading checked against a gram-based unit returns false.
  return quantityUnit != null &&
      (quantityUnit.measurement_unit.weight_unit == measurementUnit.weight_unit)
}
