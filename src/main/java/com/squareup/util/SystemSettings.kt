package com.squareup.util

import android.content.ContentResolver

/** The device's system settings, read through [contentResolver]. */
class SystemSettings(val contentResolver: ContentResolver)
