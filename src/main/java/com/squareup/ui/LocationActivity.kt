package com.squareup.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.widget.Button
import com.squareup.location.LocationProvider
import com.squareup.sdk.reader.api.R
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

/**
 * Shown while payments wait for the device's location: it asks the seller to turn location on, and
 * ends (with success) as soon as a location is known.
 */
class LocationActivity : SquareActivity() {
  @Inject lateinit var locationProvider: LocationProvider
  @Inject lateinit var locationCanceledHandler: LocationActivityBackHandler

  private var locationUpdates: Disposable = Disposables.disposed()

  override fun inject(component: Any) {
    (component as Component).inject(this)
  }

  override fun doCreate(savedInstanceState: Bundle?) {
    setContentView(layoutInflater.inflate(R.layout.location_activity, null))
    findViewById<Button>(R.id.location_activity_settings).setOnClickListener {
      startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
  }

  override fun onResume() {
    super.onResume()
    if (locationMonitor.hasPermission() && locationMonitor.isEnabled &&
        locationProvider.location != null
    ) {
      setResult(Activity.RESULT_OK)
      finish()
    }
    // A fix that arrives while the activity is in front ends it too.
    locationUpdates = locationMonitor.onLocation()
        .filter { locationProvider.location != null }
        .subscribe {
          setResult(Activity.RESULT_OK)
          finish()
        }
  }

  override fun onPause() {
    locationUpdates.dispose()
    super.onPause()
  }

  @Deprecated("Deprecated in Java")
  override fun onBackPressed() {
    locationCanceledHandler.onLocationActivityBackPressed(this)
  }

  interface Component {
    fun inject(locationActivity: LocationActivity)
  }
}
