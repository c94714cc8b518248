/*
 * Shows party-planner types as rows and reports taps to a listener instead of changing selection
 * itself. Each bind styles the row from its item's isSelected flag: 0 gets a light border and
 * black text, and any other value gets the selected background and white text. A tap passes the
 * item's itemid and the opposite flag (1 when isSelected is 0, otherwise 0) to the listener. The
 * row keeps its look until it is bound again with changed data.
 */
package com.galnevel.crownliquor.PartyPlanner

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galnevel.crownliquor.Pojo.Response.PartyPlanner.PartyPlannerItemList
import com.galnevel.crownliquor.Utility.AppConstants
import com.galnevel.crownliquor.Utility.Utility
import com.galnevel.shoreview.R

class PartyPlannerTypesAdapter(
    val mContext: Context,
    private var itemsList: List<PartyPlannerItemList>,
    val partyPlannerInterface: PartyPlannerTypeSelectedInterface
) : RecyclerView.Adapter<PartyPlannerTypesAdapter.MyViewHolder>() {

    // Shared across instances; refreshed on every bind and used by the click handlers
    companion object {
        var context: Context? = null
        var mClickListener: PartyPlannerTypeSelectedInterface? = null
    }

    // Holds the type label of a single row
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tv_type: TextView = view.findViewById(R.id.tv_type)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.party_planner_type_row, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // These companion fields are overwritten on every bind, so click handlers from any
        // instance call whichever adapter's listener was bound most recently.
        mClickListener = partyPlannerInterface
        context = mContext

        val item = itemsList[position]
        holder.tv_type.text = item.itemname

        // Only 0 counts as unselected; any other value, such as 2, gets the selected styling.
        if (item.isSelected == 0) {
            context?.let {
                if (context?.resources != null) {
                    holder.tv_type.setBackgroundResource(R.drawable.light_black_border_rectagle_party_planner)
                }
            }
            // The `!!` holds because context was just set from the non-null mContext.
            holder.tv_type.setTextColor(context!!.getColor(R.color.black))
        } else {
            holder.tv_type.setTextColor(context!!.getColor(R.color.white))
            context?.let {
                if (context?.resources != null) {
                    holder.tv_type.setBackgroundResource(R.drawable.button_budject_selected_bg)
                }
            }
        }

        // Runs in both branches, so selected and unselected rows use the same regular font.
        Utility.setFont(
            context,
            holder.tv_type,
            null,
            AppConstants.AppFont_Regular
        )

        // A 13-character name gets CENTER_HORIZONTAL and sits at the top of the view, while a name
        // of exactly 12 characters is centred both ways.
        if (item.itemname.length > 12) {
            holder.tv_type.gravity = Gravity.CENTER_HORIZONTAL
        } else {
            holder.tv_type.gravity = Gravity.CENTER
        }

        // The lambda captures the item from this bind and reads its flag at click time.
        holder.tv_type.setOnClickListener {
            if (item.isSelected == 0) {
                mClickListener?.onTypeSelectedListner(item.itemid, 1)
            } else {
                mClickListener?.onTypeSelectedListner(item.itemid, 0)
            }
        }
    }

    override fun getItemCount(): Int {
        return itemsList.size
    }
}
