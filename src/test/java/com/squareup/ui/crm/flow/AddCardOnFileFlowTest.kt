package com.squareup.ui.crm.flow

import com.squareup.util.Device
import com.squareup.ui.component.ComponentFactoryComponent
import android.app.Activity
import android.app.Instrumentation.ActivityResult
import android.content.Intent
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.google.gson.JsonParser
import com.squareup.api.ApiAddCardOnFileController
import com.squareup.api.ApiErrorResult
import com.squareup.api.ApiRequestController
import com.squareup.api.RequestParams
import com.squareup.cardreader.CardReaderInfo
import com.squareup.catalogapi.CatalogIntegrationController
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.crm.cardonfile.DefaultCustomerSaveCardDependencies
import com.squareup.crm.models.customersignup.CustomerSignupSettings
import com.squareup.crm.services.RealRolodexServiceHelper
import com.squareup.crm.services.RolodexService
import com.squareup.dagger.addAsScopeService
import com.squareup.encryption.JweEncryptor
import com.squareup.giftcard.GiftCards
import com.squareup.gson.WireGsonProvider
import com.squareup.http.AuthorizationHeaders
import com.squareup.hudtoaster.HudToaster
import com.squareup.http.Server
import com.squareup.payment.QueueBertCardConverter
import com.squareup.payment.StoreAndForwardEnabledSetting
import com.squareup.payment.offline.ParsedStoreAndForwardKey
import com.squareup.payment.offline.QueueBertPublicKeyManager
import com.squareup.permissions.EmployeeManagement
import com.squareup.protos.client.bills.CardTender
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.rolodex.CustomerProfile
import com.squareup.protos.common.CurrencyCode
import com.squareup.register.widgets.card.CardEditor
import com.squareup.register.widgets.card.PanEditor
import com.squareup.sdk.reader.api.R
import com.squareup.sdk.reader.crm.StoreCardErrorResult
import com.squareup.sdk.reader.crm.StoreCardErrorResults
import com.squareup.sdk.reader.crm.StoreCardResultParcelable
import com.squareup.server.RetrofitModule
import com.squareup.server.SessionExpiredHandler
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.account.status.User
import com.squareup.settings.StubPreference
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.ui.ErrorsBarView
import com.squareup.ui.component.PosComponentFactory
import com.squareup.ui.crm.cards.CustomerSaveCardScreen
import com.squareup.ui.crm.cards.CustomerSaveCardScreen_Presenter_Factory
import com.squareup.ui.crm.cards.CustomerSaveCardView
import com.squareup.ui.crm.cards.CustomerSaveCardView_MembersInjector
import com.squareup.ui.crm.cards.SaveCardCustomerEmailScreen
import com.squareup.ui.crm.cards.SaveCardCustomerEmailScreen_Presenter_Factory
import com.squareup.ui.crm.cards.SaveCardCustomerEmailView
import com.squareup.ui.crm.cards.SaveCardCustomerEmailView_MembersInjector
import com.squareup.ui.crm.cards.SaveCardSpinnerScreen
import com.squareup.ui.crm.cards.SaveCardSpinnerScreen_Presenter_Factory
import com.squareup.ui.crm.cards.SaveCardSpinnerView
import com.squareup.ui.crm.cards.SaveCardSpinnerView_MembersInjector
import com.squareup.ui.crm.emv.CofDippedCardInfoProcessor
import com.squareup.ui.main.CrmScopeApiCardOnFileParentComponent
import com.squareup.ui.main.PosContainer
import com.squareup.util.AndroidClock
import com.squareup.util.Res
import com.squareup.util.Unique
import com.squareup.wavpool.swipe.SwipeBus
import com.squareup.visibilitypresenter.ActivityVisibilityPresenter
import com.squareup.wavpool.swipe.SwipeBusWhenVisible
import com.squareup.x2.MaybeX2SellerScreenRunner
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.net.HttpURLConnection
import java.net.URL
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import paymentsserver.Location
import paymentsserver.PaymentsServer
import shadow.com.squareup.Card
import shadow.flow.Flow
import shadow.flow.History
import shadow.mortar.MortarScope

/**
 * An API request to store a card: the card editor opens for the customer, the card typed in is
 * linked to the customer on the payments server, and the request ends with the card or canceled.
 */
