/*
 * Shows NetworkData rows in a RecyclerView, using the same row layout as the usage list. Each item
 * already holds its date and its wifi, mobile and total values as text, so bind copies them
 * straight into the views. The one exception is a date equal to the today string built at
 * construction, which is replaced by the localized today label.
 */
package com.gartaria.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gartaria.R
import com.gartaria.common.COMMON_DATE_FORMAT
import com.gartaria.data.model.NetworkData
import com.gartaria.databinding.NetworkDataItemBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NetworkDataAdapter(
    val context: Context,
    private val dataUsages: List<NetworkData>
) : RecyclerView.Adapter<NetworkDataAdapter.DataUsagesViewHolder>() {
    private var dateFormat = SimpleDateFormat(COMMON_DATE_FORMAT, Locale.getDefault())
    private var todayDate = ""

    init {
        // Formatted with COMMON_DATE_FORMAT in the default locale, so it matches item.date only
        // when that string was produced with the same pattern and locale.
        todayDate = dateFormat.format(Date(System.currentTimeMillis()))
    }

    inner class DataUsagesViewHolder(private val binding: NetworkDataItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: NetworkData) {
            binding.tvDate.text =
                if (item.date == todayDate) context.getString(R.string.today) else item.date
            binding.wifiData.text = item.wifi
            binding.mobileData.text = item.mobile
            binding.totalData.text = item.totalDataUsage
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataUsagesViewHolder {
        val binding =
            NetworkDataItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DataUsagesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DataUsagesViewHolder, position: Int) {
        holder.bind(dataUsages[position])
    }

    override fun getItemCount(): Int {
        return dataUsages.size
    }
}
