/*
 * Six update-interval choices, each holding a Float from 0.5 to 5, which the object names give in
 * seconds.
 */
package com.gartaria.common.utils

sealed class UpdateInterval(val interval: Float) {
    object HalfSecond : UpdateInterval(0.5f)
    object OneSecond : UpdateInterval(1f)
    object TwoSecond : UpdateInterval(2f)
    object ThreeSecond : UpdateInterval(3f)
    object FourSecond : UpdateInterval(4f)
    object FiveSecond : UpdateInterval(5f)
}
