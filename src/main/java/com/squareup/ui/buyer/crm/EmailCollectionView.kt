/*
 * Hosts the email form for the presenter. Injection in init supplies presenter and res, and
 * onFinishInflate wires submit and skip and hands the view over. Detaching hands it back, and the
 * presenter calls showError or showThanks in return.
 */
package com.squareup.ui.buyer.crm

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.dagger.Components
import com.squareup.sdk.reader.api.R
import com.squareup.util.Res
import javax.inject.Inject

/** Asks the buyer for an email address: a field, a submit and a skip button. */
class EmailCollectionView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
  @Inject lateinit var presenter: EmailCollectionScreen.Presenter
  @Inject lateinit var res: Res

  init {
    Components.component(context, EmailCollectionScreen.Component::class.java).inject(this)
  }

  /**
   * These are getters without backing fields, so each access runs findViewById again and finds the
   * current inflated child.
   */
  private val email get() = findViewById<EditText>(R.id.email_collection_email)
  private val message get() = findViewById<TextView>(R.id.email_collection_message)

  override fun onFinishInflate() {
    super.onFinishInflate()
    findViewById<View>(R.id.email_collection_submit).setOnClickListener { presenter.onSubmit(email.text.toString()) }
    findViewById<View>(R.id.email_collection_skip).setOnClickListener { presenter.onSkip() }
    presenter.takeView(this)
  }

  override fun onDetachedFromWindow() {
    presenter.dropView(this)
    super.onDetachedFromWindow()
  }

  fun showError(text: String) {
    email.error = text
  }

  fun showThanks() {
    message.text = res.getString(R.string.email_collection_thanks)
    // Hiding the field and both buttons leaves only the thanks message, so no further taps reach
    // the presenter.
    listOf(R.id.email_collection_email, R.id.email_collection_submit, R.id.email_collection_skip)
        .forEach { findViewById<View>(it).visibility = GONE }
  }
}
