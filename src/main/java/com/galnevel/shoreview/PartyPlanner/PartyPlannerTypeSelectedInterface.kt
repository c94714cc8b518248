/*
 * Callback contract that reports a tapped planner type's id and the selection flag requested for
 * it.
 */
package com.galnevel.shoreview.PartyPlanner

interface PartyPlannerTypeSelectedInterface {

    fun onTypeSelectedListner(typeId: Int?, isSelect: Int)
}
