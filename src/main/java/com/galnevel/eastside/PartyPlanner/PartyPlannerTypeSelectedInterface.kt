/*
 * Callback receiving a tapped party type's id and requested selection flag.
 */
package com.galnevel.eastside.PartyPlanner

interface PartyPlannerTypeSelectedInterface {
    fun onTypeSelectedListner(typeId:Int?,isSelect:Int)
}
