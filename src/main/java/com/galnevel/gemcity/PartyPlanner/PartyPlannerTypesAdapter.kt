/*
 * Shows party-planner types as tappable text rows, each styled from its isSelected flag. Binding
 * fills the text, picks an unselected or selected look, applies the regular app font, sets the
 * centering and installs a click listener. A tap does not change the model: it reports the item id
 * with the flipped flag through the listener. A row's look therefore changes only once that item's
 * isSelected changes and the row is bound again.
 */
package com.galnevel.gemcity.PartyPlanner

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galnevel.gemcity.Pojo.Response.PartyPlanner.PartyPlannerItemList
import com.galnevel.gemcity.Utility.AppConstants
import com.galnevel.gemcity.Utility.Utility
import com.galnevel.shoreview.R

class PartyPlannerTypesAdapter(
    mContext: Context,
    itemsList: List<PartyPlannerItemList>,
    partyPlannerInterface: PartyPlannerTypeSelectedInterface
) : RecyclerView.Adapter<PartyPlannerTypesAdapter.MyViewHolder>() {
    val mContext: Context = mContext
    private var itemsList: List<PartyPlannerItemList> = itemsList
    val partyPlannerInterface: PartyPlannerTypeSelectedInterface =
        partyPlannerInterface

    /**
     * Inflating with attachToRoot false leaves adding the row to the RecyclerView itself, while
     * still using the parent's layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        //infalte layout
        val itemView: View =
            LayoutInflater.from(parent.context).inflate(R.layout.party_planner_type_row, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // These companion fields are shared by every instance, so each bind overwrites them; row
        // taps use this adapter's own listener.
        mClickListener = partyPlannerInterface
        context = mContext

        var model = itemsList[position]
        holder.tv_type.text = model.itemname


        // Only 0 counts as unselected (black text on a bordered rectangle); any other value, such
        // as 2, gets the selected white-on-filled look.
        if (model!!.isSelected == 0) {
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

        Utility.setFont(context, holder.tv_type, null, AppConstants.AppFont_Regular)

        // A 13-character name gets CENTER_HORIZONTAL, while a 12-character or shorter name is
        // centered both ways with CENTER.
        if (model.itemname.length > 12) {
            holder.tv_type.gravity = Gravity.CENTER_HORIZONTAL
        } else {
            holder.tv_type.gravity = Gravity.CENTER
        }

        // The lambda captures this position's model, so a recycled row's new listener reports the
        // newly bound item; 0 sends 1, and any other value sends 0.
        holder.tv_type.setOnClickListener({
            if (model!!.isSelected == 0) {
                partyPlannerInterface.onTypeSelectedListner(model.itemid, 1)
            } else {
                partyPlannerInterface.onTypeSelectedListner(model.itemid, 0)
            }
        })
    }

    override fun getItemCount(): Int {
        // An empty list shows no rows; the count follows the list given to the constructor, since
        // nothing here replaces it.
        return itemsList.size
    }

    inner class MyViewHolder (view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Looked up once per inflated row so binds reuse the view instead of searching the layout
         * each time.
         */
        var tv_type: TextView = view.findViewById<View>(R.id.tv_type) as TextView
    }

    companion object {
        var mClickListener: PartyPlannerTypeSelectedInterface? = null
        var context: Context? = null

    }
}
