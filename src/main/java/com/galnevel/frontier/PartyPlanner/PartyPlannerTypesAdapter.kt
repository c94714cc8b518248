/*
 * Shows each PartyPlannerItemList as a text row in a RecyclerView and styles it by its isSelected
 * flag. Tapping a row does not change the list; it only passes the item id and the opposite flag
 * to the listener. Binding copies the constructor's listener and context into companion fields
 * shared by all instances, and the click handler reads the listener from there when the tap
 * happens. A row's look changes only when the bound data changes and the row is bound again.
 */
package com.galnevel.frontier.PartyPlanner

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galnevel.frontier.Pojo.Response.PartyPlanner.PartyPlannerItemList
import com.galnevel.frontier.Utility.AppConstants
import com.galnevel.frontier.Utility.Utility
import com.galnevel.shoreview.R

class PartyPlannerTypesAdapter (val mContext: Context, private var itemsList: List<PartyPlannerItemList>, val partyPlannerInterface: PartyPlannerTypeSelectedInterface) : RecyclerView.Adapter<PartyPlannerTypesAdapter.MyViewHolder>() {
    companion object{
        /**
         * Companion fields are shared by every adapter instance and overwritten on each bind, so
         * clicks from any row go to the listener of whichever adapter bound a row last.
         */
        var mClickListener: PartyPlannerTypeSelectedInterface? = null
        var context: Context? = null

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder{
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.party_planner_type_row, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int){
        // Refreshed on every bind so that clicks from this adapter's rows reach this adapter's
        // listener through the shared field.
        mClickListener = partyPlannerInterface
        context =mContext


        val partyPlannerListData = itemsList[position]
        holder.tv_type.text = partyPlannerListData.getItemname()

            // A flag of 0 gets the unselected look (bordered background, black text); any other
            // value gets the selected look (white text on the selected background).
            if (partyPlannerListData.isSelected() ==0){
                if (context!=null && context!!.resources!=null){
                    holder.tv_type.setBackgroundResource(R.drawable.light_black_border_rectagle_party_planner)
                }

            holder.tv_type.setTextColor(context!!.getColor(R.color.black))

        } else {
            holder.tv_type.setTextColor(context!!.getColor(R.color.white))
                if (context!=null && context!!.resources!=null){
                    holder.tv_type.setBackgroundResource(R.drawable.button_budject_selected_bg)
                }

        }
        Utility.setFont(context, holder.tv_type, null, AppConstants.AppFont_Regular)
        // Long names are only centred horizontally, short ones fully
        if (partyPlannerListData.getItemname().length > 12) {
            // Example: a 13-character name is centred only horizontally, while a 12-character name
            // is centred both ways.
            holder.tv_type.gravity = Gravity.CENTER_HORIZONTAL
        } else {
            holder.tv_type.gravity = Gravity.CENTER
        }


        // The flag is read when the tap happens from the item captured at bind time; 0 requests 1
        // (select) and anything else requests 0 (deselect).
        holder.tv_type.setOnClickListener {
            if (partyPlannerListData.isSelected() == 0) {
                mClickListener?.onTypeSelectedListner(
                    partyPlannerListData.getItemid(),
                    1
                )
            } else {
                mClickListener?.onTypeSelectedListner(
                    partyPlannerListData.getItemid(),
                    0
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return itemsList.size

    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var tv_type: TextView = view.findViewById(R.id.tv_type)
    }
}
