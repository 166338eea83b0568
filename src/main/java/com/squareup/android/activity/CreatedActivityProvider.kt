package com.squareup.android.activity

import com.squareup.thread.enforcer.ThreadEnforcer

/** Gives out created activities, on the thread [threadEnforcer] guards. */
class CreatedActivityProvider(private val threadEnforcer: ThreadEnforcer)
