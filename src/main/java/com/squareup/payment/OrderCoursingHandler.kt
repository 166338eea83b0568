/*
 * Holds an order's coursing options and lets callers append courses. Every change replaces the
 * stored options with a rebuilt copy. All additions pass through addCourse, which rejects a
 * duplicate client id and keeps any other fields already set on the options. Regular courses take
 * the next ordinal after the highest existing one, while straight-fire courses always take ordinal
 * 0.
 */
package com.squareup.payment

import com.squareup.protos.client.CreatorDetails
import com.squareup.protos.client.Employee
import com.squareup.protos.client.ISO8601Date
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.Cart.FeatureDetails.CoursingOptions
import com.squareup.util.Times
import java.util.Date
import java.util.UUID

class OrderCoursingHandler(
  coursing: CoursingOptions?,
) {
  private var _coursing: CoursingOptions? = coursing
  val coursing
    get() = _coursing

  /**
   * Reads as an empty list when no coursing options exist yet.
   */
  val courses get() = _coursing?.course ?: emptyList()

  val straightFiredCourses get() = courses.filter { course -> course.straight_fire }

  fun addNewCourse(
    employee: Employee?,
    currentDate: Date,
  ): CoursingOptions.Course {
    // Each new course gets a fresh random client id and a single creation event.
    val newCourse =
      CoursingOptions.Course
        .Builder()
        .course_id_pair(IdPair(null, UUID.randomUUID().toString()))
        .ordinal(nextCourseOrdinal)
        .straight_fire(false)
        .event(listOf(event(CoursingOptions.Course.Event.EventType.CREATION, employee, currentDate)))
        .build()

    addCourse(newCourse)
    return newCourse
  }

  fun addNewStraightFireCourse(
    employee: Employee?,
    currentDate: Date,
  ): CoursingOptions.Course {
    // Ordinal 0 never raises the maximum used by nextCourseOrdinal. With regular courses at 1 and
    // 2 plus a straight-fire course, the next regular course is still 3.
    val newCourse =
      CoursingOptions.Course
        .Builder()
        .course_id_pair(IdPair(null, UUID.randomUUID().toString()))
        .ordinal(0)
        .straight_fire(true)
        .event(listOf(event(CoursingOptions.Course.Event.EventType.CREATION, employee, currentDate)))
        .build()

    addCourse(newCourse)
    return newCourse
  }

  fun addCourse(course: CoursingOptions.Course) {
    // Duplicates are detected by client id alone, and check throws IllegalStateException with the
    // course text as its message.
    check(!courses.any { it.course_id_pair.client_id == course.course_id_pair.client_id }) {
      course.toString()
    }

    // Starting from the existing builder keeps every field other than the course list unchanged.
    _coursing = coursingBuilder()
      .course(courses + course)
      .build()
  }

  private fun coursingBuilder(): CoursingOptions.Builder {
    return _coursing?.newBuilder() ?: CoursingOptions.Builder()
  }

  private fun event(
    type: CoursingOptions.Course.Event.EventType,
    employee: Employee?,
    currentDate: Date,
  ): CoursingOptions.Course.Event {
    // The creator details are built even when the employee is null.
    return CoursingOptions.Course.Event.Builder()
      .event_id_pair(IdPair(null, UUID.randomUUID().toString()))
      .event_type(type)
      .creator_details(
        CreatorDetails.Builder()
          .employee(employee)
          .build()
      )
      .created_at(ISO8601Date(Times.asIso8601(currentDate)))
      .build()
  }

  /**
   * With no courses the result is 1, and with ordinals 0, 1 and 3 it is 4.
   */
  private val nextCourseOrdinal: Int
    get() = (courses.maxOfOrNull { it.ordinal } ?: 0) + 1
}
