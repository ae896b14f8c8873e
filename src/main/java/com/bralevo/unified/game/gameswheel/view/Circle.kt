package com.bralevo.unified.game.gameswheel.view

import android.graphics.Rect

class Circle(centerX: Float = 0f, centerY: Float = 0f, radius: Float = 0f) {

    var centerX: Float = centerX
        internal set

    var centerY: Float = centerY
        internal set

    var radius: Float = radius
        internal set

    /**
     * Angle from the center to the given point
     *
     * @return Angle in radians between [-PI, PI]
     */
    internal fun angleTo(x: Float, y: Float): Float {
        // The y difference is reversed because screen y grows downward, so angles run
        // counter-clockwise from the positive x axis as on a usual math plot.
        return Math.atan2((centerY - y).toDouble(), (x - centerX).toDouble()).toFloat()
    }

    internal fun angleToDegrees(x: Float, y: Float): Float {
        return Math.toDegrees(angleTo(x, y).toDouble()).toFloat()
    }

    internal fun contains(x: Float, y: Float): Boolean {
        val dx = centerX - x
        val dy = centerY - y
        // Squared distances avoid a square root; points on the edge count as inside.
        return dx * dx + dy * dy <= radius * radius
    }

    override fun toString(): String {
        return StringBuilder().append("Radius: ").append(radius).append(" X: ").append(centerX).append(" Y: ").append(centerY).toString()
    }

    /**
     * Returns the square that encloses this circle
     */
    internal fun getBoundingRect(): Rect {
        return Rect(
            Math.round(centerX - radius),
            Math.round(centerY - radius),
            Math.round(centerX + radius),
            Math.round(centerY + radius))
    }

    companion object {

        /**
         * Wraps the given value within the range [0 ; upperLimit)
         * @param value Value to wrap
         * @param upperLimit The value to wrap to. Must be positive.
         * @return [0 ; upperLimit)
         */
        internal fun clamp(value: Int, upperLimit: Int): Int {
            var value = value
            if (value < 0) {
                // For negatives, floor(value/limit) gives the number of wraps to add back, e.g.
                // clamp(-3, 5): floor(-0.6) = -1, so 5 - 3 = 2.
                value = Math.floor((value / upperLimit.toFloat()).toDouble()).toInt() * -1 * upperLimit + value
            } else {
                // Kotlin's % keeps the sign of value, which is why negatives take the branch
                // above.
                value %= upperLimit
            }
            return value
        }

        /**
         * Wraps the given value within the range [-180 ; 180)
         */
        internal fun clamp180(value: Float): Float {
            val angle = value
            // The inner % can be negative, so 360 is added and the remainder taken again, e.g.
            // -190 gives (-10 + 360) % 360 - 180 = 170.
            return ((angle + 180f) % 360f + 360f) % 360f - 180f
        }

        /**
         * Signed difference between two angles in degrees, wrapped once towards [-180 ; 180]
         */
        internal fun shortestAngle(angleA: Float, angleB: Float): Float {
            // Only one wrap is applied, so inputs must differ by less than 540 degrees for the
            // result to land in [-180, 180].
            var diff = angleA - angleB
            if (diff > 180f) {
                diff -= 360f
            } else if (diff < -180f) {
                diff += 360f
            }
            return diff
        }
    }
}
