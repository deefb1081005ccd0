/*
 * Declares foreground and background callbacks for app lifecycle changes.
 */
package com.gartaria.common.ad

interface AppOpenLifeCycleChange {
    fun onForeground()
    fun onBackground()
}
