/*
 * Dialog that lets the user pick an update interval from radio buttons. On creation it first
 * checks the button matching the stored preference and then attaches the listeners. A new choice
 * is saved synchronously, passed to callBack as its Float value, and the dialog is dismissed.
 */
package com.gartaria.presentation.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import androidx.core.content.edit
import com.gartaria.R
import com.gartaria.common.PREF_UPDATE_INTERVAL
import com.gartaria.common.utils.UpdateInterval
import com.gartaria.common.utils.getAppPreference
import com.gartaria.databinding.DialogUpdateIntervalBinding

class ChooseIntervalDialog(context: Context, val callBack: (Float) -> Unit) :
    Dialog(context, R.style.WideDialog90) {
    private lateinit var binding: DialogUpdateIntervalBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogUpdateIntervalBinding.inflate(layoutInflater)
        // This must come before setContentView, because Android rejects window features requested
        // after content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.setContentView(binding.root)
        this.setCancelable(true)
        this.setCanceledOnTouchOutside(true)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Runs before setListeners, so checking the stored choice does not fire the listener and
        // save, call back and dismiss.
        updateSelectedRadioButton()
        setListeners()
    }

    private fun setListeners() {
        // Every change of the checked button saves and closes at once, and an id not listed falls
        // back to TwoSecond.
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            updateInterval(
                when (checkedId) {
                    R.id.rbHalfSec -> UpdateInterval.HalfSecond
                    R.id.rbOneSec -> UpdateInterval.OneSecond
                    R.id.rbFourSec -> UpdateInterval.FourSecond
                    R.id.rbTwoSec -> UpdateInterval.TwoSecond
                    R.id.rbThreeSec -> UpdateInterval.ThreeSecond
                    R.id.rbFiveSec -> UpdateInterval.FiveSecond
                    else -> UpdateInterval.TwoSecond
                }.interval
            )
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    private fun updateInterval(interval: Float) {
        // commit = true writes synchronously, so the write finishes before callBack runs.
        context.getAppPreference().edit(commit = true) {
            putFloat(PREF_UPDATE_INTERVAL, interval)
        }
        callBack(interval)
        dismiss()
    }

    private fun updateSelectedRadioButton() {
        // Defaults to 2F when nothing is stored. Matching uses exact Float equality, and a stored
        // value that matches no UpdateInterval leaves every button unchecked.
        val currentInterval = context.getAppPreference().getFloat(PREF_UPDATE_INTERVAL, 2F)
        when (currentInterval) {
            UpdateInterval.HalfSecond.interval -> binding.rbHalfSec.isChecked = true
            UpdateInterval.OneSecond.interval -> binding.rbOneSec.isChecked = true
            UpdateInterval.TwoSecond.interval -> binding.rbTwoSec.isChecked = true
            UpdateInterval.ThreeSecond.interval -> binding.rbThreeSec.isChecked = true
            UpdateInterval.FourSecond.interval -> binding.rbFourSec.isChecked = true
            UpdateInterval.FiveSecond.interval -> binding.rbFiveSec.isChecked = true
        }
    }

}
