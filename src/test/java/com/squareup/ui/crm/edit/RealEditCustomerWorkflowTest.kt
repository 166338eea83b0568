/*
 * Runs the real edit-customer workflow through the workflow runtime to create a customer from an
 * empty contact. Almost every collaborator is an interface proxy from nothing() or an instance
 * from unused(). The few that matter are overridden: the merchant loader supplies a schema with
 * only a name attribute, the contacts service records each upsert and answers with token c1, and
 * the permission check always passes. The runtime shares runBlocking's thread, so the test polls
 * the latest rendering with yield until it changes. Each wait is bounded by a timeout.
 */
package com.squareup.ui.crm.edit

import com.squareup.CountryCode
import com.squareup.analytics.Analytics
import com.squareup.container.PosLayering
import com.squareup.crm.RolodexMerchantLoader
import com.squareup.crm.models.util.RolodexAttributeHelper
import com.squareup.crm.services.RolodexServiceHelper
import com.squareup.crm.util.DirectoryPermissionChecker
import com.squareup.permissions.PasscodeEmployeeManagement
import com.squareup.permissionworkflow.NoPermissionWorkflowModule
import com.squareup.protos.client.rolodex.AttributeSchema
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.rolodex.Merchant
import com.squareup.protos.client.rolodex.UpsertContactResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.settings.server.Features
import com.squareup.text.phone.number.RealPhoneNumberHelper
import com.squareup.ui.crm.MaybeContactAddressBookEnabled
import com.squareup.ui.crm.edit.contactbook.ContactBookWorkflow
import com.squareup.ui.crm.edit.phone.EditCustomerPhoneWorkflow
import com.squareup.ui.crm.edit.UpdateCustomerFlow.ContactValidationType.REQUIRE_AT_LEAST_ONE_FIELD
import com.squareup.ui.crm.edit.UpdateCustomerFlow.Type.CREATE
import com.squareup.ui.crm.edit.UpdateCustomerFlow.UpdateCustomerResultKey.CHOOSE_CUSTOMER
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.util.Res
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import com.squareup.workflow1.renderWorkflowIn
import com.squareup.x2.MaybeX2SellerScreenRunner
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.Proxy
import java.text.DateFormat
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class RealEditCustomerWorkflowTest {
  /**
   * Only the name attribute is defined, visible and default, so the form is expected to hold a
   * single name row.
   */
  private val schema = AttributeSchema.Builder()
      .attribute_definitions(listOf(
          AttributeSchema.AttributeDefinition(
              key = RolodexAttributeHelper.NAME_KEY, name = "Name", is_visible_in_profile = true,
              is_default = true
          )
      ))
      .build()
  /**
   * Each contact passed to upsertContact, in call order.
   */
  private val upserted = mutableListOf<Contact>()

  /**
   * Delegating to nothing() answers every other method with false or null; merchant() emits one
   * success that carries the schema.
   */
  private val merchantLoader = object : RolodexMerchantLoader by nothing() {
    override fun merchant() = Observable.just<SuccessOrFailure<Merchant?>>(
        SuccessOrFailure.HandleSuccess(Merchant(attribute_schema = schema))
    )
  }

  /**
   * Only upsertContact is answered, and it returns the saved contact with contact token c1 added.
   */
  private val rolodex = object : RolodexServiceHelper by nothing() {
    override fun upsertContact(contact: Contact, requestUuid: UUID): Single<SuccessOrFailure<UpsertContactResponse>> {
      // Like the service's call, the request goes out when subscribed to.
      return Single.fromCallable {
        upserted += contact
        SuccessOrFailure.HandleSuccess(
            UpsertContactResponse(contact = contact.newBuilder().contact_token("c1").build())
        )
      }
    }
  }

  /**
   * Every experimental permission counts as granted; the other checks fall through to nothing().
   */
  private val permissions = object : DirectoryPermissionChecker by nothing() {
    override fun isExperimentalPermissionGranted(permission: com.squareup.permissions.Permission) = true
  }

  /**
   * nothing() is built on Proxy and so can only fake interfaces, which is why two arguments come
   * from unused() instead; Features come from nothing(), so every feature check reads false.
   */
  private val workflow = RealEditCustomerWorkflow(
      nothing(), nothing(), nothing(), nothing(), unused(EditCustomerPhoneWorkflow::class.java),
      unused(ContactBookWorkflow::class.java),
      NoPermissionWorkflowModule.provideNoPermissionWorkflow1(), nothing(), merchantLoader, rolodex,
      MaybeX2SellerScreenRunner.NoOpForProd(), nothing<Analytics>(),
      Res.RealRes(RuntimeEnvironment.getApplication().resources),
      object : MerchantCountryCodeProvider {
        override val countryCode = CountryCode.US
      },
      LocalDate.of(2026, 12, 16), DateFormat.getDateInstance(), DateFormat.getDateInstance(),
      RealPhoneNumberHelper(CountryCode.US), MaybeContactAddressBookEnabled.NoContactAddressBook(),
      permissions, nothing<PasscodeEmployeeManagement>(), nothing<Features>()
  )

  @Test fun aNewCustomerIsSavedOnceNamedAndHandedBackAsSaved() = runBlocking {
    // The runtime's coroutines are children of this job rather than of runBlocking, and cancelling
    // the job at the end stops them.
    val job = Job()
    val outputs = mutableListOf<EditCustomerOutput>()
    // An empty contact to create, with at-least-one-field validation and CHOOSE_CUSTOMER as the
    // key that the saved output must carry.
    val props = EditCustomerProps(
        null, CREATE, REQUIRE_AT_LEAST_ONE_FIELD, Contact.Builder().build(), CHOOSE_CUSTOMER,
        UUID.randomUUID(), shouldShowBuyerEditor = false
    )
    // Outputs are collected in order; the props state flow is never changed after this.
    val renderings = renderWorkflowIn(
        workflow, CoroutineScope(coroutineContext + job), MutableStateFlow(props)
    ) { outputs += it }
    // getValue throws if the card layer is missing from the rendering.
    fun screen() = renderings.value.rendering.getValue(PosLayering.CARD_OVER_SHEET)
        .unwrapLayerRendering as EditCustomerScreen

    // Rows only appear once the merchant's schema has loaded; yield lets the runtime make
    // progress, and the timeout turns a stall into a failure.
    withTimeout(5_000) { while (screen().data.isEmpty()) yield() }
    val name = screen().data.single() as EditCustomerRow.NameRow
    // With no field filled in, save starts disabled.
    assertFalse(screen().saveEnabled)

    // Typing a given name is enough to enable save.
    name.firstInputValue.onTextChanged("Ada")
    withTimeout(5_000) { while (!screen().saveEnabled) yield() }
    // Saving sends the upsert, which runs only when subscribed to, and the output arrives after
    // its answer.
    screen().onSave()
    withTimeout(5_000) { while (outputs.isEmpty()) yield() }

    // The upsert carries the typed text as the given name; the output returns the server's contact
    // with token c1, plus the type and result key taken from the props.
    assertEquals("Ada", upserted.single().profile!!.given_name)
    val saved = outputs.single() as EditCustomerOutput.EditCustomerSaved
    assertEquals("c1", saved.contact.contact_token)
    assertTrue(saved.type == CREATE && saved.updateCustomerResultKey == CHOOSE_CUSTOMER)
    job.cancel()
  }

  /** A collaborator this job never reaches. */
  private fun <T> unused(type: Class<T>): T {
    // The Unsafe singleton is read reflectively from its private field, and its allocateInstance
    // makes an object of the given type without running any constructor, so all its fields keep
    // their default values.
    val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
    return type.cast(unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type))
  }

  /**
   * Any method with a primitive boolean return answers false, and every other method answers null.
   */
  private inline fun <reified T> nothing(): T = Proxy.newProxyInstance(
      T::class.java.classLoader, arrayOf(T::class.java)
  ) { _, method, _ -> if (method.returnType == Boolean::class.javaPrimitiveType) false else null } as T
}
