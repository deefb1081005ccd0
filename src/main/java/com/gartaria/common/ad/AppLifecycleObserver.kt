package com.gartaria.common.ad

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Meant for ProcessLifecycleOwner: the whole app coming to the foreground (ON_START) or going to
 * the background (ON_STOP) is handed on to the listener.
 */
class AppLifecycleObserver(private val lifeCycleChange: AppOpenLifeCycleChange) :
    LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> lifeCycleChange.onForeground()
            Lifecycle.Event.ON_STOP -> lifeCycleChange.onBackground()
            else -> {}
        }
    }
}
