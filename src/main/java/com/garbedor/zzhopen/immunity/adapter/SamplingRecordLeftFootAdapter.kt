/*
 * Fills the left column of the sampling table from SamplingRecordBean.ResourcesBean entries. Each
 * row shows that entry's sampleTime text exactly as given, with no date formatting, over a white
 * or light gray background chosen by even or odd position.
 */
package com.garbedor.zzhopen.immunity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.immunity.SamplingRecordBean

/**
 * Left, fixed column of the sampling record table: the sampling date of each row, striped like
 * the right-hand rows.
 */
class SamplingRecordLeftFootAdapter(
    private val context: Context,
    private val list: List<SamplingRecordBean.ResourcesBean>
) : RecyclerView.Adapter<SamplingRecordLeftFootAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_immunity_left_foot, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Set on every bind, both branches, since a reused holder would otherwise keep the stripe
        // of its previous position.
        holder.llContent.setBackgroundColor(
            if (position % 2 == 0) context.resources.getColor(R.color.colorWhite)
            else context.resources.getColor(R.color.colorMoreLightGray)
        )
        holder.tvLeftFoot.text = list[position].sampleTime
    }

    /**
     * list is a non-null Kotlin type, so unlike the Java adapters this needs no null check.
     */
    override fun getItemCount(): Int = list.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes a layout lacking llContent or tvLeftFoot fail when the holder is built, not
         * at first bind.
         */
        val llContent: LinearLayout = itemView.findViewById<LinearLayout>(R.id.llContent)!!
        val tvLeftFoot: TextView = itemView.findViewById<TextView>(R.id.tvLeftFoot)!!
    }
}
