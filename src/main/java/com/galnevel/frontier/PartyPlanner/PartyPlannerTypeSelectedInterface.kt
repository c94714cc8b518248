/*
 * Callback through which a type row reports its item id and the selection flag it asks for.
 */
package com.galnevel.frontier.PartyPlanner

interface PartyPlannerTypeSelectedInterface{

     fun onTypeSelectedListner(typeId:Int?,isSelect:Int)
}
