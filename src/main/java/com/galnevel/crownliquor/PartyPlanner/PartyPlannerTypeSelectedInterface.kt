/*
 * Contract through which a type row reports the requested selection flag for a type id.
 */
package com.galnevel.crownliquor.PartyPlanner

interface PartyPlannerTypeSelectedInterface {
    fun onTypeSelectedListner(typeId: Int?, isSelect: Int)
}
