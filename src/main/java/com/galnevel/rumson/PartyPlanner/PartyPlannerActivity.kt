/*
 * Plans drinks for a party and shows the drinks and products the server suggests for it. The user
 * picks drink types from a grid, enters a duration and counts of light, average and heavy
 * drinkers, and sends them as a party planner request. The results come back through shared
 * java.util.Observable singletons into update(), which runs on the UI thread and chooses a branch
 * by which observable fired. The drink-types response fills typesList, which the calculation, the
 * suggestion searches and the view-more links all read, so nothing else works until it has
 * arrived. A plan response shows bottle counts and starts one product search per drink kind. Each
 * first-page search result becomes the list behind that kind's suggestion row. Later cart and
 * favorite notifications change matching products in those lists in place.
 */
package com.galnevel.rumson.PartyPlanner

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.galnevel.rumson.APIManager.APICallSingleton
import com.galnevel.rumson.Models.ProductSearchModel
import com.galnevel.rumson.Observers.CartAddObserver
import com.galnevel.rumson.Observers.CartRemoveObserver
import com.galnevel.rumson.Observers.FavoriteProductUpdateObserver
import com.galnevel.rumson.Observers.PartyPannerTypesObserver
import com.galnevel.rumson.Observers.PartyPlannerObserver
import com.galnevel.rumson.Observers.ProductSearchObserver
import com.galnevel.rumson.Observers.ReceipeObserver
import com.galnevel.rumson.Pojo.Request.PartyPlanner.PartyPannerReq
import com.galnevel.rumson.Pojo.Request.Receipe.ReceipeRequest
import com.galnevel.rumson.Pojo.Response.Cart.CartResponse
import com.galnevel.rumson.Pojo.Response.Favorite.FavoriteProductUpdateResponse
import com.galnevel.rumson.Pojo.Response.PartyPlanner.PartyPlannerItemList
import com.galnevel.rumson.Pojo.Response.PartyPlanner.PartyPlannerResponse
import com.galnevel.rumson.Pojo.Response.PartyPlanner.PartyPlannerTypesList
import com.galnevel.rumson.Pojo.Response.ProductSearch.ProductGetListResponse
import com.galnevel.rumson.Pojo.Response.Receipe.ReceipeResponse
import com.galnevel.rumson.Pojo.Response.StoreGetHome.StoreFilter
import com.galnevel.rumson.Receipe.ReceipeAdapter
import com.galnevel.rumson.Search.SearchResultActivity
import com.galnevel.rumson.Search.SearchResultAdapter
import com.galnevel.rumson.ShoppingCart.ShoppingCartActivity
import com.galnevel.rumson.Utility.AppConstants
import com.galnevel.rumson.Utility.Utility
import com.galnevel.rumson.realmDb.RealmUitlity
import com.galnevel.shoreview.R

import java.util.ArrayList
import java.util.Observable
import java.util.Observer

/**
 * Implements Observer so the shared observables can deliver API results to update(). It also
 * receives selection callbacks from the types grid and handles every button through one onClick.
 */
