/*
 * Handles an alarm broadcast by posting a notification that shows the task name from the
 * "TASK_NAME" extra. Tapping it opens SplashActivity. Nothing happens when the intent, its extras
 * or the context is null.
 */
package com.gartaria.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.gartaria.presentation.activity.SplashActivity
import com.gartaria.presentation.util.showNotification

class TaskReceiver : BroadcastReceiver() {

    private var task = "";

    override fun onReceive(context: Context?, intent: Intent?) {
        println("alarm manager set : $intent")
        if (intent != null) {
            val extras = intent.extras
            if (extras != null) {
                // If the key is missing, this stores the text "null", because toString on a null
                // String? returns that.
                task = extras.getString("TASK_NAME").toString()

                val mintent = Intent(context, SplashActivity::class.java)
                mintent.flags = Intent.FLAG_ACTIVITY_NEW_TASK;
                mintent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP;

                context?.let {  it.showNotification(
                    task,
                    1,
                    mintent
                ) };
            }
        }
    }
}
