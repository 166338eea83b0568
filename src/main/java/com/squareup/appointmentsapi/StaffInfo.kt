package com.squareup.appointmentsapi

/** One staff member of the appointments business; its members come with their callers. */
class StaffInfo
