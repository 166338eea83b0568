package com.squareup.util

interface DisplayRotator {
  var orientation: Orientation

  fun rotate90DegreesCounterClockwise()

  fun rotate180DegreesCounterClockwise()

  fun rotate270DegreesCounterClockwise()

  fun setUserRotation(targetRotation: DisplayRotation)

  fun getNaturalOrientation(): NaturalOrientation

  fun getCurrentDisplayRotation(): DisplayRotation

  enum class NaturalOrientation {
    PORTRAIT,
    LANDSCAPE;

    /**
     * returns the number of 90 degree rotations from one orientation to another
     * @param from the orientation to rotate from
     * @param to the orientation we are turning to
     * @return integer specifying the number of 90 degree rotations to turn
     * {@code from} into the {@code to} orientation.  For example, if the natural orientation
     *     was {@link NaturalOrientation#PORTRAIT}, and you want to find out how many 90 degree
     *     rotations to make {@link Orientation#REVERSE_PORTRAIT} into
     *     {@link Orientation#LANDSCAPE}, you would get a return value of 3.
     */
    fun get90DegreeRotationsBetween(from: Orientation, to: Orientation): Int {
      // Adding 4 keeps the difference non-negative, because Kotlin's % takes the sign of the
      // dividend. With PORTRAIT natural, REVERSE_PORTRAIT (2) to LANDSCAPE (1) gives (1 - 2 + 4) %
      // 4 = 3.
      return if (this == LANDSCAPE) {
        ((to.landscapeDeviceIndex - from.landscapeDeviceIndex) + 4) % 4
      } else {
        ((to.portraitDeviceIndex - from.portraitDeviceIndex) + 4) % 4
      }
    }
  }

  /**
   * Each index counts 90 degree steps from the natural orientation of that device type, so the two
   * columns differ only in which orientation is 0.
   */
  enum class Orientation(landscapeDeviceIndex: Int, portraitDeviceIndex: Int) {
    LANDSCAPE(0, 1),
    PORTRAIT(1, 0),
    REVERSE_LANDSCAPE(2, 3),
    REVERSE_PORTRAIT(3, 2);

    internal val landscapeDeviceIndex: Int = landscapeDeviceIndex
    internal val portraitDeviceIndex: Int = portraitDeviceIndex
  }

  enum class DisplayRotation(val index: Int, val surfaceRotationIndex: Int) {
    ROTATION_0(0, 0),
    ROTATION_90(1, 1),
    ROTATION_180(2, 2),
    ROTATION_270(3, 3);

    /**
     * @param rotations - integer number of 90 degree counter-clockwise rotations to apply to the
     * current DisplayRotation.
     */
    fun apply90DegreeCounterClockwiseRotations(rotations: Int): DisplayRotation {
      // A negative count would give a negative remainder that matches no entry, so it is rejected
      // here.
      if (rotations < 0) {
        throw IllegalArgumentException("Invalid rotations: $rotations")
      }
      // Wraps past a full turn, e.g. ROTATION_270 plus 2 gives (3 + 2) % 4 = 1, ROTATION_90.
      val newRotationValue: Int = (index + rotations) % 4
      return values().first { rotation -> rotation.index == newRotationValue }
    }

    companion object {
      @JvmStatic
      fun forSurfaceRotationIndex(surfaceRotationIndex: Int): DisplayRotation {
        // Any index outside 0..3 matches no entry, so first() throws NoSuchElementException.
        return values().first { rotation -> rotation.surfaceRotationIndex == surfaceRotationIndex }
      }
    }
  }
}
