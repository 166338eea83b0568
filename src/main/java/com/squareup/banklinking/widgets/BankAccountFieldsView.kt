/*
 * A LinearLayout that shows bank account entry fields chosen by the merchant's country. After
 * inflation it injects the country provider, records the country, and registers a coordinator
 * factory with Coordinators. When the view attaches, that factory picks the country's coordinator
 * and inflates its layout into this view. The public field methods delegate to that coordinator,
 * so calling them before attach fails on the uninitialized lateinit property.
 */
package com.squareup.banklinking.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.squareup.CountryCode
import com.squareup.CountryCode.CA
import com.squareup.CountryCode.US
import com.squareup.dagger.Components
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.util.Views
import com.squareup.util.alias
import io.reactivex.Observable
import javax.inject.Inject
import shadow.com.squareup.coordinators.Coordinators

class BankAccountFieldsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  data class FieldChange(
    val field: FieldType,
    val text: String
  )

  interface ParentComponent {
    fun inject(view: BankAccountFieldsView)
  }

  @Inject internal lateinit var merchantCountryCodeProvider: MerchantCountryCodeProvider

  val countryCode: CountryCode by alias(::_countryCode)
  /**
   * Assigned once in onFinishInflate from the injected provider.
   */
  private lateinit var _countryCode: CountryCode
  private lateinit var coordinator: BankFieldsCoordinator

  override fun onFinishInflate() {
    super.onFinishInflate()
    orientation = VERTICAL

    // Injection has to happen before the next line reads merchantCountryCodeProvider.
    Components.componentInParent(context, ParentComponent::class.java).inject(this)
    _countryCode = merchantCountryCodeProvider.countryCode

    // The coordinator depends on the merchant's country, so it is resolved on attach.
    Coordinators.bind(this) {
      coordinator = resolveBankNumbersCoordinator()
      // attachToRoot is true, so the coordinator's fields become children of this vertical layout.
      Views.inflate(coordinator.layoutId, this, true)
      coordinator
    }
  }

  fun emptyField() = coordinator.emptyField()
  fun fieldChanged(): Observable<FieldChange> = coordinator.fieldChanged()
  fun getField(fieldType: FieldType) = coordinator.getField(fieldType)
  fun setField(fieldType: FieldType, fieldText: String) = coordinator.setField(fieldType, fieldText)

  private fun resolveBankNumbersCoordinator(): BankFieldsCoordinator {
    // Only US and CA have coordinators; for any other country, attaching the view throws.
    return when (_countryCode) {
      US -> UsBankFieldsCoordinator()
      CA -> CaBankFieldsCoordinator()
      else -> throw IllegalArgumentException("$_countryCode does not support native bank linking")
    }
  }

  enum class FieldType {
    ROUTING, INSTITUTION, TRANSIT, ACCOUNT
  }
}
