/*
 * Base coordinator for country-specific bank fields. Subclasses call registerFieldChange to feed
 * debounced EditText text into one shared relay, and they listen to it per field or as a whole.
 * They also send validation results through observeValidation to show a tinted icon. Every
 * subscription goes into one CompositeDisposable that is cleared on detach. The context is kept
 * only while attached, so icons resolve to null after detach.
 */
package com.squareup.banklinking.widgets

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.banklinking.widgets.BankAccountFieldsView.FieldChange
import com.squareup.banklinking.widgets.BankAccountFieldsView.FieldType
import com.squareup.sdk.reader.api.R
import com.squareup.util.rx2.debouncedOnChanged
import com.squareup.util.rx2.plusAssign
import com.squareup.util.value
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import shadow.com.squareup.coordinators.Coordinator

abstract class BankFieldsCoordinator(val layoutId: Int) : Coordinator() {

  sealed class ValidationResult private constructor(val iconRes: Int, val colorRes: Int) {
    object NotApplicable : ValidationResult(0, android.R.color.transparent)
    object Failure : ValidationResult(R.drawable.icon_x, R.color.bank_fields_icon_failure)
    object Success : ValidationResult(R.drawable.icon_check, R.color.bank_fields_icon_success)
  }

  private var context: Context? = null
  /**
   * A PublishRelay sends only to current subscribers, with no replay and no terminal event, so
   * later subscribers miss earlier edits.
   */
  private val fieldChanged: PublishRelay<FieldChange> = PublishRelay.create()
  private val disposables = CompositeDisposable()

  override fun attach(view: View) {
    super.attach(view)
    context = view.context
  }

  override fun detach(view: View) {
    super.detach(view)
    // clear() disposes the subscriptions but keeps the composite usable, so a later attach can
    // register again.
    disposables.clear()
    context = null
  }

  protected fun registerFieldChange(field: EditText, fieldType: FieldType) {
    disposables += field.debouncedOnChanged()
        .subscribe {
          // The text is read when the debounced event fires, so it is the field's latest value.
          fieldChanged.accept(FieldChange(fieldType, field.value))
        }
  }

  /**
   * An ACCOUNT change is filtered out of a ROUTING stream, for example, so each listener sees only
   * its own field's text.
   */
  protected fun fieldChanged(fieldType: FieldType): Observable<String> {
    return fieldChanged
        .filter { it.field == fieldType }
        .map { it.text }
  }

  fun fieldChanged(): Observable<FieldChange> = fieldChanged

  protected fun fieldChanged(fieldType: FieldType, listener: (String) -> Unit) {
    disposables += fieldChanged(fieldType)
        .subscribe { listener(it) }
  }

  protected fun observeValidation(
    validationResult: Observable<ValidationResult>,
    vararg destinationViews: TextView
  ) {
    // distinctUntilChanged skips repeated results, so the drawables are not rebuilt while validity
    // stays the same.
    disposables += validationResult
        .distinctUntilChanged()
        .subscribe { result: ValidationResult ->
          val resultIcon = context?.getIcon(result)
          // Every target view gets the same end-side icon, which is cleared when the icon is null.
          destinationViews.forEach {
            it.setCompoundDrawablesWithIntrinsicBounds(
                null, null, resultIcon, null
            )
          }
        }
  }

  abstract fun emptyField(): View
  abstract fun getField(fieldType: FieldType): String
  abstract fun setField(fieldType: FieldType, fieldText: String)

  private fun Context.getIcon(result: ValidationResult): Drawable? {
    // NotApplicable carries 0 as its icon, which means "no icon" rather than a resource lookup.
    if (result.iconRes == 0) return null
    return ContextCompat.getDrawable(this, result.iconRes)?.apply {
      // SRC_ATOP paints the color only over the icon's opaque pixels, keeping its shape.
      colorFilter = PorterDuffColorFilter(
          ContextCompat.getColor(this@getIcon, result.colorRes),
          PorterDuff.Mode.SRC_ATOP
      )
    }
  }
}
