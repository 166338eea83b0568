/*
 * Defines a customer-card screen for one conversation. It is parcelled as the scope path then the
 * conversation token, and CREATOR reads them back in that order. Its component can inject both the
 * card and the ConversationView inside it. The presenter only sets the action bar: it titles the
 * back button with the contact's display name from the Runner and closes the card through the
 * Runner.
 */
package com.squareup.ui.crm.cards

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.CardScreen
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.protos.client.rolodex.Contact
import com.squareup.sdk.reader.api.R
import com.squareup.ui.ErrorsBarView
import com.squareup.ui.WithComponent
import com.squareup.ui.crm.ConversationView
import com.squareup.ui.crm.flow.InCrmScope
import com.squareup.ui.main.RegisterTreeKey
import dagger.Subcomponent
import javax.inject.Inject
import shadow.mortar.ViewPresenter

/** A conversation with the customer, [conversationToken] its token, in a card of its own. */
@CardScreen @WithComponent(ConversationCardScreen.Component::class)
class ConversationCardScreen(
  crmPath: RegisterTreeKey,
  val conversationToken: String
) : InCrmScope(crmPath), LayoutScreen {
  override fun screenLayout(): Int = R.layout.crm_conversation_card_view

  override fun doWriteToParcel(dest: Parcel, flags: Int) {
    super.doWriteToParcel(dest, flags)
    dest.writeParcelable(crmPath, flags)
    // This must stay in step with CREATOR, which reads the path and then this string, and throws
    // on a null string.
    dest.writeString(conversationToken)
  }

  @Subcomponent
  interface Component : ErrorsBarView.Component {
    fun inject(view: ConversationView)
    fun inject(view: ConversationCardView)
  }

  /**
   * Supplied by the owner of this card: it gives the contact to name in the bar and the way to
   * close the card.
   */
  interface Runner {
    fun getContactForConversationCardScreen(): Contact
    fun closeConversationCardScreen()
  }

  /** The card's action bar: the customer's name, and back. */
  class Presenter @Inject constructor(
    private val runner: Runner
  ) : ViewPresenter<ConversationCardView>() {
    override fun onLoad(savedInstanceState: Bundle?) {
      super.onLoad(savedInstanceState)
      view.setActionBarConfig(
          MarinActionBar.Config.Builder()
              .setUpButtonGlyphAndText(GlyphTypeface.Glyph.BACK_ARROW,
                  runner.getContactForConversationCardScreen().display_name.orEmpty())
              .showUpButton { runner.closeConversationCardScreen() }
              .build()
      )
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ConversationCardScreen> = ContainerTreeKey.PathCreator.fromParcel {
      ConversationCardScreen(it.readParcelable(RegisterTreeKey::class.java.classLoader)!!, it.readString()!!)
    }
  }
}
