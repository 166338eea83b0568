package com.squareup.ui

import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject

/** The main activity's status bar; its members come with their callers. */
@SingleIn(ActivityScope::class)
class StatusBarHelper @Inject constructor()
