/*
 * Binds a list of PartyPlannerItemList entries to rows that each hold one TextView, styling each
 * row from the item's isSelected flag. An isSelected of 0 gets black text on a bordered
 * background, and any other value gets white text on a selected background. Tapping a row does not
 * restyle it. Instead the tap reports the item id and the opposite flag to the interface, so the
 * caller must update the data and rebind before the change shows. Each bind copies the listener
 * and context into companion fields shared by every adapter instance.
 */
package com.galnevel.eastside.PartyPlanner

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galnevel.eastside.Pojo.Response.PartyPlanner.PartyPlannerItemList
import com.galnevel.eastside.Utility.AppConstants
import com.galnevel.eastside.Utility.Utility
import com.galnevel.shoreview.R

class PartyPlannerTypesAdapter  (
    val mContext: Context,
    private var itemsList: List<PartyPlannerItemList>, val partyPlannerInterface: PartyPlannerTypeSelectedInterface
) : RecyclerView.Adapter<PartyPlannerTypesAdapter.MyViewHolder>() {

    /**
     * These fields belong to the class, not to one adapter. Each bind overwrites them, so clicks
     * in any adapter go to whichever listener was bound last.
     */
    companion object{
        var mClickListener: PartyPlannerTypeSelectedInterface? = null
        var context: Context? = null

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.party_planner_type_row,
            parent,
            false
        )
        return MyViewHolder(itemView)
    }
    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        mClickListener = partyPlannerInterface
        context = mContext
        val list=itemsList.get(position)
        holder.tv_type?.text=list.itemname
        // Only 0 counts as unselected. A value of 2 renders the same as 1.
        if(list.isSelected==0){
            if (context != null && context!!.getResources() != null) {
                holder.tv_type.setBackgroundResource(R.drawable.light_black_border_rectagle_party_planner)
            }
            holder.tv_type.setTextColor(context!!.getColor(R.color.black))
        }
        else{
            holder.tv_type.setTextColor(context!!.getColor(R.color.white))
            if (context != null && context!!.getResources() != null) {
                holder.tv_type.setBackgroundResource(R.drawable.button_budject_selected_bg)}
        }
        // The font is applied on every bind, so recycled rows keep the same typeface.
        Utility.setFont(context,holder.tv_type,null,AppConstants.AppFont_Regular)

        // A 13-character name is centered only horizontally. A name of 12 or fewer characters is
        // centered both ways.
        if (list.itemname.length>12)
            holder.tv_type.setGravity(Gravity.CENTER_HORIZONTAL)
        else
        holder.tv_type.setGravity(Gravity.CENTER)

        // The handler reads the flag captured at bind time. If the data changes without a rebind,
        // a tap sends the stale opposite value.
        holder.tv_type?.setOnClickListener {
            if(list.isSelected==0) {
                // An unselected item asks to become selected (1). A selected one asks to become
                // unselected (0).
                mClickListener?.onTypeSelectedListner(list.itemid, 1)
            }
            else  {
                mClickListener?.onTypeSelectedListner(list.itemid,0)
            }
        }
    }

    override fun getItemCount(): Int {
        return itemsList.size
    }

    /**
     * The view lookup runs once per holder, so each rebind reuses the same TextView.
     */
    inner class MyViewHolder( view: View) : RecyclerView.ViewHolder(view) {
        var tv_type: TextView

        init {
            tv_type=view.findViewById(R.id.tv_type)
        }
    }


}
