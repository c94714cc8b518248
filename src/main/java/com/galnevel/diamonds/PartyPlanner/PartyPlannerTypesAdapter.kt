/*
 * Shows party planner item names as tappable chips in a RecyclerView, styling each row from its
 * isSelected flag and reporting taps to the given listener. A tap on an unselected row sends 1
 * with the item id, and a tap on a selected row sends 0. The adapter never changes isSelected
 * itself. A row's look changes only when its data changes and the row is bound again.
 */
package com.galnevel.diamonds.PartyPlanner

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galnevel.diamonds.Pojo.Response.PartyPlanner.PartyPlannerItemList
import com.galnevel.diamonds.Utility.AppConstants
import com.galnevel.diamonds.Utility.Utility
import com.galnevel.shoreview.R

class PartyPlannerTypesAdapter(val mContext : Context,
                               private var itemsList : List<PartyPlannerItemList>,
                               val partyPlannerInterface : PartyPlannerTypeSelectedInterface
    ) :
    RecyclerView.Adapter<PartyPlannerTypesAdapter.MyViewHolder>() {

    /**
     * Shared by every instance of this adapter and overwritten on each bind. The click handler
     * reads the listener from here, so taps go to the listener of whichever adapter bound a row
     * last.
     */
    companion object{
        var mClickListener : PartyPlannerTypeSelectedInterface ?= null
        var context : Context ?= null
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tv_type = view.findViewById(R.id.tv_type) as TextView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

            val view = LayoutInflater.from(parent.context).inflate(R.layout.party_planner_type_row, parent, false)
            return MyViewHolder(view)
    }

    /**
     * Sets the text, the style for the selection state, the font and the alignment, then attaches
     * a click handler that captures this row's item.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Must run before the click handler below can fire, because that handler reads the shared
        // listener rather than the constructor parameter.
        mClickListener = partyPlannerInterface
        context = mContext
            val list = itemsList.get(position)
            holder.tv_type.setText(list.itemname)

            // Only 0 counts as unselected. Any other value gets the selected background and white
            // text.
            if (list.isSelected == 0) {
                if (context != null && context!!.getResources() != null)
                    holder.tv_type.setBackgroundResource(R.drawable.light_black_border_rectagle_party_planner)
                holder.tv_type.setTextColor(context!!.getColor(R.color.black))
            } else {

                holder.tv_type.setTextColor(context!!.getColor(R.color.white))
                if (context != null && context!!.getResources() != null)
                    holder.tv_type.setBackgroundResource(R.drawable.button_budject_selected_bg)
            }

            Utility.setFont(context, holder.tv_type, null, AppConstants.AppFont_Regular)
            // A 13-character name is centred only horizontally, and a 12-character or shorter name
            // is centred on both axes.
            if(list.itemname.length > 12)
                holder.tv_type.setGravity(Gravity.CENTER_HORIZONTAL)
            else
                holder.tv_type.setGravity(Gravity.CENTER)

            holder.tv_type.setOnClickListener {
                // Sends the opposite of the current state, so the listener gets the value the row
                // should become.
                if (list.isSelected == 0) {
                    if (mClickListener != null)
                        mClickListener!!.onTypeSelectedListner(list.itemid,1)
                } else {
                    if (mClickListener != null)
                        mClickListener!!.onTypeSelectedListner(list.itemid,0)
                }
            }

    }

    override fun getItemCount(): Int {
        return itemsList.size
    }
}
