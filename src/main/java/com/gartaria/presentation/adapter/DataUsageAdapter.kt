/*
 * Shows DataUsageModel rows in a RecyclerView. onCreateViewHolder inflates a
 * NetworkDataItemBinding, and onBindViewHolder hands the item at that position to bind, which sets
 * the title and the wifi, mobile and total figures through Util.formatData. Each title comes from
 * comparing the row's formatted timestamp with a today string fixed when the adapter is built. A
 * timestamp of -1 marks rows that carry their own interval title instead.
 */
package com.gartaria.presentation.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gartaria.R
import com.gartaria.common.COMMON_DATE_FORMAT
import com.gartaria.data.model.DataUsageModel
import com.gartaria.databinding.NetworkDataItemBinding
import com.gartaria.domain.Util
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DataUsageAdapter(
    val context: Context,
    private val dataUsages: List<DataUsageModel>
) : RecyclerView.Adapter<DataUsageAdapter.DataUsagesViewHolder>() {
    /**
     * The constructor and every bind share this formatter, so titles and the stored today string
     * use the same pattern and the device locale.
     */
    private var dateFormat = SimpleDateFormat(COMMON_DATE_FORMAT, Locale.getDefault())
    private var todayDate = ""

    init {
        // This is computed only once, so every row is judged against the day on which the adapter
        // was built.
        todayDate = dateFormat.format(Date(System.currentTimeMillis()))
    }

    inner class DataUsagesViewHolder(private val binding: NetworkDataItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DataUsageModel) {
            // A timeStamp of -1 shows intervalTitle. Otherwise a date equal to todayDate shows the
            // today string, and any other date shows its formatted form.
            if (item.timeStamp == -1L) {
                binding.tvDate.text = getValidTitleName(item)
            } else if (dateFormat.format(Date(item.timeStamp)) == todayDate) {
                binding.tvDate.text = context.getString(R.string.today)
            } else {
                binding.tvDate.text = dateFormat.format(Date(item.timeStamp))
            }

            binding.wifiData.text = Util.formatData(item.wifiDataUsage)
            binding.mobileData.text = Util.formatData(item.mobileDataUsage)
            binding.totalData.text = Util.formatData(item.totalDataUsage)

            Log.d("TAGwerwe", "bind: ${getValidTitleName(item)} ${Util.formatData(item.wifiDataUsage)}")
        }
    }

    /**
     * Returns the same title that bind chooses, checking the cases in the same order.
     */
    fun getValidTitleName(item: DataUsageModel): String {
        return when (true) {
            (item.timeStamp == -1L) -> item.intervalTitle
            (dateFormat.format(Date(item.timeStamp)) == todayDate) -> context.getString(R.string.today)
            else -> dateFormat.format(Date(item.timeStamp))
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
