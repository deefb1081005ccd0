/*
 * A dialog lets the user choose whether speeds are shown in bits or bytes per second, stored as a
 * string under PREF_SPEED_UNIT. On creation it checks the radio button for the stored unit, then
 * attaches listeners. Any later change writes the unit synchronously, invokes onDismiss and closes
 * the dialog; the close icon only dismisses, without onDismiss.
 */
package com.gartaria.presentation.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import androidx.core.content.edit
import com.gartaria.R
import com.gartaria.common.PREF_SPEED_UNIT
import com.gartaria.common.utils.SpeedUnits
import com.gartaria.common.utils.getAppPreference
import com.gartaria.common.utils.get
import com.gartaria.databinding.DialogSpeedUnitsBinding

class ChooseSpeedUnitsDialog(context: Context, val onDismiss: () -> Unit) :
    Dialog(context, R.style.WideDialog90) {

    private lateinit var binding: DialogSpeedUnitsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSpeedUnitsBinding.inflate(layoutInflater)

        // Must precede setContentView, since requesting a window feature after content is added
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)

        setCancelable(true)
        setCanceledOnTouchOutside(true)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        // The stored unit is checked before the listener is set, so restoring it saves nothing.
        updateSelectedRadioButton()
        setListeners()

    }

    private fun setListeners() {
        binding.radioGroup.setOnCheckedChangeListener { _, id ->
            val units = when (id) {
                R.id.rbBitsPerSec -> SpeedUnits.BitsPerSec
                R.id.rbBytePerSec -> SpeedUnits.BytePerSec
                else -> SpeedUnits.BytePerSec
            }
            // Ids other than the two buttons fall back to bytes per second.
            updateSpeedUnit(units.unit)
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }

    }

    private fun updateSpeedUnit(unit: String) {
        // commit = true writes synchronously, so the new value is stored before onDismiss runs.
        context.getAppPreference().edit(commit = true) {
            putString(PREF_SPEED_UNIT, unit)
        }
        onDismiss.invoke()
        dismiss()
    }

    private fun updateSelectedRadioButton() {
        val unit = context.getAppPreference().get(PREF_SPEED_UNIT, SpeedUnits.BytePerSec.unit)
        // A stored value matching neither unit leaves both buttons unchecked.
        if (unit == SpeedUnits.BitsPerSec.unit) {
            binding.rbBitsPerSec.isChecked = true
        } else if (unit == SpeedUnits.BytePerSec.unit) {
            binding.rbBytePerSec.isChecked = true
        }
    }

}
