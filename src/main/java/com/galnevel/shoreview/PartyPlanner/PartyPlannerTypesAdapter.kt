/*
 * Shows each party planner type as a tappable label in a RecyclerView, styling it from its
 * isSelected flag and reporting taps to the supplied callback. The adapter never changes
 * isSelected itself: a tap sends the item id with the opposite flag (1 to select, 0 to deselect),
 * and the look only changes once the caller updates the list and rebinds. Binding also copies the
 * context and callback into companion fields shared by every instance.
 */
package com.galnevel.shoreview.PartyPlanner

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galnevel.shoreview.Pojo.Response.PartyPlanner.PartyPlannerItemList
import com.galnevel.shoreview.R
import com.galnevel.shoreview.Utility.AppConstants
import com.galnevel.shoreview.Utility.Utility

class PartyPlannerTypesAdapter(

        val mContext: Context,
        private var itemsList: List<PartyPlannerItemList>,
        val partyPlannerInterface: PartyPlannerTypeSelectedInterface
) :

        RecyclerView.Adapter<PartyPlannerTypesAdapter.MyViewHolder>() {



    /**
     * Shared by all adapter instances and overwritten on each bind, so the most recently bound
     * adapter's values are the ones held.
     */
    companion object {

        var context: Context? = null
        var mClickListener: PartyPlannerTypeSelectedInterface? = null

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.party_planner_type_row, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        mClickListener = partyPlannerInterface
        context = mContext

        val list = itemsList[position]

        holder.tv_type.text = list.itemname

        // A flag of 0 draws the unselected style (border, black text); any other value draws the
        // selected style with white text.
        if (list.isSelected == 0) {

            if (context != null && context!!.resources != null) {

                holder.tv_type.setBackgroundResource(R.drawable.light_black_border_rectagle_party_planner)
            }

            holder.tv_type.setTextColor(context!!.getColor(R.color.black))
        } else {

           holder.tv_type.setTextColor(context!!.getColor(R.color.white))

            if (context != null && context!!.resources != null) {

                holder.tv_type.setBackgroundResource(R.drawable.button_budject_selected_bg)
            }
        }

        Utility.setFont(
            context,
            holder.tv_type,
            null,
            AppConstants.AppFont_Regular
        )

        // Names longer than 12 characters (for example 13) are centered only horizontally; names
        // of 12 or fewer are centered both ways.
        if (list.itemname!!.length > 12) {
            holder.tv_type.gravity = Gravity.CENTER_HORIZONTAL
        } else {
            holder.tv_type.gravity = Gravity.CENTER
        }

        // The row item is captured at bind time, so the flag inverted here is the one present when
        // this row was last bound.
        holder.tv_type.setOnClickListener {

            if (list.isSelected == 0) {
                partyPlannerInterface.onTypeSelectedListner(list.itemid, 1)
            } else {
                partyPlannerInterface.onTypeSelectedListner(list.itemid, 0)
            }
        }
    }

    override fun getItemCount(): Int {
        return itemsList.size
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var tv_type: TextView = view.findViewById(R.id.tv_type) as TextView
    }
}