class PartyPlannerActivity : AppCompatActivity(), Observer,
    PartyPlannerTypeSelectedInterface, View.OnClickListener {

    lateinit var tv_toolbar_title: TextView
    lateinit var img_nav_back: ImageView
    lateinit var img_cart: ImageView
    /**
     * Built in the types branch of update(); onTypeSelectedListner calls notifyDataSetChanged on
     * it.
     */
    private lateinit var typesAdapter: PartyPlannerTypesAdapter
    /**
     * Filled only when the drink-types response arrives, and reading it earlier throws
     * UninitializedPropertyAccessException. An item counts as selected when isSelected() returns
     * 1.
     */
    lateinit var typesList: List<PartyPlannerItemList>
    lateinit var calculatebtn: Button
    lateinit var edt_duration: EditText
    lateinit var edt_light_drinkers: EditText
    lateinit var edt_avg_drinkers: EditText
    lateinit var edt_heavy_drinkers: EditText
    lateinit var types_recylerview: RecyclerView
    lateinit var rv_recipes: RecyclerView
    lateinit var rv_other_party_items: RecyclerView
    lateinit var ll_recipes: LinearLayout
    lateinit var ll_other_party: LinearLayout
    lateinit var tv_title: TextView
    lateinit var ll_drinksNeeded: LinearLayout
    lateinit var rl_beers: LinearLayout
    lateinit var img_beer_bottle: ImageView
    lateinit var txt_beer_quantity: TextView
    lateinit var rl_wines: LinearLayout
    lateinit var img_wine_bottle: ImageView
    lateinit var txt_wine_quantity: TextView
    lateinit var rl_liquor: LinearLayout
    lateinit var img_liquor_bottle: ImageView
    lateinit var txt_liquor_quantity: TextView
    /**
     * Holds the latest plan result; viewmOre reads the beer, wine and liquor names from it to
     * build the title of the next screen.
     */
    lateinit var partyPlannerResponse: PartyPlannerResponse
    /**
     * These three lists are set from page-1 search responses, one per category. update() checks
     * isInitialized before changing cart or favorite flags in them.
     */
    lateinit var productListWine: ProductGetListResponse
    lateinit var productListLiquor: ProductGetListResponse
    lateinit var productListBeer: ProductGetListResponse
    lateinit var suggesWineRecyclerView: RecyclerView
    lateinit var suggesBeerRecyclerView: RecyclerView
    lateinit var suggesLiquorRecyclerView: RecyclerView
    lateinit var wineAdapter: SearchResultAdapter
    lateinit var liquorAdapter: SearchResultAdapter
    lateinit var beerAdapter: SearchResultAdapter
    lateinit var tv_cart_count: TextView
    lateinit var scrollview: ScrollView
    lateinit var tv_beer_lable: TextView
    lateinit var tv_wine_lable: TextView
    lateinit var tv_liquor_lable: TextView
    lateinit var txt_beer_view_more: TextView
    lateinit var txt_wine_view_more: TextView
    lateinit var txt_liquor_view_more: TextView
    lateinit var rl_main: RelativeLayout
    lateinit var root_layout: RelativeLayout
    lateinit var layout_toolbar: RelativeLayout
    lateinit var rl_suggest_beer: RelativeLayout
    lateinit var rl_suggest_wine: RelativeLayout
    lateinit var rl_suggest_liquor: RelativeLayout
    lateinit var btn_top_shlef: Button
    lateinit var btn_standard: Button
    /**
     * Budget choice; it starts false (standard) and is sent with every suggestion search and
     * passed to the search result screen.
     */
    var isTopShlef: Boolean = false

    /**
     * init() binds the views and sends the types request, and then addObservers() subscribes this
     * activity to the shared observables.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_party_planner)
        init()
        addObservers()
    }

    fun init() {
        scrollview = findViewById(R.id.scrollview)
        tv_liquor_lable = findViewById(R.id.tv_liquor_lable)
        tv_wine_lable = findViewById(R.id.tv_wine_lable)
        tv_beer_lable = findViewById(R.id.tv_beer_lable)
        txt_beer_view_more = findViewById(R.id.txt_beer_view_more)
        txt_wine_view_more = findViewById(R.id.txt_wine_view_more)
        txt_liquor_view_more = findViewById(R.id.txt_liquor_view_more)
        ll_other_party = findViewById(R.id.ll_other_party)
        ll_recipes = findViewById(R.id.ll_recipes)
        rv_recipes = findViewById(R.id.rv_recipes)
        rv_other_party_items = findViewById(R.id.rv_other_party_items)
        rl_suggest_wine = findViewById(R.id.rl_suggest_wine)
        rl_suggest_beer = findViewById(R.id.rl_suggest_beer)
        rl_suggest_liquor = findViewById(R.id.rl_suggest_liquor)
        rl_main = findViewById(R.id.rl_main)
        edt_duration = findViewById(R.id.edt_duration)
        edt_light_drinkers = findViewById(R.id.edt_light_drinkers)
        edt_avg_drinkers = findViewById(R.id.edt_avg_drinkers)
        edt_heavy_drinkers = findViewById(R.id.edt_heavy_drinkers)
        types_recylerview = findViewById(R.id.types_recylerview)
        calculatebtn = findViewById(R.id.calculatebtn)
        tv_title = findViewById(R.id.tv_title)
        ll_drinksNeeded = findViewById(R.id.ll_drinks_needed)
        rl_beers = findViewById(R.id.rl_beers)
        img_beer_bottle = findViewById(R.id.img_beer_bottle)
        txt_beer_quantity = findViewById(R.id.txt_beer_quantity)
        rl_wines = findViewById(R.id.rl_wines)
        img_wine_bottle = findViewById(R.id.img_wine_bottle)
        txt_wine_quantity = findViewById(R.id.txt_wine_quantity)
        rl_liquor = findViewById(R.id.rl_liquor)
        img_liquor_bottle = findViewById(R.id.img_liquor_bottle)
        txt_liquor_quantity = findViewById(R.id.txt_liquor_quantity)
        suggesBeerRecyclerView = findViewById(R.id.suggesBeerRecyclerView)
        suggesWineRecyclerView = findViewById(R.id.suggesWineRecyclerView)
        suggesLiquorRecyclerView = findViewById(R.id.suggesLiquorRecyclerView)
        tv_toolbar_title = findViewById(R.id.tv_toolbar_title)
        img_nav_back = findViewById(R.id.img_nav_back)
        tv_cart_count = findViewById(R.id.tv_cart_count)
        img_cart = findViewById(R.id.img_cart)
        root_layout = findViewById(R.id.root_layout)
        layout_toolbar = findViewById(R.id.layout_toolbar)
        btn_top_shlef = findViewById(R.id.btn_top_shlef)
        btn_standard = findViewById(R.id.btn_standard)
        img_cart.setOnClickListener(this)
        tv_cart_count.setOnClickListener(this)
        img_nav_back.setOnClickListener(this)
        calculatebtn.setOnClickListener(this)
        btn_top_shlef.setOnClickListener(this)
        btn_standard.setOnClickListener(this)
        txt_beer_view_more.setOnClickListener(this)
        txt_wine_view_more.setOnClickListener(this)
        txt_liquor_view_more.setOnClickListener(this)

        // Every result section stays hidden until the response that fills it arrives, so nothing
        // from an earlier state shows.
        tv_toolbar_title.setText("Party Planner")

        rl_suggest_beer.visibility = View.GONE
        rl_suggest_wine.visibility = View.GONE
        rl_suggest_liquor.visibility = View.GONE
        ll_drinksNeeded.visibility = View.GONE
        ll_other_party.visibility = View.GONE
        ll_recipes.visibility = View.GONE
        Utility.setAppFontWithType(root_layout, AppConstants.AppFont_Semi_Bold)
        Utility.setStatusbar(this)
        Utility.setToolbarColor(layout_toolbar)
        // Sets the cart badge from the saved store home response. A count of 0 hides the badge. A
        // nonzero count is shown unless AppConstants.InStoreOnly is set, for example count 3 gives
        // text "3" and the description "Cart with 3 items".
        if (RealmUitlity.getSavedStoreHomeResponse() != null && RealmUitlity.getSavedStoreHomeResponse().customerInfo != null) {


            if (RealmUitlity.getSavedStoreHomeResponse().customerInfo!!.cartItemCount!=0) {
                tv_cart_count.text = "${RealmUitlity.getSavedStoreHomeResponse().customerInfo!!.cartItemCount!!}"
                if (AppConstants.InStoreOnly){
                    tv_cart_count.visibility = View.GONE
                }else{
                    tv_cart_count.visibility = View.VISIBLE
                }

                img_cart.contentDescription = "Cart with " + tv_cart_count.text + " items"
            } else {
                tv_cart_count.visibility = View.GONE
                img_cart.contentDescription = "Cart with 0 items"

            }
        }



        // The main content stays hidden and a progress dialog shows until the types branch of
        // update() makes it visible and hides the dialog.
        rl_main.visibility = View.GONE
        Utility.customDialogConfig(this)
        Utility.showORHideDialog(true, "")
        // The reply comes back through PartyPannerTypesObserver, not as a return value.
        APICallSingleton.getInstance(this).getStorePartyPlannerTypes(this)
    }

    /**
     * Search results are received only while the activity is in the foreground. onPause
     * unregisters it, so deleteObservers does not touch ProductSearchObserver.
     */
    override fun onResume() {
        super.onResume()
        ProductSearchObserver.getSharedInstance()!!.addObserver(this)
    }

    override fun onPause() {
        super.onPause()
        ProductSearchObserver.getSharedInstance()!!.deleteObserver(this)
    }

    /**
     * Asks for page 1 of up to 20 recipes with featureRecipe set to false; the list arrives in the
     * ReceipeObserver branch of update().
     */
    private fun callFeaturesRecipeslist(
    ) {

        val request = ReceipeRequest()
        request.featureRecipe = false
        request.pageSize = 20
        APICallSingleton.getInstance(this).makeGetReceipeList(
            this,
            1, request
        )


    }


    /**
     * Unregisters from the singletons so they stop holding and notifying this activity after it is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        deleteObservers()
    }

    fun addObservers() {
        PartyPannerTypesObserver.getSharedInstance().addObserver(this)
        PartyPlannerObserver.getSharedInstance().addObserver(this)
        ProductSearchObserver.getSharedInstance()!!.addObserver(this)
        ReceipeObserver.getSharedInstance().addObserver(this)
        CartAddObserver.getSharedInstance().addObserver(this)
        CartRemoveObserver.getSharedInstance().addObserver(this)
        FavoriteProductUpdateObserver.getSharedInstance().addObserver(this)
    }

    fun deleteObservers() {
        PartyPannerTypesObserver.getSharedInstance().deleteObserver(this)
        PartyPlannerObserver.getSharedInstance().deleteObserver(this)
        ReceipeObserver.getSharedInstance().deleteObserver(this)
        CartAddObserver.getSharedInstance().deleteObserver(this)
        CartRemoveObserver.getSharedInstance().deleteObserver(this)
        FavoriteProductUpdateObserver.getSharedInstance().deleteObserver(this)
    }

    /**
     * Observers can be notified off the main thread, so all view work is posted with
     * runOnUiThread. Each branch casts arg to the response type it expects, and a mismatched type
     * throws ClassCastException.
     */
    override fun update(observable: Observable?, arg: Any?) {

        runOnUiThread {

            // Handles cart adds and removes the same way. It saves the new count in Realm and
            // shows the badge only when the count is above 0. If the response carries a product
            // id, it sets inCart to 1 on add or 0 on remove for the matching product in each
            // loaded suggestion list.
            if (observable is CartAddObserver || observable is CartRemoveObserver) {
                var res: CartResponse = arg as CartResponse
                RealmUitlity.updateCartCountValueInHome(res.cartItemCount)
                tv_cart_count.text = "" + res.cartItemCount
                if (res.cartItemCount > 0) {
                    tv_cart_count.visibility = View.VISIBLE
                } else {
                    tv_cart_count.visibility = View.GONE
                }

                if (res.getpID() != null) {
                    // Suggestion lists are only set once their search has returned
                    if (::productListBeer.isInitialized && productListBeer.listProduct != null) {
                        for (i in productListBeer.listProduct.indices) {
                            // A null item compares as pid 0. The loop stops at the first match, so
                            // if pid 42 appears twice in the beer list only the first entry
                            // changes.
                            if (res.getpID() == (productListBeer.getListProduct().get(i)?.pid ?: 0)) {
                                if (observable is CartAddObserver) {

                                    productListBeer.getListProduct().get(i)?.let { it.inCart = 1 }
                                } else if (observable is CartRemoveObserver) {
                                    productListBeer.getListProduct().get(i)?.let { it.inCart = 0 }
                                }

                                break
                            }
                        }
                        // The adapter is refreshed even when no product matched, because the list
                        // may still have been touched.
                        if (::beerAdapter.isInitialized)
                            beerAdapter.notifyDataSetChanged()
                    }
                    if (::productListWine.isInitialized && productListWine.listProduct != null) {
                        for (i in productListWine.listProduct.indices) {
                            if (res.getpID() == (productListWine.getListProduct().get(i)?.pid ?: 0)) {
                                if (observable is CartAddObserver) {

                                    productListWine.getListProduct().get(i)?.let { it.inCart = 1 }
                                } else if (observable is CartRemoveObserver) {
                                    productListWine.getListProduct().get(i)?.let { it.inCart = 0 }
                                }

                                break
                            }
                        }
                        if (::wineAdapter.isInitialized)
                            wineAdapter.notifyDataSetChanged()
                    }
                    if (::productListLiquor.isInitialized && productListLiquor.listProduct != null) {
                        for (i in productListLiquor.listProduct.indices) {
                            if (res.getpID() == (productListLiquor.getListProduct().get(i)?.pid ?: 0)) {
                                if (observable is CartAddObserver) {
                                    productListLiquor.getListProduct().get(i)?.let { it.inCart = 1 }
                                } else if (observable is CartRemoveObserver) {
                                    productListLiquor.getListProduct().get(i)?.let { it.inCart = 0 }
                                }

                                break
                            }
                        }
                        if (::liquorAdapter.isInitialized)
                            liquorAdapter.notifyDataSetChanged()
                    }
                }
            } else if (observable is FavoriteProductUpdateObserver) {
                var favoriteProductUpdateResponse: FavoriteProductUpdateResponse =
                    arg as FavoriteProductUpdateResponse

                if (::productListBeer.isInitialized && productListBeer.listProduct != null) {
                    for (i in productListBeer.listProduct.indices) {
                        val productId = favoriteProductUpdateResponse.getpId()
                        if (productId != null && productId == (productListBeer.getListProduct().get(i)?.pid ?: 0)) {
                            if (productListBeer.listProduct?.get(i) != null) {
                                productListBeer.listProduct?.get(i)
                                    ?.setIsFavorite(favoriteProductUpdateResponse.favoriteStatus)
                            }
                            break

                        }
                    }

                }
                if (::productListWine.isInitialized && productListWine.listProduct != null) {
                    for (i in productListWine.listProduct.indices) {
                        val productId = favoriteProductUpdateResponse.getpId()
                        if (productId != null && productId == (productListWine.getListProduct().get(i)?.pid ?: 0)) {
                            if (productListWine.listProduct?.get(i) != null) {
                                productListWine.listProduct?.get(i)
                                    ?.setIsFavorite(favoriteProductUpdateResponse.favoriteStatus)
                            }
                            break

                        }
                    }

                }
                if (::productListLiquor.isInitialized && productListLiquor.listProduct != null) {
                    for (i in productListLiquor.listProduct.indices) {
                        val productId = favoriteProductUpdateResponse.getpId()
                        if (productId != null && productId == (productListLiquor.getListProduct().get(i)?.pid ?: 0)) {
                            if (productListLiquor.listProduct?.get(i) != null) {
                                productListLiquor.listProduct?.get(i)
                                    ?.setIsFavorite(favoriteProductUpdateResponse.favoriteStatus)
                            }
                            break

                        }
                    }

                }

                if (::wineAdapter.isInitialized) {
                    wineAdapter.notifyDataSetChanged()
                }
                if (::liquorAdapter.isInitialized) {
                    liquorAdapter.notifyDataSetChanged()
                }
                if (::beerAdapter.isInitialized) {
                    beerAdapter.notifyDataSetChanged()
                }
            } else if (observable is PartyPannerTypesObserver) {
                var res = arg as PartyPlannerTypesList
                Log.e("PartyPlanner", "res:" + res!!.storeId + res!!.title)

                typesList = res.itemList
                tv_title.text = res.title
                typesAdapter = PartyPlannerTypesAdapter(this, typesList, this)
                val gridLayoutManager = GridLayoutManager(applicationContext, 3)
                types_recylerview.layoutManager = gridLayoutManager
                types_recylerview.adapter = typesAdapter
                rl_main.visibility = View.VISIBLE
                Utility.showORHideDialog(false, "")
            } else if (observable is PartyPlannerObserver) {
                partyPlannerResponse = arg as PartyPlannerResponse
                Utility.showORHideDialog(false, "")
                ll_drinksNeeded.visibility = View.VISIBLE
                if (partyPlannerResponse?.alcohal.beer != null) {
                    rl_beers.visibility = View.VISIBLE
                    if (partyPlannerResponse!!.alcohal.beer.count!! > 0) {
                        rl_beers.visibility = View.VISIBLE

                        txt_beer_quantity.text =
                            partyPlannerResponse!!.alcohal.beer.count!!.toInt().toString()
                        Glide.with(img_beer_bottle.context)
                            .load(partyPlannerResponse!!.alcohal.beer.imgurl)
                            .into(img_beer_bottle)
                        tv_beer_lable.text =
                            "Suggested " + partyPlannerResponse!!.alcohal.beer.name
                        // The search branch below routes categoryId "1" back to the beer list and
                        // adapter, so these ids must match there.
                        makeProdcutSearchCall("1")

                    } else
                        rl_beers.visibility = View.GONE

                } else {
                    rl_beers.visibility = View.GONE
                }

                if (partyPlannerResponse?.alcohal.wine != null) {
                    rl_wines.visibility = View.VISIBLE
                    if (partyPlannerResponse!!.alcohal.wine.count!! > 0) {
                        rl_wines.visibility = View.VISIBLE

                        txt_wine_quantity.text =
                            partyPlannerResponse!!.alcohal.wine.count!!.toInt().toString()
                        Glide.with(img_wine_bottle.context)
                            .load(partyPlannerResponse!!.alcohal.wine.imgurl)
                            .into(img_wine_bottle)
                        tv_wine_lable.text =
                            "Suggested " + partyPlannerResponse!!.alcohal.wine.name
                        makeProdcutSearchCall("3")

                    } else
                        rl_wines.visibility = View.GONE

                } else {
                    rl_wines.visibility = View.GONE
                }

                if (partyPlannerResponse?.alcohal.liquor != null) {
                    rl_liquor.visibility = View.VISIBLE
                    if (partyPlannerResponse!!.alcohal.liquor.count!! > 0) {
                        rl_liquor.visibility = View.VISIBLE

                        txt_liquor_quantity.text =
                            partyPlannerResponse!!.alcohal.liquor.count!!.toInt().toString()
                        Glide.with(img_liquor_bottle.context)
                            .load(partyPlannerResponse!!.alcohal.liquor.imgurl)
                            .into(img_liquor_bottle)
                        tv_liquor_lable.text =
                            "Suggested " + partyPlannerResponse!!.alcohal.liquor.name
                        makeProdcutSearchCall("2")

                    } else
                        rl_liquor.visibility = View.GONE

                } else {
                    rl_liquor.visibility = View.GONE
                }


            } else if (observable is ReceipeObserver) {

                var resp: ReceipeResponse = arg as ReceipeResponse
                var receipeList = resp.listRecipe
                if (receipeList.size > 0) {

                    val linearLayout =
                        LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                    rv_recipes.layoutManager = linearLayout

                    val adapter = ReceipeAdapter(this, receipeList, true)
                    rv_recipes.adapter = adapter

                    ll_recipes.visibility = View.VISIBLE

                }
            } else if (observable is ProductSearchObserver) {
                Utility.showORHideDialog(false, "")

                val model: ProductGetListResponse = arg as ProductGetListResponse
                if (model != null) {

                    val currentPage = model!!.getProductSearchModel()!!.getPageNumber()
                    // Handle the first page of search results
                    if (currentPage != null && currentPage == 1) {
                        if (model.productSearchModel.categoryId.equals("1")) {
                            productListBeer = model
                            beerAdapter = SearchResultAdapter(
                                this,
                                productListBeer.listProduct,
                                true,
                                false,
                                true,
                                "",
                                0,
                                false,
                                "SuggestedBeer"
                            )
                            val linearLayout =
                                LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                            suggesBeerRecyclerView.layoutManager = linearLayout
                            // RecyclerView allows setHasStableIds only before the adapter has
                            // observers, so it must be called before the adapter is attached on
                            // the next line.
                            beerAdapter.setHasStableIds(true)
                            suggesBeerRecyclerView.adapter = beerAdapter
                            // The suggestion row stays hidden when the search returns no products,
                            // and calculateParty hides it again before each new run.
                            if (productListBeer!!.listProduct.size > 0) {
                                rl_suggest_beer.visibility = View.VISIBLE

                            }
                        }

                        if (model.productSearchModel.categoryId.equals("3")) {
                            productListWine = model
                            wineAdapter = SearchResultAdapter(
                                this,
                                productListWine.listProduct,
                                true,
                                false,
                                true,
                                "",
                                0,
                                false,
                                "SuggestedWine"

                            )
                            val linearLayout =
                                LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                            suggesWineRecyclerView.layoutManager = linearLayout
                            wineAdapter.setHasStableIds(true)
                            suggesWineRecyclerView.adapter = wineAdapter
                            if (productListWine!!.listProduct.size > 0) {
                                rl_suggest_wine.visibility = View.VISIBLE

                            }
                        }

                        if (model.productSearchModel.categoryId.equals("2")) {
                            productListLiquor = model
                            liquorAdapter = SearchResultAdapter(
                                this,
                                productListLiquor.listProduct,
                                true,
                                false,
                                true,
                                "",
                                0,
                                false,
                                "SuggestedLiquor"
                            )
                            val linearLayout =
                                LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                            suggesLiquorRecyclerView.layoutManager = linearLayout
                            liquorAdapter.setHasStableIds(true)
                            suggesLiquorRecyclerView.adapter = liquorAdapter
                            if (productListLiquor!!.listProduct.size > 0) {
                                rl_suggest_liquor.visibility = View.VISIBLE

                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Sets the selection flag on every item with this itemid; there is no break, so duplicate ids
     * are all updated. Then the grid is redrawn.
     */
    override fun onTypeSelectedListner(typeId: Int, isSlect: Int) {
        for (i in typesList!!.indices) {
            if (typesList!!.get(i)!!.itemid == typeId)
                typesList!!.get(i)!!.setSelected(isSlect)
        }
        typesAdapter.notifyDataSetChanged()
    }

    /**
     * Hides earlier results first, and moving focus to the button takes it off the text fields.
     * Checks run in order (duration, at least one drinker count, at least one selected type), and
     * only the first failure shows a toast.
     */
    fun calculateParty() {
        rl_suggest_beer.visibility = View.GONE
        rl_suggest_wine.visibility = View.GONE
        rl_suggest_liquor.visibility = View.GONE
        ll_drinksNeeded.visibility = View.GONE
        ll_other_party.visibility = View.GONE
        calculatebtn.setFocusable(true);
        calculatebtn.setFocusableInTouchMode(true);
        calculatebtn.requestFocus();
        var typeIds = ArrayList<Int>()
        for (i in typesList!!.indices) {
            if (Integer.valueOf(typesList!!.get(i)!!.isSelected()).equals(1)) {
                typeIds.add(typesList!!.get(i)!!.itemid)
            }
        }
        if (TextUtils.isEmpty(edt_duration.getText().toString())) {
            Utility.showToast("Please Enter Duration", this)
        } else if (TextUtils.isEmpty(edt_light_drinkers.getText().toString()) && TextUtils.isEmpty(
                edt_avg_drinkers.getText().toString()
            ) &&
            TextUtils.isEmpty(edt_heavy_drinkers.getText().toString())
        ) {
            Utility.showToast("Enter any one type  drinkers", this)

        } else if (typeIds.size == 0) {
            Utility.showToast("Please select alcoholTypes", this)

        } else {

            // Blank drinker fields are left unset in the request. For example, duration "4", light
            // "10", average blank, heavy "2" with types 5 and 7 selected gives time 4,
            // lightDrinkers 10, highDrinkers 2, ids [5, 7]. toInt() throws NumberFormatException
            // on text that is not an integer.
            val partyPannerReq = PartyPannerReq()
            if (!TextUtils.isEmpty(edt_light_drinkers.getText().toString()))
                partyPannerReq.lightDrinkers = edt_light_drinkers.getText().toString().toInt()
            if (!TextUtils.isEmpty(edt_avg_drinkers.getText().toString()))
                partyPannerReq.averageDrinkers = edt_avg_drinkers.getText().toString().toInt()
            if (!TextUtils.isEmpty(edt_heavy_drinkers.getText().toString()))
                partyPannerReq.highDrinkers = edt_heavy_drinkers.getText().toString().toInt()
            partyPannerReq.time = edt_duration.getText().toString().toInt()
            partyPannerReq.setId(typeIds)
            Utility.customDialogConfig(this)
            Utility.showORHideDialog(true, "")
            // The result arrives through PartyPlannerObserver, and that branch of update() hides
            // the dialog shown just above.
            APICallSingleton.getInstance(this).makePartyPlannerRequest(this, partyPannerReq)
        }
    }

    /**
     * Changing the budget only affects later searches and view-more links; suggestions already
     * shown are not fetched again.
     */
    fun topShelfClick() {
        btn_top_shlef.background = this.getDrawable(R.drawable.button_budject_selected_bg)
        btn_standard.background = null
        btn_standard.setTextColor(this.getColor(R.color.black))
        btn_top_shlef.setTextColor(this.getColor(R.color.white))
        isTopShlef = true
    }

    /**
     * Mirrors topShelfClick, giving the selected background and white text to the standard button.
     */
    fun standardClick() {
        btn_standard.background = this.getDrawable(R.drawable.button_budject_selected_bg)
        btn_top_shlef.background = null
        btn_standard.setTextColor(this.getColor(R.color.white))
        btn_top_shlef.setTextColor(this.getColor(R.color.black))
        isTopShlef = false
    }

    /**
     * Opens the search result screen for one category. It builds a comma list of the selected type
     * ids whose catId equals cat; items 4 and 9 give "4,9", and no match gives an empty string.
     * The title comes from the last plan result.
     */
    fun viewmOre(cat: String) {
        var bundle = Bundle()
        var typeIds = StringBuilder()
        for (i in typesList!!.indices) {
            if (Integer.valueOf(typesList!!.get(i)!!.isSelected()).equals(1)) {
                if (typesList!!.get(i)!!.catId.equals(cat))
                    typeIds.append(typesList!!.get(i)!!.itemid.toString() + ",")
            }
        }
        bundle.putString(
            "selected_sub_cat",
            if (typeIds.endsWith(",")) Utility.removeLastChar(typeIds.toString()).toString() else ""
        )
        bundle.putString("from_party_planner", "true")
        if (cat.equals("1"))
            bundle.putString("type_title", "Suggested " + partyPlannerResponse!!.alcohal.beer.name)
        else if (cat.equals("2"))
            bundle.putString(
                "type_title",
                "Suggested " + partyPlannerResponse!!.alcohal.liquor.name
            )
        else if (cat.equals("3"))
            bundle.putString("type_title", "Suggested " + partyPlannerResponse!!.alcohal.wine.name)
        bundle.putBoolean("isTopShlef", isTopShlef)
        // Passes the index of the first store filter whose categoryId equals cat as a number. If
        // none matches, SelectedCategory is not put in the bundle.
        for (i in 0 until RealmUitlity.getSavedStoreHomeResponse().storeFilters.size) {
            var filter: StoreFilter? =
                RealmUitlity.getSavedStoreHomeResponse().storeFilters.get(i)
            if (filter != null && filter.categoryId != null && filter.categoryId!!.equals(Integer.parseInt(cat))) {
                bundle.putInt("SelectedCategory", i)
                break
            }
        }
        // The global scanner flags in AppConstants are set before navigating, for the opened
        // screen to read.
        AppConstants.SCAN_RESULTS = ""
        AppConstants.isScanner = true
        Utility.gotoActivity(this, SearchResultActivity::class.java, false, bundle)
    }

    /**
     * The cart icon and the badge both open the cart. The view-more links pass the same category
     * ids used for the suggestion searches.
     */
    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.calculatebtn -> calculateParty()
            R.id.img_nav_back -> {
                finish()
            }
            R.id.tv_cart_count -> {
                Utility.gotoActivity(this, ShoppingCartActivity::class.java, true, Bundle())

            }
            R.id.img_cart -> {
                Utility.gotoActivity(this, ShoppingCartActivity::class.java, true, Bundle())
            }
            R.id.btn_top_shlef -> {
                topShelfClick()
            }

            R.id.btn_standard -> {
                standardClick()
            }

            R.id.txt_beer_view_more -> {
                viewmOre("1")
            }

            R.id.txt_wine_view_more -> {
                viewmOre("3")
            }

            R.id.txt_liquor_view_more -> {
                viewmOre("2")
            }

        }
    }

    /**
     * Builds the same comma list of selected type ids as viewmOre for one category and requests
     * page 1. Page 1 is the only page the ProductSearchObserver branch of update() accepts. The
     * current budget choice goes with the request.
     */
    fun makeProdcutSearchCall(catId: String) {
        var typeIds = StringBuilder()
        for (i in typesList!!.indices) {
            if (Integer.valueOf(typesList!!.get(i)!!.isSelected()).equals(1)) {
                if (typesList!!.get(i)!!.catId.equals(catId))
                    typeIds.append(typesList!!.get(i)!!.itemid.toString() + ",")
            }
        }
        var finalType = ""
        if (typeIds.endsWith(",")) {
            finalType = Utility.removeLastChar(typeIds.toString()).toString()
        }
        var pageNumber = 1;
        var productSearchModel = ProductSearchModel()
        productSearchModel.categoryId = catId
        productSearchModel.pageNumber = pageNumber
        productSearchModel.pageSize = 0
        productSearchModel.productType = 6
        productSearchModel.typeId = finalType
        productSearchModel.isTopShelfParty = isTopShlef


        Utility.showORHideDialog(true, "")
        // The result is delivered through ProductSearchObserver, which this activity listens to
        // only while resumed.
        APICallSingleton.makeGetSearchRequest(this, productSearchModel)
    }


}
