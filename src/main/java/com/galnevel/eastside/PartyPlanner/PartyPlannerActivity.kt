/*
 * Runs a party drink calculator screen. It loads the store's drink types, collects the party
 * duration and drinker counts, asks the server how much beer, wine and liquor is needed, and then
 * searches suggested products for each category with a positive count. Every server result arrives
 * through shared observer singletons into update, which switches to the UI thread and branches on
 * which observable fired. The types response fills typesList, which the calculation request, the
 * product searches and the view-more navigation all read. Cart and favorite notifications patch
 * the flags of the already loaded suggestion lists in place and then refresh their adapters.
 */
package com.galnevel.eastside.PartyPlanner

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
import com.galnevel.eastside.APIManager.APICallSingleton
import com.galnevel.eastside.Models.ProductSearchModel
import com.galnevel.eastside.Observers.CartAddObserver
import com.galnevel.eastside.Observers.CartRemoveObserver
import com.galnevel.eastside.Observers.FavoriteProductUpdateObserver
import com.galnevel.eastside.Observers.PartyPannerTypesObserver
import com.galnevel.eastside.Observers.PartyPlannerObserver
import com.galnevel.eastside.Observers.ProductSearchObserver
import com.galnevel.eastside.Observers.ReceipeObserver
import com.galnevel.eastside.Pojo.Request.PartyPlanner.PartyPannerReq
import com.galnevel.eastside.Pojo.Request.Receipe.ReceipeRequest
import com.galnevel.eastside.Pojo.Response.Cart.CartResponse
import com.galnevel.eastside.Pojo.Response.Favorite.FavoriteProductUpdateResponse
import com.galnevel.eastside.Pojo.Response.PartyPlanner.PartyPlannerItemList
import com.galnevel.eastside.Pojo.Response.PartyPlanner.PartyPlannerResponse
import com.galnevel.eastside.Pojo.Response.PartyPlanner.PartyPlannerTypesList
import com.galnevel.eastside.Pojo.Response.ProductSearch.ProductGetListResponse
import com.galnevel.eastside.Pojo.Response.Receipe.ListRecipe
import com.galnevel.eastside.Pojo.Response.Receipe.ReceipeResponse
import com.galnevel.eastside.Pojo.Response.StoreGetHome.StoreFilter
import com.galnevel.eastside.Receipe.ReceipeAdapter
import com.galnevel.eastside.Search.SearchResultActivity
import com.galnevel.eastside.Search.SearchResultAdapter
import com.galnevel.eastside.ShoppingCart.ShoppingCartActivity
import com.galnevel.eastside.Utility.AppConstants
import com.galnevel.eastside.Utility.Utility
import com.galnevel.eastside.realmDb.RealmUitlity
import com.galnevel.shoreview.R
import java.util.Observable
import java.util.Observer

/**
 * Acts as the Observer for all API results, as the selection callback for the type grid, and as
 * the single click listener for every button and link on the screen.
 */
