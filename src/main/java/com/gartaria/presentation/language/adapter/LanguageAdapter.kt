package com.gartaria.presentation.language.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gartaria.databinding.ItemLanguageSelectBinding
import com.gartaria.presentation.language.model.Language

import java.util.ArrayList

class LanguageAdapter(
    val context: Context,
    private val languageList: ArrayList<Language>
    ) : RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {

    /**
     * Each row's whole root view is the click target, so a tap anywhere on the row selects it, not
     * only on the radio button.
     */
    inner class ViewHolder(val binding: ItemLanguageSelectBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
        }

        // single selection: clear every item, then mark the clicked one
        override fun onClick(v: View?) {
            for (model in languageList){
                model.isSelected = false
            }
            // Exactly one item is selected after any click; the whole list is rebound because the
            // previously selected row can be anywhere. The row's shown position is used, as the
            // adapter position is unknown until the relayout that follows that refresh.
            languageList[layoutPosition].isSelected = true
            notifyDataSetChanged()
        }
    }

    // inflate the layout file
    // layout file(the one we created) for each item of recyclerview
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemLanguageSelectBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    // assign the values before each item is shown on the screen
    // similar to getview() method of listviewadapter
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Reads by holder.adapterPosition rather than the position argument, so it assumes the
        // holder is already attached to this adapter.
        val myModel = languageList[holder.adapterPosition]
        holder.binding.imgLanguage.setImageResource(myModel.languageResourceId)
        holder.binding.txtLanguageName.text = myModel.languageName
        holder.binding.radioSelected.isChecked = myModel.isSelected
    }

    // return the number of the items in the list
    override fun getItemCount(): Int {
        return languageList.size
    }

    /**
     * Returns the first selected language, or null if the user never tapped a row; click handling
     * keeps at most one selected.
     */
    fun getSelectedItems(): Language? {
        for (model in languageList){
            if (model.isSelected){
                return model
            }
        }
        return null
    }
}
