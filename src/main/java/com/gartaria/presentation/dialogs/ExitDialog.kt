/*
 * A confirmation dialog asks before exiting: Cancel, back or an outside touch only dismisses it,
 * while OK runs onExit and then dismisses.
 */
package com.gartaria.presentation.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import com.gartaria.R
import com.gartaria.databinding.DialogExitBinding

class ExitDialog(context: Context, private val onExit: () -> Unit) :
    Dialog(context, R.style.WideDialog90) {

    private lateinit var binding: DialogExitBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogExitBinding.inflate(layoutInflater)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)

        setCancelable(true)
        setCanceledOnTouchOutside(true)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        setListeners()

    }

    private fun setListeners() {

        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        binding.tvOK.setOnClickListener {
            // onExit runs first, so the callback executes while the dialog is still showing.
            onExit.invoke()
            dismiss()
        }

    }

}
