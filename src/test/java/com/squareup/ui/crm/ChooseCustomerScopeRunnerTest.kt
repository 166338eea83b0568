package com.squareup.ui.crm

import com.squareup.container.ContainerTreeKey
import com.squareup.util.Device
import com.squareup.ui.component.ComponentFactory
import com.squareup.ui.component.ComponentFactoryComponent
import com.squareup.CountryCode
import com.squareup.android.util.ResModule
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.connectivity.InternetState
import com.squareup.crm.RolodexContactLoader
import com.squareup.crm.services.RolodexServiceHelper
import com.squareup.crm.util.DirectoryPermissionChecker
import com.squareup.dagger.addAsScopeService
import com.squareup.permissions.Permission
import com.squareup.protos.client.Status
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.rolodex.CustomerProfile
import com.squareup.protos.client.rolodex.ListContactsResponse
import com.squareup.protos.client.rolodex.ListContactsSortType
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.StandardResponse
import com.squareup.server.StatusResponse
import com.squareup.text.phone.number.RealPhoneNumberHelper
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.ui.crm.ChooseCustomerFlow.ChooseCustomerResultKey.ORDER_ENTRY
import com.squareup.ui.crm.edit.UpdateCustomerFlow
import com.squareup.ui.crm.flow.CrmScopeType
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.x2.MaybeX2SellerScreenRunner
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.TestScheduler
import java.lang.reflect.Proxy
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import shadow.flow.Flow
import shadow.flow.History
import shadow.mortar.MortarScope

/**
 * Choosing a customer: the list shows the directory's customers by name under their initials,
 * a search asks the server once typing stops, and a tap hands the customer to whoever started it.
 */
@RunWith(RobolectricTestRunner::class)
class ChooseCustomerScopeRunnerTest {
  private data class Call(val term: String?, val sort: ListContactsSortType?)

  private val calls = mutableListOf<Call>()
  private val clock = TestScheduler()
  private val rolodex = Proxy.newProxyInstance(
      RolodexServiceHelper::class.java.classLoader, arrayOf(RolodexServiceHelper::class.java)
  ) { _, method, args ->
    when (method.name) {
      "onContactsAddedOrRemoved" -> Observable.never<Unit>()
      "listContacts" -> {
        calls += Call(args[1] as String?, args[3] as ListContactsSortType?)
        val names = listOf("Ann Bee", "Bob Cole", "Bo Dee").filter { it.startsWith(args[1] as String? ?: "") }
        StatusResponse(answer(ListContactsResponse(
            status = Status(true, null, null),
            contact = names.map {
              val (given, surname) = it.split(" ")
              Contact(contact_token = it, profile = CustomerProfile(given_name = given, surname = surname))
            }
        )))
      }
      else -> throw UnsupportedOperationException(method.name)
    }
  } as RolodexServiceHelper

  private val enforcer = object : ThreadEnforcer {
    override val isTargetThread = true
  }
  private fun loader() = RolodexContactLoader(
      object : ConnectivityMonitor {
        override fun internetState(): Observable<InternetState> = Observable.just(InternetState.CONNECTED)
        override val currentInternetState get() = InternetState.CONNECTED
        override val isConnected get() = true
      },
      clock, enforcer, rolodex
  )

  private val chooseCustomerFlow = ChooseCustomerFlow()
  private val runner = ChooseCustomerScopeRunner(
      Flow(History.single(ChooseCustomerScreen(scope()))) { it },
      ResModule.provideRes(RuntimeEnvironment.getApplication().resources),
      Locale.US,
      RealPhoneNumberHelper(CountryCode.US),
      chooseCustomerFlow,
      Proxy.newProxyInstance(UpdateCustomerFlow::class.java.classLoader, arrayOf(UpdateCustomerFlow::class.java)) { _, m, _ ->
        if (m.name == "results") Observable.never<Any>() else throw UnsupportedOperationException(m.name)
      } as UpdateCustomerFlow,
      enforcer,
      object : DirectoryPermissionChecker {
        override fun runWhenExperimentalPermissionGranted(permission: Permission?, block: () -> Unit) = block()
        override fun runWhenExperimentalPermissionGranted(permission: Permission?, listener: DirectoryPermissionChecker.Listener) = listener.run()
        override fun runWhenAccessGranted(experimentalPermission: Permission, legacyPermission: Permission, block: () -> Unit) = block()
        override fun runWhenAccessGranted(experimentalPermission: Permission, legacyPermission: Permission, listener: DirectoryPermissionChecker.Listener) = listener.run()
        override fun isExperimentalPermissionGranted(permission: Permission) = true
      },
      MaybeX2SellerScreenRunner.NoOpForProd(),
      loader(),
      loader(),
      object : MerchantCountryCodeProvider {
        override val countryCode = CountryCode.US
      }
  )