class PartyPlannerActivity : AppCompatActivity(), Observer, PartyPlannerTypeSelectedInterface,
    View.OnClickListener {
    /**
     * Created when the types response arrives; onTypeSelectedListner calls notifyDataSetChanged on
     * it after changing a selection, so a tap before the types arrive would find it uninitialized.
     */
    private lateinit var typesAdapter: PartyPlannerTypesAdapter
    lateinit var img_nav_back: ImageView
    lateinit var tv_cart_count: TextView
    lateinit var img_cart: ImageView
    /**
     * Budget mode, false (standard) until the top-shelf button is tapped. makeProdcutSearchCall
     * and viewmOre read it, so a change only affects searches started afterwards; lists already
     * shown are not reloaded.
     */
    var isTopShlef: Boolean= false
    /**
     * Filled only by the PartyPannerTypesObserver branch of update. Each item's isSelected (1
     * means selected) records the user's choice, and catId ties the item to a drink category id,
     * so the same list drives the request ids and the per-category search filters.
     */
    lateinit var typesList: MutableList<PartyPlannerItemList>
    /**
     * Latest calculation result, assigned only in the PartyPlannerObserver branch; viewmOre reads
     * the drink names from it to build the title it passes on.
     */
    lateinit var partyPlannerResponse: PartyPlannerResponse
    lateinit var tv_toolbar_title: TextView
    lateinit var root_layout: RelativeLayout
    lateinit var layout_toolbar: RelativeLayout
    lateinit var edt_duration: EditText
    lateinit var edt_light_drinkers: EditText
    lateinit var edt_avg_drinkers: EditText
    lateinit var edt_heavy_drinkers: EditText
    lateinit var types_recylerview: RecyclerView
    lateinit var calculatebtn: Button
    lateinit var tv_title: TextView
    lateinit var btn_top_shlef: Button
    lateinit var btn_standard: Button
    /**
     * Page-one search results per category, each assigned in the same step as its matching
     * adapter. They stay uninitialized until that category has been searched, which is why update
     * checks isInitialized before touching them.
     */
    lateinit var productListBeer: ProductGetListResponse
    lateinit var productListLiquor: ProductGetListResponse
    lateinit var productListWine: ProductGetListResponse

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
    lateinit var ll_other_party: LinearLayout
    lateinit var ll_recipes:LinearLayout
    lateinit var rv_other_party_items:RecyclerView
    lateinit var suggesBeerRecyclerView: RecyclerView
    lateinit var suggesWineRecyclerView: RecyclerView
    lateinit var suggesLiquorRecyclerView: RecyclerView

    lateinit var rl_suggest_beer:RelativeLayout
    lateinit var rl_suggest_wine:RelativeLayout
    lateinit var rl_suggest_liquor:RelativeLayout
    lateinit var rl_main:RelativeLayout
    lateinit var beerAdapter: SearchResultAdapter
    lateinit var wineAdapter: SearchResultAdapter
    lateinit var liquorAdapter: SearchResultAdapter
    lateinit var rv_recipes:RecyclerView
    lateinit var scrollview:ScrollView
    lateinit var tv_beer_lable:TextView
    lateinit var tv_wine_lable:TextView
    lateinit var tv_liquor_lable:TextView
    lateinit var txt_beer_view_more: TextView
    lateinit var txt_wine_view_more: TextView
    lateinit var txt_liquor_view_more: TextView
    /**
     * init already sends the types request; the observers are registered after it returns, within
     * this same callback.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_party_planner)
        init()
        addObservers()
    }

    /**
     * Binds every view and routes all clicks to onClick. It hides each result section and sets the
     * cart badge from the Realm-saved home response. It then hides rl_main behind a loading dialog
     * and requests the party types; the PartyPannerTypesObserver branch of update reveals the
     * screen and closes the dialog.
     */
    fun init(){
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

        txt_liquor_view_more.setOnClickListener(this)
        txt_wine_view_more.setOnClickListener(this)
        txt_beer_view_more.setOnClickListener(this)
        tv_toolbar_title.text = "Party Planner"

        rl_suggest_beer.visibility = View.GONE
        rl_suggest_wine.visibility = View.GONE
        rl_suggest_liquor.visibility = View.GONE
        ll_drinksNeeded.visibility = View.GONE
        ll_other_party.visibility = View.GONE
        ll_recipes.visibility = View.GONE
        Utility.setAppFontWithType(root_layout, AppConstants.AppFont_Semi_Bold)
        Utility.setStatusbar(this@PartyPlannerActivity)
        Utility.setToolbarColor(layout_toolbar)
        // The badge is only touched when both the saved home response and its customerInfo exist;
        // otherwise it keeps whatever the layout defines.
        if (RealmUitlity.getSavedStoreHomeResponse() != null && RealmUitlity.getSavedStoreHomeResponse().customerInfo != null) {
            if (RealmUitlity.getSavedStoreHomeResponse().customerInfo.cartItemCount != 0) {
                tv_cart_count.text = "" + RealmUitlity.getSavedStoreHomeResponse().customerInfo.cartItemCount
                // In store-only mode the badge stays hidden even with items in the cart, although
                // the content description still reports the count.
                if (AppConstants.InStoreOnly) {
                    tv_cart_count.visibility = View.GONE
                } else {
                    tv_cart_count.visibility = View.VISIBLE
                }
                img_cart.contentDescription = "Cart with " + tv_cart_count.text + " items"
            } else {
                tv_cart_count.visibility = View.GONE
                img_cart.contentDescription = "Cart with 0 items"
            }

        }
        rl_main.visibility = View.GONE
        Utility.customDialogConfig(this@PartyPlannerActivity)
        Utility.showORHideDialog(true, "")
        APICallSingleton.getInstance(this@PartyPlannerActivity).getStorePartyPlannerTypes(
            this@PartyPlannerActivity
        )
    }

    /**
     * Product-search results are only handled between onResume and onPause. Registering again here
     * restores the observer that onPause removed.
     */
    override fun onResume() {
        super.onResume()
        ProductSearchObserver.getSharedInstance().addObserver(this@PartyPlannerActivity)

    }

    override fun onPause() {
        super.onPause()
        ProductSearchObserver.getSharedInstance().deleteObserver(this@PartyPlannerActivity)

    }

    /**
     * Asks for page 1 of non-featured recipes, 20 per page. The reply is handled by the
     * ReceipeObserver branch of update.
     */
    private fun callFeaturesRecipeslist() {
        val request = ReceipeRequest()
        request.isFeatureRecipe = false
        request.pageSize = 20
        APICallSingleton.getInstance(this@PartyPlannerActivity)
            .makeGetReceipeList(this@PartyPlannerActivity, 1, request)
    }

    /**
     * deleteObservers leaves out ProductSearchObserver because onPause already removed it.
     */
    override fun onDestroy() {
        super.onDestroy()
        deleteObservers()
    }
    fun addObservers() {
        PartyPannerTypesObserver.getSharedInstance().addObserver(this@PartyPlannerActivity)
        PartyPlannerObserver.getSharedInstance().addObserver(this@PartyPlannerActivity)
        ProductSearchObserver.getSharedInstance().addObserver(this@PartyPlannerActivity)
        ReceipeObserver.getSharedInstance().addObserver(this@PartyPlannerActivity)
        CartAddObserver.getSharedInstance().addObserver(this@PartyPlannerActivity)
        CartRemoveObserver.getSharedInstance().addObserver(this@PartyPlannerActivity)
        FavoriteProductUpdateObserver.getSharedInstance().addObserver(this@PartyPlannerActivity)
    }
    fun deleteObservers() {
        PartyPannerTypesObserver.getSharedInstance().deleteObserver(this@PartyPlannerActivity)
        PartyPlannerObserver.getSharedInstance().deleteObserver(this@PartyPlannerActivity)
        ReceipeObserver.getSharedInstance().deleteObserver(this@PartyPlannerActivity)
        CartAddObserver.getSharedInstance().deleteObserver(this@PartyPlannerActivity)
        CartRemoveObserver.getSharedInstance().deleteObserver(this@PartyPlannerActivity)
        FavoriteProductUpdateObserver.getSharedInstance().deleteObserver(this@PartyPlannerActivity)
    }

    /**
     * Single entry point for every observed result. arg0 identifies the source singleton and arg1
     * is cast to that source's response type, so each branch assumes its observable always sends
     * the matching class.
     */
    override fun update(arg0: Observable?, arg1: Any) {
        // Notifications may be raised from whichever thread finished the call, and every branch
        // touches views, so the work is posted to the main thread.
        runOnUiThread {
            if (arg0 is CartAddObserver || arg0 is CartRemoveObserver) {
                val response = arg1 as CartResponse
                // Keeps the cached home response in step, so screens reading the saved cart count
                // later agree with this badge.
                RealmUitlity.updateCartCountValueInHome(response.cartItemCount)
                tv_cart_count.text = response.cartItemCount.toString()

                if (response.cartItemCount > 0) {
                    tv_cart_count.visibility = View.VISIBLE
                } else {
                    tv_cart_count.visibility = View.GONE
                }
                // Only the first product with the returned pID in each list is flagged: 1 after an
                // add and 0 after a removal. The other two lists are still scanned independently,
                // so a product appearing in several categories is updated in each.
                if (response.pID != null) {
                    if (::productListBeer.isInitialized&&productListBeer.listProduct != null) {
                        var index  = 0
                        for (obj in productListBeer.listProduct) {
                            // A null entry compares as pid 0, so it only matches when the response
                            // carries pID 0. index tracks the position because the loop walks
                            // values and the write goes back through the list.
                            if (response.pID == (obj?.pid ?: 0)) {
                                if (arg0 is CartAddObserver) {
                                    productListBeer.listProduct[index]?.inCart = 1
                                } else if (arg0 is CartRemoveObserver) {
                                    productListBeer.listProduct[index]?.inCart = 0
                                }
                                break
                            }
                            index++
                        }
                        // beerAdapter is assigned in the same step as productListBeer, so reaching
                        // this line with the list initialized means the adapter exists too.
                        if (beerAdapter  != null) beerAdapter.notifyDataSetChanged()
                    }
                    if (::productListWine.isInitialized&&productListWine.listProduct != null) {
                        var index = 0
                        for (obj in productListWine.listProduct) {
                            if (response.pID == (obj?.pid ?: 0)) {
                                if (arg0 is CartAddObserver) {
                                    productListWine.listProduct[index]?.inCart = 1
                                } else if (arg0 is CartRemoveObserver) {
                                    productListWine.listProduct[index]?.inCart = 0
                                }
                                break
                            }
                            index++
                        }
                        if (wineAdapter != null) wineAdapter.notifyDataSetChanged()
                    }
                    if (::productListLiquor.isInitialized&&productListLiquor.listProduct != null) {
                        var index = 0
                        for (obj in productListLiquor.listProduct) {
                            if (response.pID == (obj?.pid ?: 0)) {
                                if (arg0 is CartAddObserver) {
                                    productListLiquor.listProduct[index]?.inCart = 1
                                } else if (arg0 is CartRemoveObserver) {
                                    productListLiquor.listProduct[index]?.inCart = 0
                                }
                                break
                            }
                            index++
                        }
                        if (liquorAdapter != null) liquorAdapter.notifyDataSetChanged()
                    }
                }

            }else  if (arg0 is FavoriteProductUpdateObserver) {
                val favoriteProductUpdateResponse =
                    arg1 as FavoriteProductUpdateResponse
                var index = 0
                // Same search as the cart branch, keyed on pId, copying the new favorite status
                // onto the first matching product of each list. Here there is no check that
                // listProduct is non-null.
                if (::productListBeer.isInitialized) for (obj in productListBeer.listProduct) {
                    if (favoriteProductUpdateResponse.pId==(productListBeer.listProduct[index]?.pid ?: 0)) {
                        productListBeer.listProduct[index]?.isFavorite = favoriteProductUpdateResponse.getFavoriteStatus()
                        break
                    }
                    index++
                }
                var index1 = 0
                if (::productListWine.isInitialized) for (obj in productListWine.listProduct) {
                    if (favoriteProductUpdateResponse.pId==(productListWine.listProduct[index1]?.pid ?: 0)) {
                        productListWine.listProduct[index1]?.isFavorite = favoriteProductUpdateResponse.getFavoriteStatus()
                        break
                    }
                    index1++
                }
                var index2 = 0
                if (::productListLiquor.isInitialized) for (obj in productListLiquor.listProduct) {
                    if (favoriteProductUpdateResponse.pId==(productListLiquor.listProduct[index2]?.pid ?: 0)) {
                        productListLiquor.listProduct[index2]?.isFavorite = favoriteProductUpdateResponse.getFavoriteStatus()
                        break
                    }
                    index2++
                }
                // Every initialized adapter is refreshed whether or not its list held a match,
                // since the match position is not tracked.
                if(::wineAdapter.isInitialized){
                    wineAdapter.notifyDataSetChanged()
                }
                if(::liquorAdapter.isInitialized){
                    liquorAdapter.notifyDataSetChanged()
                }
                if(::beerAdapter.isInitialized){
                    beerAdapter.notifyDataSetChanged()
                }
            }
            else if (arg0 is PartyPannerTypesObserver) {
                // This local val shadows the partyPlannerResponse field, so the field is left
                // untouched here.
                val partyPlannerResponse = arg1 as PartyPlannerTypesList
                Log.e("PartyPlanner","res:" + partyPlannerResponse.storeId+partyPlannerResponse.title)
                typesList = partyPlannerResponse.itemList
                tv_title.text = partyPlannerResponse.title
                typesAdapter = PartyPlannerTypesAdapter(this@PartyPlannerActivity, typesList,this@PartyPlannerActivity)
                // The types are laid out three per row; taps come back through
                // onTypeSelectedListner.
                val mLayoutManager = GridLayoutManager(applicationContext, 3)
                types_recylerview.layoutManager = mLayoutManager
                types_recylerview.adapter = typesAdapter
                // The form becomes visible only now, because calculateParty and the searches
                // iterate typesList and would fail before it is set.
                rl_main.visibility = View.VISIBLE
                Utility.showORHideDialog(false, "")


            } else if (arg0 is PartyPlannerObserver) {
                // Stored in the field so viewmOre can later read the beer, wine and liquor names.
                partyPlannerResponse = arg1 as PartyPlannerResponse
                ll_drinksNeeded.visibility = View.VISIBLE

                // Each drink kind follows the same rule: a missing kind or a count of zero or less
                // hides its row. Otherwise the row shows the count as an integer, loads the bottle
                // image, labels the suggestion section and starts a product search for that kind's
                // category id.
                if (partyPlannerResponse.alcohal.beer != null) {
                    rl_beers.visibility = View.VISIBLE
                    if (partyPlannerResponse.alcohal.beer.count.toDouble() > 0) {
                        rl_beers.visibility = View.VISIBLE
                        txt_beer_quantity.text =
                            partyPlannerResponse.alcohal.beer.count.toInt().toString()

                        Glide.with(img_beer_bottle.context).load(partyPlannerResponse.alcohal.beer.imgurl).into(img_beer_bottle)
                        tv_beer_lable.text = "Suggested "+partyPlannerResponse.alcohal.beer.name
                        // The search result later arrives in the ProductSearchObserver branch,
                        // which reveals rl_suggest_beer only if products came back.
                        makeProdcutSearchCall("1")

                    }else{
                        rl_beers.visibility = View.GONE
                    }
                }else{
                    rl_beers.visibility = View.GONE
                }

                if (partyPlannerResponse.alcohal.wine != null) {
                    rl_wines.visibility = View.VISIBLE
                    if (partyPlannerResponse.alcohal.wine.count.toDouble() > 0) {
                        rl_wines.visibility = View.VISIBLE
                        txt_wine_quantity.text =
                            partyPlannerResponse.alcohal.wine.count.toInt().toString()

                        Glide.with(img_wine_bottle.context).load(partyPlannerResponse.alcohal.wine.imgurl).into(img_wine_bottle)
                        tv_wine_lable.text = "Suggested "+partyPlannerResponse.alcohal.wine.name
                        makeProdcutSearchCall("3")
                    }else{
                        rl_wines.visibility = View.GONE
                    }
                }else{
                    rl_wines.visibility = View.GONE
                }

                if (partyPlannerResponse.alcohal.liquor != null) {
                    rl_liquor.visibility = View.VISIBLE
                    if (partyPlannerResponse.alcohal.liquor.count.toDouble() > 0) {
                        rl_liquor.visibility = View.VISIBLE
                        txt_liquor_quantity.text =
                            partyPlannerResponse.alcohal.liquor.count.toInt().toString()
                        Glide.with(img_liquor_bottle.context).load(partyPlannerResponse.alcohal.liquor.imgurl).into(img_liquor_bottle)
                        tv_liquor_lable.text = "Suggested "+partyPlannerResponse.alcohal.liquor.name
                        makeProdcutSearchCall("2")

                    }else{
                        rl_liquor.visibility = View.GONE
                    }
                }else{
                    rl_liquor.visibility = View.GONE
                }
            }else if (arg0 is ReceipeObserver) {

                val receipeResponse: ReceipeResponse = arg1 as ReceipeResponse
                val receipeList: List<ListRecipe?> = receipeResponse.getListRecipe()
                // An empty recipe list leaves the recipe section hidden, as init set it.
                if (receipeList.size > 0) {
                    val mLayoutManager =
                        LinearLayoutManager(
                            this@PartyPlannerActivity,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                    rv_recipes!!.layoutManager = mLayoutManager
                    rv_recipes!!.adapter =
                        ReceipeAdapter(this@PartyPlannerActivity, receipeList, true)
                        ll_recipes.visibility = View.VISIBLE
                }
            }
            else if (arg0 is ProductSearchObserver) {
                // The loading dialog closes on the first search result that arrives, even if other
                // category searches are still pending.
                Utility.showORHideDialog(false, "")
                val getListResponse: ProductGetListResponse =
                    arg1 as ProductGetListResponse
                // Category ids: "1" beer, "3" wine, "2" liquor
                if (getListResponse.productSearchModel.pageNumber != null && getListResponse.productSearchModel.pageNumber == 1) {

                    if (getListResponse.productSearchModel.categoryId.equals("1")){
                        productListBeer = getListResponse
                        // Each result replaces the list and builds a new adapter and layout
                        // manager. A second calculation therefore swaps the suggestions wholesale
                        // instead of appending to them.
                        beerAdapter = SearchResultAdapter(this@PartyPlannerActivity, productListBeer.listProduct, true, false, true, "", 0, false,"SuggestedBeer")
                        val beerLayoutManager =
                            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                        suggesBeerRecyclerView!!.layoutManager = beerLayoutManager
                        beerAdapter.setHasStableIds(true)
                        suggesBeerRecyclerView!!.adapter = beerAdapter
                        // The section stays hidden for an empty result; calculateParty hid it
                        // before the search started.
                        if (productListBeer.listProduct.size > 0) {
                            rl_suggest_beer.visibility = View.VISIBLE
                        }

                    }
                    if (getListResponse.productSearchModel.categoryId.equals("3")){
                        productListWine = getListResponse
                        wineAdapter = SearchResultAdapter(this@PartyPlannerActivity, productListWine.listProduct, true, false, true, "", 0, false,"SuggestedWine")
                        val beerLayoutManager =
                            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                        suggesWineRecyclerView!!.layoutManager = beerLayoutManager
                        wineAdapter.setHasStableIds(true)
                        suggesWineRecyclerView!!.adapter = wineAdapter
                        if (productListWine.listProduct.size > 0) {
                            rl_suggest_wine.visibility = View.VISIBLE
                        }
                    }
                    if (getListResponse.productSearchModel.categoryId.equals("2")){
                        productListLiquor = getListResponse
                        liquorAdapter = SearchResultAdapter(this@PartyPlannerActivity, productListLiquor.listProduct, true, false, true, "", 0, false,"SuggestedLiquor")
                        val beerLayoutManager =
                            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                        suggesLiquorRecyclerView!!.layoutManager = beerLayoutManager
                        liquorAdapter.setHasStableIds(true)
                        suggesLiquorRecyclerView!!.adapter = liquorAdapter
                        if (productListLiquor.listProduct.size > 0) {
                            rl_suggest_liquor.visibility = View.VISIBLE
                        }
                    }

                }
            }
        }
    }

    /**
     * Sets the new state on every item whose itemid equals typeId, not just the first, then
     * redraws the grid.
     */
    override fun onTypeSelectedListner(typeId: Int, isSlect: Int) {
        for (i in 0 until typesList.size) {
            if(typesList.get(i).itemid==typeId){
                typesList.get(i).isSelected = isSlect
            }
        }
        typesAdapter.notifyDataSetChanged()
    }

    /**
     * Hides the previous result sections first, so stale suggestions never show next to a new
     * calculation or after a failed validation.
     */
    fun calculateParty(){
        rl_suggest_beer.visibility = View.GONE
        rl_suggest_wine.visibility = View.GONE
        rl_suggest_liquor.visibility = View.GONE
        ll_drinksNeeded.visibility = View.GONE
        ll_other_party.visibility = View.GONE

        // Moving focus onto the button pulls it away from whichever field was being edited.
        calculatebtn.setFocusable(true)
        calculatebtn.setFocusableInTouchMode(true)
        calculatebtn.requestFocus()
        val typeList: MutableList<Int?> = mutableListOf()
        for (i in 0 until typesList.size) {
            if (typesList.get(i).isSelected == 1) {
                typeList.add(typesList.get(i).itemid)
            }
        }
        // Checks run in a fixed order, and only the first failure is toasted: duration, then at
        // least one drinker count, then at least one selected type. For example, duration "4" with
        // only light drinkers "3" and one type selected passes all three checks.
        if (TextUtils.isEmpty(edt_duration.text.toString())) {
            Utility.showToast("Please Enter Duration", this@PartyPlannerActivity)
        } else if (TextUtils.isEmpty(edt_light_drinkers.text.toString()) && TextUtils.isEmpty(edt_avg_drinkers.text.toString()) && TextUtils.isEmpty(edt_heavy_drinkers.text.toString())) {
            Utility.showToast("Enter any one type  drinkers", this@PartyPlannerActivity)
        } else if (typeList.size == 0) {
            Utility.showToast("Please select alcoholTypes", this@PartyPlannerActivity)
        } else {
            val req = PartyPannerReq()
            // Blank drinker fields are skipped, so the request keeps its own default for that
            // group; with light "3" and the others blank, only lightDrinkers is set to 3.
            if (!TextUtils.isEmpty(edt_light_drinkers.text.toString())) req.lightDrinkers =  edt_light_drinkers.text.toString().toInt()
            if (!TextUtils.isEmpty(edt_avg_drinkers.text.toString())) req.averageDrinkers = edt_avg_drinkers.text.toString().toInt()
            if (!TextUtils.isEmpty(edt_heavy_drinkers.text.toString())) req.highDrinkers = edt_heavy_drinkers.text.toString().toInt()
            req.time = edt_duration.text.toString().toInt()
            // Carries the itemid of every selected type across all categories; the per-category
            // split happens later in makeProdcutSearchCall.
            req.Id = typeList


            Utility.customDialogConfig(this@PartyPlannerActivity)
            Utility.showORHideDialog(true, "")
            // The reply comes back through PartyPlannerObserver, which shows the drink counts and
            // starts the per-category product searches.
            APICallSingleton.getInstance(this@PartyPlannerActivity).makePartyPlannerRequest(this@PartyPlannerActivity, req)

        }
    }

    /**
     * Highlights the top-shelf button, resets the standard one, and sets the flag read by later
     * searches.
     */
    fun topShelfClick(){
        btn_top_shlef.background = getDrawable(R.drawable.button_budject_selected_bg)
        btn_standard.background = null
        btn_standard.setTextColor(getColor(R.color.black))
        btn_top_shlef.setTextColor(getColor(R.color.white))
        isTopShlef = true
    }

    /**
     * Mirror of topShelfClick, restoring standard mode.
     */
    fun standardClick(){
        btn_standard.background = getDrawable(R.drawable.button_budject_selected_bg)
        btn_top_shlef.background = null
        btn_standard.setTextColor(getColor(R.color.white))
        btn_top_shlef.setTextColor(getColor(R.color.black))
        isTopShlef = false
    }

    /**
     * Opens the full search results for one drink category, passing the selected type ids of that
     * category, a title and the budget mode. partyPlannerResponse must already be set, since the
     * title is read from it.
     */
    fun viewmOre(cat :String){
        val extras = Bundle()
        var sb = StringBuilder()
        for (i in 0 until typesList.size) {
            if (typesList.get(i).isSelected.equals(1)&& typesList.get(i).catId.equals(cat)) {
                sb.append(typesList.get(i).itemid.toString() + ",")
            }
        }
        var typeId = ""
        // With types 4 and 9 selected in this category, sb holds "4,9," before
        // Utility.removeLastChar. When nothing is selected, sb is empty and typeId stays empty.
        if (sb.endsWith(",")) {
            typeId = Utility.removeLastChar(sb.toString()).toString()
        }
        extras.putString("selected_sub_cat", typeId)
        extras.putString("from_party_planner", "true")
        // Category ids map to drinks here exactly as in update: "1" beer, "2" liquor, "3" wine.
        if (cat.equals("1")){
            extras.putString("type_title", "Suggested "+partyPlannerResponse.alcohal.beer.name)

        }else if (cat.equals("2")){
            extras.putString("type_title", "Suggested "+partyPlannerResponse.alcohal.liquor.name)
        }
        else if (cat.equals("3")){
            extras.putString("type_title", "Suggested "+partyPlannerResponse.alcohal.wine.name)
        }
        extras.putBoolean("isTopShlef", isTopShlef)


        // Passes the position of the first saved store filter whose categoryId equals this
        // category as an integer. If no filter matches, the SelectedCategory key is not put at
        // all.
        for (i in 0 until RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().size) {
            val obj: StoreFilter? = RealmUitlity.getSavedStoreHomeResponse().getStoreFilters()
                .get(i)
            if (obj != null) {
                if (obj.categoryId != null && obj.categoryId.equals(cat.toInt())) {
                    extras.putInt("SelectedCategory", i)
                    break
                }
            }
        }
        // These shared AppConstants fields are reset before navigating, so they must be set before
        // gotoActivity is called.
        AppConstants.SCAN_RESULTS = ""
        AppConstants.isScanner = true
        Utility.gotoActivity(
            this@PartyPlannerActivity, SearchResultActivity::class.java, false, extras
        )
    }

    /**
     * Both the cart icon and its count badge open the cart, and each view-more link passes its own
     * category id to viewmOre.
     */
    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.calculatebtn->{
                calculateParty()

            }
            R.id.img_nav_back->{
                finish()
            }
            R.id.tv_cart_count ->
                Utility.gotoActivity(
                    this@PartyPlannerActivity,
                    ShoppingCartActivity::class.java,
                    true,
                    Bundle()
                )
            R.id.img_cart ->
                Utility.gotoActivity(
                    this@PartyPlannerActivity,
                    ShoppingCartActivity::class.java,
                    true,
                    Bundle()
                )
            R.id.btn_top_shlef ->
                topShelfClick()
            R.id.btn_standard->{
                standardClick()
            }
            R.id.txt_beer_view_more ->
                viewmOre("1")
            R.id.txt_wine_view_more ->
                viewmOre("3")
            R.id.txt_liquor_view_more ->
                viewmOre("2")

        }
    }

    /**
     * Builds a page-one product search for one category, limited to the selected type ids of that
     * category and to the current budget mode. update routes the result by the categoryId and
     * pageNumber found in the response's productSearchModel.
     */
    fun makeProdcutSearchCall(catId :String){

        var sb = StringBuilder()
        for (i in 0 until typesList.size) {
            if (typesList.get(i).isSelected.equals(1)&& typesList.get(i).catId.equals(catId)) {
                sb.append(typesList.get(i).itemid.toString() + ",")
            }
        }
        var typeId = ""
        // Same comma-joined id list as in viewmOre; with no selected types in the category, typeId
        // stays empty.
        if (sb.endsWith(",")) {
            typeId = Utility.removeLastChar(sb.toString()).toString()
        }
        val prodcutSearchModel = ProductSearchModel()
        prodcutSearchModel.categoryId = catId
        // Must stay 1, because the ProductSearchObserver branch of update drops results for any
        // other page.
        prodcutSearchModel.pageNumber = 1
        prodcutSearchModel.pageSize = 0
        prodcutSearchModel.productType = 6
        prodcutSearchModel.typeId = typeId
        prodcutSearchModel.isTopShelfParty = isTopShlef

        Utility.showORHideDialog(true, "")
        APICallSingleton.makeGetSearchRequest(this@PartyPlannerActivity,prodcutSearchModel)

    }
}
