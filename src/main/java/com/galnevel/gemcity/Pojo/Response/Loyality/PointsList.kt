/*
 * Declares an empty Kotlin class with no fields, members or constructor parameters.
 */
package com.galnevel.gemcity.Pojo.Response.Loyality

class PointsList
