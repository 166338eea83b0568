package com.squareup.ui.main

import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject

/** The main activity's part in finding the device's location; its members come with their callers. */
@SingleIn(ActivityScope::class)
class LocationPresenter @Inject constructor()
