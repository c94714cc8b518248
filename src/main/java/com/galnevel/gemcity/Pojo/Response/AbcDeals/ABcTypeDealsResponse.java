/*
 * Gson fills listDeals from ListDeals. When the reply has no such key, the getter returns null
 * rather than an empty list.
 */
package com.galnevel.gemcity.Pojo.Response.AbcDeals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the ABC deals call (Store/GetDealsList): the deal groups.
 */
public class ABcTypeDealsResponse {
    @Expose
    @SerializedName("ListDeals")
    private List<AbcTypeDealsList> listDeals;

    public List<AbcTypeDealsList> getListDeals() {
        return listDeals;
    }
}
