/*
 * Shows party planner item types in a RecyclerView, one TextView row per item, with the name and a
 * look chosen by the item's isSelected flag. onBindViewHolder applies the background, text colour,
 * font and gravity, then attaches a click handler to the row. The handler sends the item's id and
 * the opposite flag to the listener given to the constructor. The adapter never changes itemsList,
 * so a row's look only changes after the caller updates the data and the row is bound again.
 */
package com.galnevel.cumming.PartyPlanner

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galnevel.cumming.Pojo.Response.PartyPlanner.PartyPlannerItemList
import com.galnevel.cumming.Utility.AppConstants
import com.galnevel.cumming.Utility.Utility
import com.galnevel.shoreview.R

class PartyPlannerTypesAdapter(val mContext: Context, private var itemsList: List<PartyPlannerItemList>, val partyPlannerInterface:PartyPlannerTypeSelectedInterface): RecyclerView.Adapter<PartyPlannerTypesAdapter.MyViewHolder>() {
    companion object {
        /**
         * Reassigned on every bind, and the colour lookups in onBindViewHolder read this field
         * rather than mContext directly.
         */
        var context: Context? = null
        var mClickListener: PartyPlannerTypeSelectedInterface? = null

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.party_planner_type_row, parent, false)
        return MyViewHolder(itemView)
    }

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // These companion fields are shared by every adapter instance; row clicks use this
        // adapter's own listener.
        mClickListener = partyPlannerInterface
        context = mContext
        val category = itemsList[position]
        holder.tv_type.text = category.itemname
        // Only 0 counts as unselected and gets the bordered background with black text; any other
        // value is drawn as selected with white text.
        if (category.isSelected == 0){
            if (context != null && context!!.resources!=null) {
                holder.tv_type.setBackgroundResource(R.drawable.light_black_border_rectagle_party_planner)
            }

            holder.tv_type.setTextColor(context!!.getColor(R.color.black))

        } else {
            holder.tv_type.setTextColor(context!!.getColor(R.color.white))

            if (context != null && context!!.resources!=null) {
                holder.tv_type.setBackgroundResource(R.drawable.button_budject_selected_bg)
            }
        }

        Utility.setFont(context, holder.tv_type, null, AppConstants.AppFont_Regular)
        // For example, a 13-character name is centred only horizontally, while a 12-character name
        // is centred both ways.
        if (category.itemname.length > 12) {
            holder.tv_type.gravity = Gravity.CENTER_HORIZONTAL
        } else {
            holder.tv_type.gravity = Gravity.CENTER
        }

        // Report the toggled selection state for this type
        holder.tv_type.setOnClickListener {
            // A flag of 0 is sent as 1, and any other value is sent as 0, so a tap always asks for
            // the opposite state.
            if (category.isSelected == 0)
                partyPlannerInterface.onTypeSelectedListner(category.itemid, 1)
            else{
                partyPlannerInterface.onTypeSelectedListner(category.itemid, 0)
            }
        }

    }

    override fun getItemCount(): Int {
        // The count is the size of the list passed in at construction; the adapter gives no way to
        // replace that list.
        return itemsList?.size!!
    }
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Looked up once per inflated row and reused each time the holder is bound again.
         */
        var tv_type: TextView = view.findViewById(R.id.tv_type)
    }


}