@RunWith(RobolectricTestRunner::class)
class AddCardOnFileFlowTest {
  private val server = PaymentsServer().start().apply {
    addSeller("merchant-1", "seller-access-token", Location("L1", "Main Street", "Corner Cafe"))
    addCustomer("merchant-1", Contact.Builder().contact_token("C1").display_name("Ada Lovelace").build())
  }
  private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
  private val content = FrameLayout(activity).also { activity.setContentView(it) }
  private val activityScope by lazy {
    MortarScope.buildRootScope().addAsScopeService(activityComponent).build("main activity")
  }
  private val scopes = LinkedHashMap<ContainerTreeKey, MortarScope>()
  private val flow = Flow(History.emptyBuilder().build()) { it }.apply {
    setDispatcher { traversal, callback ->
      show(if (traversal.destination.isEmpty) null else traversal.destination.top())
      callback.onTraversalCompleted()
    }
  }
  /** The store-card request the main activity serves: its result goes to the activity. */
  private val request = unused(ApiRequestController::class.java).apply {
    fun set(name: String, value: Any) =
      ApiRequestController::class.java.getDeclaredField(name).apply { isAccessible = true }.set(this, value)
    set("activity", activity)
    set("requestParams", RequestParams(
        Intent(RequestParams.ACTION_STORE_CARD).putExtra("com.squareup.pos.CLIENT_ID", "app-1")
    ))
  }
  private val controller = ApiAddCardOnFileController(AndroidClock(), nothing(), activity.resources, request)
  private val result get() = ActivityResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent)

  @After fun tearDown() = server.close()

  @Test fun storesTheCardOnTheCustomersFile() {
    flow.set(controller.firstScreen(Contact.Builder().contact_token("C1").display_name("Ada Lovelace").build()))
    assertEquals("Save a card on file for Ada Lovelace", text(R.id.crm_save_card_title))

    type(pan = "4111111111111111", cvv = "123")
    click(R.id.crm_save_card_save)

    // The customer has no email yet: the card is kept on file only with one.
    content.findViewById<EditText>(R.id.crm_save_card_email)!!.setText("ada@example")
    click(R.id.crm_save_card_email_continue)
    assertEquals("Enter a valid email address.", text(R.id.crm_save_card_email_error))
    content.findViewById<EditText>(R.id.crm_save_card_email)!!.setText("ada@example.com")
    click(R.id.crm_save_card_email_continue)

    assertEquals("Card ending in 1111 saved.", awaitText(R.id.crm_save_card_message))
    click(R.id.crm_save_card_done)

    assertEquals(Activity.RESULT_OK, result.resultCode)
    val card = StoreCardResultParcelable.readStoredCardFromIntent(result.resultData)
    assertEquals(com.squareup.sdk.reader.checkout.Card.Brand.VISA, card.brand)
    assertEquals("1111", card.lastFourDigits)
    assertEquals(12, card.expirationMonth)
    assertEquals(nextYear, card.expirationYear)
    val customer = server.customer("merchant-1", "C1")!!
    assertEquals("ada@example.com", customer.profile!!.email_address)
    val onFile = customer.instruments_on_file!!.instrument.single()
    assertEquals(card.id, onFile.instrument_token)
    assertEquals(CardTender.Card.Brand.VISA, onFile.brand)
    assertTrue(scopes.isEmpty())
  }

  @Test fun aServerRefusalShowsItsErrorAndEndsCanceled() {
    flow.set(controller.firstScreen(Contact.Builder().contact_token("C404")
        .profile(CustomerProfile(email_address = "nobody@example.com")).build()))
    assertEquals("Save a card on file", text(R.id.crm_save_card_title))

    type(pan = "5555555555554444", cvv = "321")
    click(R.id.crm_save_card_save)

    assertEquals("No customer C404.", awaitText(R.id.crm_save_card_message))
    click(R.id.crm_save_card_done)

    assertEquals(Activity.RESULT_CANCELED, result.resultCode)
    val error = ApiErrorResult.valueOf(result.resultData.getStringExtra("com.squareup.pos.ERROR_CODE")!!)
    assertEquals(StoreCardErrorResult.CANCELED, StoreCardErrorResults.parse(error))
  }

  private val nextYear = Calendar.getInstance().get(Calendar.YEAR) + 1

  private fun type(pan: String, cvv: String) {
    content.findViewById<EditText>(R.id.pan_editor)!!.setText(pan)
    content.findViewById<EditText>(R.id.expiration_editor)!!.setText("12%02d".format(nextYear % 100))
    content.findViewById<EditText>(R.id.cvv_editor)!!.setText(cvv)
    shadowOf(Looper.getMainLooper()).idle()
  }

  private fun text(id: Int) = content.findViewById<TextView>(id)!!.text.toString()

  /** Runs the main looper, where the server's answer arrives, until the text shows. */
  private fun awaitText(id: Int): String {
    val deadline = System.currentTimeMillis() + 10_000
    while (text(id).isEmpty()) {
      check(System.currentTimeMillis() < deadline) { "Timed out waiting on the main thread" }
      shadowOf(Looper.getMainLooper()).idle()
      Thread.sleep(5)
    }
    return text(id)
  }

  private fun click(id: Int) = content.findViewById<View>(id)!!.performClick()

  /** What the main container does: builds the scopes of the key's path and shows its layout. */
  private fun show(key: ContainerTreeKey?) {
    val keep = key?.elements.orEmpty()
    scopes.keys.filter { it !in keep }.reversed().forEach { scopes.remove(it)!!.destroy() }
    content.removeAllViews()
    if (key == null) return
    var parent = activityScope
    for (element in keep) {
      parent = scopes.getOrPut(element) {
        element.buildScope(parent).build(element.name)
      }
    }
    LayoutInflater.from(parent.createContext(activity)).inflate((key as LayoutScreen).screenLayout(), content)
  }

  private val settings = AccountStatusSettings(
      { error("no status provider") },
      {
        AccountStatusResponse.Builder()
            .user(User.Builder().locale(User.Locale.Builder().country_code("US").currency_code("USD").build()).build())
            .build()
      },
      { Locale.US },
      noFeatures(),
      nothing<CatalogIntegrationController>(),
      object : StoreAndForwardEnabledSetting {
        override fun enabled() = false
      }
  )

  private val giftCards = GiftCards(settings, noFeatures())

  /** The card data goes out encrypted for the server's card key. */
  private val cardConverter = QueueBertCardConverter(object : QueueBertPublicKeyManager by nothing() {
    override fun getEncryptor() = JweEncryptor(
        ParsedStoreAndForwardKey(AndroidClock(), server.cardKey.keyId, server.cardKey.certificate, Long.MAX_VALUE),
        ParsedStoreAndForwardKey.ADAPTER
    )
  })

  private val rolodex = RealRolodexServiceHelper(
      RetrofitModule.provideAuthenticatedRetrofit(
          Server(server.url, false),
          OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(
                chain.request().newBuilder()
                    .header("Authorization", AuthorizationHeaders.authorizationHeaderValueFrom(sessionToken()))
                    .build()
            )
          }.build(),
          Schedulers.trampoline(), Schedulers.trampoline(), Dispatchers.Unconfined,
          WireGsonProvider.gson(), SessionExpiredHandler()
      ).create(RolodexService::class.java),
      settings, Schedulers.trampoline(), Schedulers.trampoline(), nothing<EmployeeManagement>(),
      Res.RealRes(activity.resources),
      object : Unique {
        override fun generate() = UUID.randomUUID().toString()
      },
      StubPreference(CustomerSignupSettings(null, false, emptyList(), "", "", null))
  )

  private val activityComponent = object : CrmScopeApiCardOnFileParentComponent,
      CardEditor.ParentComponent, PanEditor.Component, ComponentFactoryComponent {
    override fun componentFactory() = PosComponentFactory()
    override fun device(): Device = error("unused")
    override fun apiCrmScope(module: CrmScope.ApiCardOnFileBootstrapModule) = crmComponent()

    override fun inject(view: CardEditor) {
      view.currency = CurrencyCode.USD
    }

    override fun inject(view: PanEditor) {
      view.currency = CurrencyCode.USD
      view.giftCards = giftCards
      view.features = noFeatures()
    }
  }

  /** The card-on-file component the activity's component makes for a request's customer scope. */
  private fun crmComponent(): CrmScope.ApiCardOnFileBootstrapComponent {
    val container = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PosContainer::class.java)) { _, method, _ ->
      if (method.name == "goBackPast") flow.setHistory(History.emptyBuilder().build(), shadow.flow.Direction.BACKWARD)
      null
    } as PosContainer
    val addCard = AddCardOnFileFlow_Factory.newInstance(
        flow, MaybeX2SellerScreenRunner.NoOpForProd(), container, SwipeBusWhenVisible(SwipeBus(), ActivityVisibilityPresenter()), giftCards,
        nothing<CofDippedCardInfoProcessor>().let { reader ->
          object : CofDippedCardInfoProcessor by reader {
            override fun cardsInserted() = Observable.never<CardReaderInfo>()
          }
        },
        noFeatures()
    )
    val runner = ReaderSdkCrmRunner_Factory.newInstance(addCard, controller)
    val editor = CustomerSaveCardScreen_Presenter_Factory.newInstance(
        addCard, Res.RealRes(activity.resources), settings, giftCards, cardConverter, nothing<HudToaster>(),
        DefaultCustomerSaveCardDependencies
    )
    val spinner = SaveCardSpinnerScreen_Presenter_Factory.newInstance(addCard, rolodex, Res.RealRes(activity.resources))
    val email = SaveCardCustomerEmailScreen_Presenter_Factory.newInstance(
        addCard, settings, Res.RealRes(activity.resources), object : ThreadEnforcer {
          override val isTargetThread = true
        }
    )
    return object : CrmScope.ApiCardOnFileBootstrapComponent {
      override fun baseRunner() = runner
      override fun getReaderSdkCrmRunner() = runner
      override fun customerSaveCardScreen() = object : CustomerSaveCardScreen.Component {
        override fun inject(view: CustomerSaveCardView) = CustomerSaveCardView_MembersInjector.injectPresenter(view, editor)
      }
      override fun saveCardSpinnerScreen() = object : SaveCardSpinnerScreen.Component {
        override fun inject(view: SaveCardSpinnerView) = SaveCardSpinnerView_MembersInjector.injectPresenter(view, spinner)
      }
      override fun dippedCardSpinnerScreen() = error("No card is dipped")
      override fun saveCardVerifyPostalCodeScreen() = error("No card is dipped")
      override fun saveCardCustomerEmailScreen() = object : SaveCardCustomerEmailScreen.Component {
        override fun inject(view: SaveCardCustomerEmailView) {
          SaveCardCustomerEmailView_MembersInjector.injectPresenter(view, email)
          SaveCardCustomerEmailView_MembersInjector.injectRes(view, Res.RealRes(activity.resources))
        }
        override fun inject(view: ErrorsBarView) = Unit
      }
    }
  }

  private var session: String? = null

  /** A device session of the seller, bought with a code its access token got. */
  private fun sessionToken(): String = session ?: run {
    val code = post("mobile/authorization-code", """{"location_id":"L1"}""", "Bearer seller-access-token")["authorization_code"].asString
    post("mobile/authorization-code/redeem?client_id=app-1", """{"authorization_code":"$code"}""", null)["session_token"].asString
  }.also { session = it }

  private fun post(path: String, json: String, authorization: String?) =
    (URL(server.url + path).openConnection() as HttpURLConnection).run {
      requestMethod = "POST"
      doOutput = true
      authorization?.let { setRequestProperty("Authorization", it) }
      setRequestProperty("Content-Type", "application/json")
      outputStream.use { it.write(json.toByteArray()) }
      JsonParser.parseString(inputStream.use { it.readBytes().decodeToString() }).asJsonObject
    }

  private fun noFeatures() = object : Features {
    override fun isEnabled(feature: Features.Feature) = false
    override fun enabled(feature: Features.Feature) = Observable.just(false)
    override fun getIndexedFeatures() = emptySet<Features.Feature>()
  }

  /** A dependency the request's controller is built with and this job does not use. */
  private fun <T> unused(type: Class<T>): T {
    val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
    return type.cast(unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type))
  }

  private inline fun <reified T> nothing(): T = Proxy.newProxyInstance(
      T::class.java.classLoader, arrayOf(T::class.java)
  ) { _, method, _ -> if (method.returnType == Boolean::class.javaPrimitiveType) false else null } as T
}
