package com.gartaria.presentation.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.gartaria.R

/**
 * After-call screen that CallReceiver opens with the "callNumber" extra.
 */
class CallActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_call)

        // getStringExtra returns null when the extra is absent, which the check below covers along
        // with a blank number.
        val callNumber = intent.getStringExtra("callNumber")
        // A hidden or missing number shows a plain word instead of an empty line.
        findViewById<TextView>(R.id.nameTxt).text =
            if (callNumber.isNullOrBlank()) getString(R.string.title_phone) else callNumber

        // Closing only finishes this screen, returning to whatever was under it.
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            finish()
        }
    }
}