  @Test fun listsCustomersByNameSearchesOnceTypingStopsAndHandsTheChosenOneBack() {
    val key = scope()
    // Entering the scope registers its runner, as the container does.
    key.buildScope(MortarScope.buildRootScope().addAsScopeService(object : ComponentFactoryComponent {
      override fun componentFactory() = object : ComponentFactory {
        override fun createComponent(parentScope: MortarScope, path: ContainerTreeKey): Any? = null
      }
      override fun device(): Device = error("unused")
    }).build("root"))
        .addAsScopeService(object : ChooseCustomerScope.Component {
          override fun runner() = runner
          override fun chooseCustomerScreen() = throw UnsupportedOperationException()
        })
        .build(key.name)
    val items = runner.customerListItems.test()
    val chosen = chooseCustomerFlow.results.test()
    clock.triggerActions()

    assertEquals(listOf("A", "Ann Bee", "B", "Bob Cole", "Bo Dee"), items.values().last().map(::label))
    runner.setSearchTerm("Bo")
    clock.advanceTimeBy(199, TimeUnit.MILLISECONDS)
    assertEquals(Call(null, ListContactsSortType.DISPLAY_NAME_ASCENDING), calls.last())
    clock.advanceTimeBy(1, TimeUnit.MILLISECONDS)
    assertEquals(Call("Bo", ListContactsSortType.DISPLAY_NAME_ASCENDING), calls.last())
    assertEquals(listOf("B", "Bob Cole", "Bo Dee"), items.values().last().map(::label))

    (items.values().last()[2] as BaseCustomerListItem.ContactItem).onClick()
    val result = chosen.values().single() as ChooseCustomerFlow.Result.ContactChosen
    assertEquals(listOf<Any?>(ORDER_ENTRY, "Bo Dee"), listOf(result.chooseCustomerResultKey, result.contact.contact_token))
  }

  private fun label(item: BaseCustomerListItem) = when (item) {
    is BaseCustomerListItem.HeaderItem -> item.text
    is BaseCustomerListItem.ContactItem -> item.viewData.name
    else -> item::class.simpleName!!
  }

  private fun scope() = ChooseCustomerScope(
      object : RegisterTreeKey() {}, ORDER_ENTRY, android.R.string.ok, null,
      CrmScopeType.ADD_CUSTOMER_TO_SALE_IN_TRANSACTION, false, false
  )

  private fun answer(response: ListContactsResponse) = object : StandardResponse.Factory<ListContactsResponse> {
    private fun received(ok: (ListContactsResponse) -> Boolean): ReceivedResponse<ListContactsResponse> =
      if (ok(response)) ReceivedResponse.Okay.Accepted(response) else ReceivedResponse.Okay.Rejected(response)
    private fun both(ok: (ListContactsResponse) -> Boolean) = SuccessOrFailure.HandleSuccess(response)
    override fun successOrFailure(successOrFailure: (ListContactsResponse) -> Boolean) = Single.just<SuccessOrFailure<ListContactsResponse>>(both(successOrFailure))
    override fun receivedResponse(successOrFailure: (ListContactsResponse) -> Boolean) = Single.just(received(successOrFailure))
    override suspend fun awaitSuccessOrFailure(successOrFailure: (ListContactsResponse) -> Boolean) = both(successOrFailure)
    override suspend fun awaitReceivedResponse(successOrFailure: (ListContactsResponse) -> Boolean) = received(successOrFailure)
    override fun blockingSuccessOrFailure(successOrFailure: (ListContactsResponse) -> Boolean) = both(successOrFailure)
    override fun blocking(successOrFailure: (ListContactsResponse) -> Boolean) = received(successOrFailure)
  }
}
