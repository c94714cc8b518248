/*
 * Callback through which the type chips report a tap, giving an item id and a wanted selection
 * state.
 */
package com.galnevel.diamonds.PartyPlanner

interface PartyPlannerTypeSelectedInterface {
    fun onTypeSelectedListner(typeId : Int?,isSelect : Int)
}
