/*
 * Callback that reports a tapped type's id and its requested selection flag.
 */
package com.galnevel.cumming.PartyPlanner

interface PartyPlannerTypeSelectedInterface {
    fun onTypeSelectedListner(typeId:Int?, isSelect:Int)

}
