/*
 * Callback receiving a tapped type row's item id and its requested selection flag.
 */
package com.galnevel.gemcity.PartyPlanner

interface PartyPlannerTypeSelectedInterface {
    fun onTypeSelectedListner(typeId : Int?, isSelect : Int)
}
