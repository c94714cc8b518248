/*
 * Binds party planner items to tappable text rows and styles each as selected or unselected from
 * its isSelected flag. Tapping a row does not change the item here; the click handler sends the
 * item id and the opposite flag to the listener. On every bind, the adapter copies its constructor
 * listener and context into shared companion fields, and the styling and click code then read
 * those fields.
 */
package com.galnevel.rumson.PartyPlanner

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galnevel.rumson.Pojo.Response.PartyPlanner.PartyPlannerItemList
import com.galnevel.rumson.Utility.AppConstants
import com.galnevel.rumson.Utility.Utility
import com.galnevel.shoreview.R

class PartyPlannerTypesAdapter(
    val mContext: Context,
    private var itemsList: List<PartyPlannerItemList>,
    val partyPlannerInterface: PartyPlannerTypeSelectedInterface
) : RecyclerView.Adapter<PartyPlannerTypesAdapter.MyViewHolder>() {

    /**
     * These fields are static and shared by all adapter instances, so the adapter that bound a row
     * most recently decides which listener and context are used.
     */
    companion object {
        var mClickListener: PartyPlannerTypeSelectedInterface? = null

        var context: Context? = null

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView: View =
            LayoutInflater.from(parent.context).inflate(R.layout.party_planner_type_row, parent, false)
        return MyViewHolder(itemView)
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tv_type: TextView = view.findViewById(R.id.tv_type)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // These are set again on each bind so that the click lambda and the color lookups below
        // use this adapter's listener and context.
        mClickListener = partyPlannerInterface
        context = mContext
        val list = itemsList[position]
        holder.tv_type.text = list.getItemname()

        // A flag of 0 means unselected and gets the bordered background with black text; any other
        // value gets the selected background with white text.
        if (list.isSelected()==0){
            if (context != null && context!!.resources != null) {
                holder.tv_type.setBackgroundResource(R.drawable.light_black_border_rectagle_party_planner);
            }
            holder.tv_type.setTextColor(context!!.getColor(R.color.black))
        }else{
            holder.tv_type.setTextColor(context!!.getColor(R.color.white))
            if (context != null && context!!.resources != null) {
                holder.tv_type.setBackgroundResource(R.drawable.button_budject_selected_bg);
            }


        }

        Utility.setFont(context, holder.tv_type, null, AppConstants.AppFont_Regular)

        // A name longer than 12 characters, such as one with 15 characters, is centered only
        // horizontally; a name of 12 characters or fewer is centered both ways.
        if (list.getItemname().length>12 ) {
            holder.tv_type.gravity=Gravity.CENTER_HORIZONTAL
        }else{
            holder.tv_type.gravity=Gravity.CENTER
        }

        // The flag sent is the inverse of the current one: an item at 0 sends 1, and an item with
        // any other value sends 0.
        holder.tv_type.setOnClickListener {
            if (list.isSelected()==0){
                mClickListener?.onTypeSelectedListner(list.getItemid(),1)
            }else{
                mClickListener?.onTypeSelectedListner(list.getItemid(),0)
            }

        }


    }

    override fun getItemCount(): Int {
        return itemsList.size;
    }
}
