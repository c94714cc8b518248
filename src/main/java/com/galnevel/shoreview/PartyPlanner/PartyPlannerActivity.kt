/*
 * Lets the user enter a party duration and counts of light, average and heavy drinkers, pick drink
 * types, and get back suggested bottle counts with matching products. On creation the activity
 * asks the store for the selectable types. Every server result then reaches it through
 * java.util.Observer callbacks from shared observable singletons, all handled in update on the UI
 * thread. A planner result starts one product search for each drink category with a positive
 * count, using category "1" for beer, "2" for liquor and "3" for wine throughout, and each search
 * result fills its own horizontal list. Cart and favorite notifications change the cached product
 * lists in place and refresh their adapters, and typesList must have arrived before calculating,
 * searching or opening full results, since all of them read it.
 */
package com.galnevel.shoreview.PartyPlanner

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
import com.galnevel.shoreview.APIManager.APICallSingleton
import com.galnevel.shoreview.Models.ProductSearchModel
import com.galnevel.shoreview.Observers.CartAddObserver
import com.galnevel.shoreview.Observers.CartRemoveObserver
import com.galnevel.shoreview.Observers.FavoriteProductUpdateObserver
import com.galnevel.shoreview.Observers.PartyPannerTypesObserver
import com.galnevel.shoreview.Observers.PartyPlannerObserver
import com.galnevel.shoreview.Observers.ProductSearchObserver
import com.galnevel.shoreview.Observers.ReceipeObserver
import com.galnevel.shoreview.Pojo.Request.PartyPlanner.PartyPannerReq
import com.galnevel.shoreview.Pojo.Request.Receipe.ReceipeRequest
import com.galnevel.shoreview.Pojo.Response.Cart.CartResponse
import com.galnevel.shoreview.Pojo.Response.Favorite.FavoriteProductUpdateResponse
import com.galnevel.shoreview.Pojo.Response.PartyPlanner.PartyPlannerItemList
import com.galnevel.shoreview.Pojo.Response.PartyPlanner.PartyPlannerResponse
import com.galnevel.shoreview.Pojo.Response.PartyPlanner.PartyPlannerTypesList
import com.galnevel.shoreview.Pojo.Response.ProductSearch.ProductGetListResponse
import com.galnevel.shoreview.Pojo.Response.Receipe.ListRecipe
import com.galnevel.shoreview.Pojo.Response.Receipe.ReceipeResponse
import com.galnevel.shoreview.R
import com.galnevel.shoreview.Receipe.ReceipeAdapter
import com.galnevel.shoreview.Search.SearchResultActivity
import com.galnevel.shoreview.Search.SearchResultAdapter
import com.galnevel.shoreview.ShoppingCart.ShoppingCartActivity
import com.galnevel.shoreview.Utility.AppConstants
import com.galnevel.shoreview.Utility.Utility
import com.galnevel.shoreview.realmDb.RealmUitlity
import java.util.ArrayList
import java.util.Observable
import java.util.Observer

/**
 * Serves as the observer for seven shared observables, as the type-selection callback passed to
 * PartyPlannerTypesAdapter, and as the single click listener for all its buttons, dispatching on
 * view id.
 */
class PartyPlannerActivity : AppCompatActivity(), Observer,
    PartyPlannerTypeSelectedInterface, View.OnClickListener {
    lateinit var types_recylerview: RecyclerView
    lateinit var calculatebtn: Button
    lateinit var edt_duration: EditText
    lateinit var edt_light_drinkers: EditText
    lateinit var edt_avg_drinkers: EditText
    lateinit var edt_heavy_drinkers: EditText
    private lateinit var typesAdapter: PartyPlannerTypesAdapter
    lateinit var rl_main:RelativeLayout
    lateinit var tv_title:TextView
    lateinit var ll_drinksNeeded:LinearLayout
    lateinit var rl_beers:LinearLayout
    lateinit var img_beer_bottle:ImageView
    lateinit var txt_beer_quantity:TextView
    lateinit var rl_wines:LinearLayout
    lateinit var img_wine_bottle:ImageView
    lateinit var txt_wine_quantity:TextView
    lateinit var rl_liquor:LinearLayout
    lateinit var img_liquor_bottle:ImageView
    lateinit var txt_liquor_quantity:TextView
    lateinit var tv_liquor_lable:TextView
    lateinit var tv_wine_lable:TextView
    lateinit var tv_beer_lable:TextView
    lateinit var rv_recipes:RecyclerView
    lateinit var ll_recipes:LinearLayout
    lateinit var rl_suggest_wine:RelativeLayout
    lateinit var rl_suggest_beer:RelativeLayout
    lateinit var rl_suggest_liquor:RelativeLayout
    /**
     * Holds the page-one search result for each category, so that cart and favorite notifications
     * can set inCart and isFavorite on the same product objects the adapters display. Each stays
     * unset until its category's search has returned, which is why update checks isInitialized.
     */
    lateinit var productListBeer: ProductGetListResponse
    lateinit var productListWine: ProductGetListResponse
    lateinit var productListLiquor: ProductGetListResponse
    lateinit var suggesWineRecyclerView:RecyclerView
    lateinit var suggesBeerRecyclerView:RecyclerView
    lateinit var suggesLiquorRecyclerView:RecyclerView
    lateinit var tv_toolbar_title: TextView
    lateinit var img_nav_back: ImageView
    lateinit var tv_cart_count: TextView
    lateinit var img_cart: ImageView
    lateinit var root_layout: RelativeLayout
    lateinit var scrollview:ScrollView
    lateinit var rv_other_party_items:RecyclerView
    lateinit var ll_other_party:LinearLayout
    lateinit var beerAdapter:SearchResultAdapter
    lateinit var wineAdapter:SearchResultAdapter
    lateinit var liquorAdapter:SearchResultAdapter
    lateinit var txt_beer_view_more: TextView
    lateinit var txt_wine_view_more: TextView
    lateinit var txt_liquor_view_more: TextView
     /**
      * Holds the drink types from the types response. The isSelected value on each entry (1 means
      * selected) is the only record of the user's choices, and calculateParty, viewmOre and
      * makeProdcutSearchCall all read it.
      */
     lateinit var typesList:List<PartyPlannerItemList>
     lateinit var layout_toolbar:RelativeLayout
     /**
      * Holds the budget choice: false for standard, true for top shelf. It is sent with each later
      * product search and in the view-more bundle, but changing it does not rerun searches already
      * shown.
      */
     var isTopShlef:Boolean = false
    lateinit var btn_top_shlef:Button
    lateinit var btn_standard:Button
    /**
     * Holds the latest planner result; viewmOre reads its drink names to build the results title.
     */
    lateinit var partyPlannerResponse: PartyPlannerResponse
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_party_planner)
        init()
        addObservers()

    }

    /**
     * Binds every view, routes clicks to this activity, hides all result sections and restores the
     * cart badge. It then shows the progress dialog and requests the store's party types; rl_main
     * stays hidden until update receives them.
     */
    fun init() {
        scrollview  = findViewById<ScrollView>(R.id.scrollview)
        tv_liquor_lable = findViewById<TextView>(R.id.tv_liquor_lable)
        tv_wine_lable = findViewById<TextView>(R.id.tv_wine_lable)
        tv_beer_lable = findViewById<TextView>(R.id.tv_beer_lable)
        txt_beer_view_more = findViewById<TextView>(R.id.txt_beer_view_more)
        txt_wine_view_more = findViewById<TextView>(R.id.txt_wine_view_more)
        txt_liquor_view_more = findViewById<TextView>(R.id.txt_liquor_view_more)
        ll_other_party = findViewById<LinearLayout>(R.id.ll_other_party)
        ll_recipes = findViewById<LinearLayout>(R.id.ll_recipes)
        rv_recipes = findViewById<RecyclerView>(R.id.rv_recipes)
        rv_other_party_items = findViewById<RecyclerView>(R.id.rv_other_party_items)
        rl_suggest_wine = findViewById<RelativeLayout>(R.id.rl_suggest_wine)
        rl_suggest_beer = findViewById<RelativeLayout>(R.id.rl_suggest_beer)
        rl_suggest_liquor = findViewById<RelativeLayout>(R.id.rl_suggest_liquor)
        rl_main = findViewById<RelativeLayout>(R.id.rl_main)
        edt_duration = findViewById<EditText>(R.id.edt_duration)
        edt_light_drinkers = findViewById<EditText>(R.id.edt_light_drinkers)
        edt_avg_drinkers = findViewById<EditText>(R.id.edt_avg_drinkers)
        edt_heavy_drinkers = findViewById<EditText>(R.id.edt_heavy_drinkers)
        types_recylerview = findViewById<RecyclerView>(R.id.types_recylerview)
        calculatebtn = findViewById<Button>(R.id.calculatebtn)
        tv_title = findViewById<TextView>(R.id.tv_title)
        ll_drinksNeeded = findViewById<LinearLayout>(R.id.ll_drinks_needed)
        rl_beers = findViewById<LinearLayout>(R.id.rl_beers)
        img_beer_bottle = findViewById<ImageView>(R.id.img_beer_bottle)
        txt_beer_quantity = findViewById<TextView>(R.id.txt_beer_quantity)
        rl_wines = findViewById<LinearLayout>(R.id.rl_wines)
        img_wine_bottle = findViewById<ImageView>(R.id.img_wine_bottle)
        txt_wine_quantity = findViewById<TextView>(R.id.txt_wine_quantity)
        rl_liquor = findViewById<LinearLayout>(R.id.rl_liquor)
        img_liquor_bottle = findViewById<ImageView>(R.id.img_liquor_bottle)
        txt_liquor_quantity = findViewById<TextView>(R.id.txt_liquor_quantity)
        suggesBeerRecyclerView = findViewById<RecyclerView>(R.id.suggesBeerRecyclerView)
        suggesWineRecyclerView = findViewById<RecyclerView>(R.id.suggesWineRecyclerView)
        suggesLiquorRecyclerView = findViewById<RecyclerView>(R.id.suggesLiquorRecyclerView)
        tv_toolbar_title = findViewById<TextView>(R.id.tv_toolbar_title)
        img_nav_back = findViewById<ImageView>(R.id.img_nav_back)
        tv_cart_count = findViewById<TextView>(R.id.tv_cart_count)
        img_cart = findViewById<ImageView>(R.id.img_cart)
        root_layout = findViewById<RelativeLayout>(R.id.root_layout)
        layout_toolbar = findViewById<RelativeLayout>(R.id.layout_toolbar)
        btn_top_shlef= findViewById<Button>(R.id.btn_top_shlef)
        btn_standard= findViewById<Button>(R.id.btn_standard)
        img_cart.setOnClickListener(this)
        tv_cart_count.setOnClickListener(this)
        img_nav_back.setOnClickListener(this)

        calculatebtn.setOnClickListener(this)
        btn_top_shlef.setOnClickListener(this)
        btn_standard.setOnClickListener(this)
        txt_liquor_view_more.setOnClickListener(this)
        txt_wine_view_more.setOnClickListener(this)
        txt_beer_view_more.setOnClickListener(this)

        tv_toolbar_title.setText("Party Planner")
        rl_suggest_beer.visibility=View.GONE
        rl_suggest_wine.visibility=View.GONE
        rl_suggest_liquor.visibility=View.GONE
        ll_drinksNeeded.visibility=View.GONE
        ll_other_party.visibility= View.GONE
        ll_recipes.visibility= View.GONE
        Utility.setAppFontWithType(root_layout, AppConstants.AppFont_Semi_Bold)
        Utility.setStatusbar(this@PartyPlannerActivity)
        Utility.setToolbarColor(layout_toolbar)
        // Takes the cart badge from the cached store home response and changes nothing when that
        // response or its customerInfo is absent. Example: a count of 3 sets the badge text and
        // the description "Cart with 3 items", yet the badge stays hidden while
        // AppConstants.InStoreOnly is true.
        if (RealmUitlity.getSavedStoreHomeResponse() != null && RealmUitlity.getSavedStoreHomeResponse().customerInfo != null) {
            if (RealmUitlity.getSavedStoreHomeResponse().customerInfo.cartItemCount != 0) {
                tv_cart_count.setText("" + RealmUitlity.getSavedStoreHomeResponse().customerInfo.cartItemCount)
                if (AppConstants.InStoreOnly == true) {
                    tv_cart_count.setVisibility(View.GONE)
                } else {
                    tv_cart_count.setVisibility(View.VISIBLE)
                }
                img_cart.setContentDescription("Cart with " + tv_cart_count.getText() + " items")

            } else {
                tv_cart_count.setVisibility(View.GONE)
                img_cart.setContentDescription("Cart with 0 items")
            }
        }
        // Keeps the main form hidden until the types response arrives in update.
        rl_main.visibility=View.GONE

        Utility.customDialogConfig(this@PartyPlannerActivity)
        Utility.showORHideDialog(true, "")
        // The reply comes back through PartyPannerTypesObserver, and the dialog opened above is
        // closed in that branch of update.
        APICallSingleton.getInstance(this@PartyPlannerActivity)?.getStorePartyPlannerTypes(this@PartyPlannerActivity)
    }

    /**
     * ProductSearchObserver is registered only while the screen is in the foreground, so search
     * results that arrive while paused are not applied here. java.util.Observable ignores an
     * observer that is already present, so this call after addObservers does not register twice.
     */
    override fun onResume() {
        super.onResume()
        ProductSearchObserver.getSharedInstance().addObserver(this)
    }

    /**
     * deleteObservers leaves ProductSearchObserver out, so this call is what unregisters it.
     */
    override fun onPause() {
        super.onPause()
        ProductSearchObserver.getSharedInstance().deleteObserver(this)
    }

    /**
     * Requests page 1 of the recipe list, 20 per page, with featureRecipe false; the reply is
     * handled in the ReceipeObserver branch of update.
     */
    private fun callFeaturesRecipeslist() {
        val request = ReceipeRequest()
        request.featureRecipe = false
        request.pageSize = 20
        APICallSingleton.getInstance(this@PartyPlannerActivity)?.makeGetReceipeList(this@PartyPlannerActivity, 1, request)
    }

    /**
     * Unregisters from the shared singletons; java.util.Observable keeps strong references, so
     * otherwise they would keep this activity reachable and keep calling update on it.
     */
    override fun onDestroy() {
        super.onDestroy()
        deleteObservers()
    }

    /**
     * Subscribes to all seven observables whose notifications update handles. Each subscription
     * lasts until onDestroy, except the product-search one, which onPause drops and onResume
     * restores.
     */
    fun addObservers() {
        PartyPannerTypesObserver.getSharedInstance().addObserver(this)
        PartyPlannerObserver.getSharedInstance().addObserver(this)
        ProductSearchObserver.getSharedInstance().addObserver(this)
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
     * Dispatches on which observable fired and casts arg to that observable's response type.
     * java.util.Observable calls update on whichever thread called notifyObservers, so all
     * handling is posted to the UI thread before any view is touched.
     */
    override fun update(o: Observable?, arg: Any?) {
        runOnUiThread {
            if (o is CartAddObserver || o is CartRemoveObserver) {
                // Add and remove share this branch; both carry the new cart total. The total is
                // written to the cached home response, the same source init reads the badge from,
                // and also set on the badge. Example: a total of 0 hides the badge, and a total of
                // 2 shows "2".
                val msg = arg as CartResponse
                RealmUitlity.updateCartCountValueInHome(msg.cartItemCount)
                tv_cart_count.text = msg.cartItemCount.toString()
                if (msg.cartItemCount > 0) {
                    tv_cart_count.visibility = View.VISIBLE
                } else {
                    tv_cart_count.visibility = View.GONE
                }
                // Searches each category list independently for the product and changes only the
                // first match in each list: inCart becomes 1 on add and 0 on remove. The adapter
                // is refreshed whether or not a match was found.
                if (msg.pID != null) {
                    // Skips a category that has no suggestions, because its list is unset until
                    // that category's search returns.
                    if (::productListBeer.isInitialized && productListBeer.listProduct != null) {
                        for (i in 0 until productListBeer.listProduct.size) {
                            if (msg.pID == productListBeer.listProduct[i]?.pid) {
                                if (o is CartAddObserver)
                                    productListBeer.listProduct[i]?.apply {
                                        inCart = 1
                                    }
                                else if (o is CartRemoveObserver)
                                    productListBeer.listProduct[i]?.apply {
                                        inCart = 0
                                    }
                                break;
                            }
                        }
                        beerAdapter?.notifyDataSetChanged()
                    }
                    if (::productListWine.isInitialized && productListWine.listProduct != null) {
                        for (i in 0 until productListWine.listProduct.size) {
                            if (msg.pID == productListWine.listProduct[i]?.pid) {
                                if (o is CartAddObserver)
                                    productListWine.listProduct[i]?.apply {
                                        inCart = 1
                                    }
                                else if (o is CartRemoveObserver)
                                    productListWine.listProduct[i]?.apply {
                                        inCart = 0
                                    }
                                break;
                            }
                        }
                        wineAdapter?.notifyDataSetChanged()
                    }
                    if (::productListLiquor.isInitialized && productListLiquor.listProduct != null) {
                        for (i in 0 until productListLiquor.listProduct.size) {
                            if (msg.pID == productListLiquor.listProduct[i]?.pid) {
                                if (o is CartAddObserver)
                                    productListLiquor.listProduct[i]?.apply {
                                        inCart = 1
                                    }
                                else if (o is CartRemoveObserver)
                                    productListLiquor.listProduct[i]?.apply {
                                        inCart = 0
                                    }
                                break;
                            }
                        }
                        liquorAdapter?.notifyDataSetChanged()
                    }
                }
            } else if (o is FavoriteProductUpdateObserver) {
                // Makes the same per-list change as for the cart, but sets isFavorite. return@loop
                // leaves the run block after the first match in one list, and the next list is
                // still searched.
                val message = arg as FavoriteProductUpdateResponse
                if (::productListBeer.isInitialized) run loop@{
                    for (i in 0 until  productListBeer.listProduct.size) {
                        if (message.pId == productListBeer.listProduct[i]?.pid) {
                            productListBeer.listProduct[i]?.apply {
                                isFavorite = message.favoriteStatus
                            }
                            return@loop
                        }
                    }
                }
                if (::productListWine.isInitialized) run loop@{
                    for (i in 0 until  productListWine.listProduct.size) {
                        if (message.pId == productListWine.listProduct[i]?.pid) {
                            productListWine.listProduct[i]?.apply {
                                isFavorite = message.favoriteStatus
                            }
                            return@loop
                        }
                    }
                }
                if (::productListLiquor.isInitialized) run loop@{
                    for (i in 0 until productListLiquor.listProduct.size) {
                        if (message.pId == productListLiquor.listProduct[i]?.pid) {
                            productListLiquor.listProduct[i]?.apply {
                                isFavorite = message.favoriteStatus
                            }
                            return@loop
                        }
                    }
                }
                // Refreshes only the adapters that exist, since each is created only once its
                // category's search has returned.
                if (::wineAdapter.isInitialized) {
                    wineAdapter.notifyDataSetChanged()
                }
                if (::liquorAdapter.isInitialized) {
                    liquorAdapter.notifyDataSetChanged()
                }
                if (::beerAdapter.isInitialized) {
                    beerAdapter.notifyDataSetChanged()
                }
            } else if (o is PartyPannerTypesObserver) {
                // Handles the types response: the returned item list becomes typesList and backs a
                // three-column grid, then the form is shown and the dialog opened in init is
                // closed.
                val message = arg as PartyPlannerTypesList
                Log.e("PartyPlannerLog", "res:" + message.storeId + message.title)
                typesList = message.itemList
                tv_title.text = message.title

                typesAdapter = PartyPlannerTypesAdapter(this@PartyPlannerActivity, typesList, this)
                var gridManager = GridLayoutManager(applicationContext, 3)
                types_recylerview.layoutManager = gridManager
                types_recylerview.adapter = typesAdapter
                rl_main.visibility= View.VISIBLE
                Utility.showORHideDialog(false, "")
            } else if (o is PartyPlannerObserver) {
                 // Handles a planner result: beer, wine and liquor are each shown only when
                 // present with a count above zero, and only those categories get a product
                 // search. The count goes through toInt for display, so a fractional count such as
                 // 12.7 would show as 12.
                 partyPlannerResponse = arg as PartyPlannerResponse
                Utility.showORHideDialog(false, "")
                ll_drinksNeeded.visibility = View.VISIBLE
                if (partyPlannerResponse.alcohal.beer != null) {
                    rl_beers.visibility = View.VISIBLE
                    if (partyPlannerResponse.alcohal.beer.count > 0) {
                        rl_beers.visibility = View.VISIBLE
                        txt_beer_quantity.text = partyPlannerResponse.alcohal.beer.count.toInt().toString()
                        Glide.with(img_beer_bottle.context).load(partyPlannerResponse.alcohal.beer.imgurl).into(img_beer_bottle)
                        tv_beer_lable.text = "Suggested "+partyPlannerResponse.alcohal.beer.name
                        // Category "1" is beer here, in onClick and in update; the search's reply
                        // arrives in the ProductSearchObserver branch.
                        makeProdcutSearchCall("1")
                    } else {
                        rl_beers.visibility = View.GONE
                    }
                }else{
                    rl_beers.visibility = View.GONE
                }
                if (partyPlannerResponse.alcohal.wine != null) {
                    rl_wines.visibility = View.VISIBLE
                    if (partyPlannerResponse.alcohal.wine.count > 0) {
                        rl_wines.visibility = View.VISIBLE
                        txt_wine_quantity.text = partyPlannerResponse.alcohal.wine.count.toInt().toString()
                        Glide.with(img_wine_bottle.context).load(partyPlannerResponse.alcohal.wine.imgurl).into(img_wine_bottle)
                        tv_wine_lable.text = "Suggested "+partyPlannerResponse.alcohal.wine.name
                        // Wine uses category "3".
                        makeProdcutSearchCall("3")
                    } else {
                        rl_wines.visibility = View.GONE
                    }
                }else{
                    rl_wines.visibility = View.GONE
                }
                if (partyPlannerResponse.alcohal.liquor != null) {
                    rl_liquor.visibility = View.VISIBLE
                    if (partyPlannerResponse.alcohal.liquor.count > 0) {
                        rl_liquor.visibility = View.VISIBLE
                        txt_liquor_quantity.text = partyPlannerResponse.alcohal.liquor.count.toInt().toString()
                        Glide.with(img_liquor_bottle.context).load(partyPlannerResponse.alcohal.liquor.imgurl).into(img_liquor_bottle)
                        tv_liquor_lable.text = "Suggested "+partyPlannerResponse.alcohal.liquor.name
                        // Liquor uses category "2", so the searches are sent for beer, wine,
                        // liquor in that order while their ids run 1, 3, 2.
                        makeProdcutSearchCall("2")
                    } else {
                        rl_liquor.visibility = View.GONE
                    }
                }else{
                    rl_liquor.visibility = View.GONE
                }
            } else if (o is ReceipeObserver) {
                // Shows the recipe strip only for a non-empty list; an empty reply leaves
                // ll_recipes as it was, hidden unless an earlier reply showed it.
                val receipeResponse = arg as ReceipeResponse
                val items: List<ListRecipe> = receipeResponse.listRecipe
                if (items.size > 0) {
                    val linearLayoutManager = LinearLayoutManager(
                        this@PartyPlannerActivity,
                        RecyclerView.HORIZONTAL,
                        false
                    )
                    rv_recipes.layoutManager = linearLayoutManager
                    val receipeAdapter = ReceipeAdapter(this@PartyPlannerActivity, items, true)
                    rv_recipes.adapter = receipeAdapter
                    ll_recipes.visibility = View.VISIBLE
                }
            } else if (o is ProductSearchObserver) {
                // Closes the dialog on every search reply but uses only page-one replies. The
                // category id decides which cached list, adapter and section the result replaces,
                // and that section becomes visible only when the list has products. Example: a
                // reply for category "3" with 5 products replaces productListWine, rebuilds
                // wineAdapter and shows rl_suggest_wine.
                Utility.showORHideDialog(false, "")
                    val productResponse: ProductGetListResponse = arg as ProductGetListResponse
                    if (productResponse.productSearchModel.pageNumber != null && productResponse.productSearchModel.pageNumber == 1) {
                        if (productResponse.productSearchModel.categoryId.equals("1")) {

                            productListBeer = productResponse;
                            beerAdapter = SearchResultAdapter(this,
                                productListBeer.listProduct, true, false, true, "", 0, false, "SuggestedBeer")
                            val gridLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                            suggesBeerRecyclerView.layoutManager = gridLayoutManager
                            // Sets stable ids before the adapter is attached, because
                            // RecyclerView.Adapter refuses the change once an observer is
                            // registered.
                            beerAdapter.setHasStableIds(true)
                            suggesBeerRecyclerView.adapter = beerAdapter
                            if (productListBeer.listProduct.size > 0) {
                                rl_suggest_beer.visibility=View.VISIBLE
                            }

                        }
                        if (productResponse.productSearchModel.categoryId.equals("3")) {
                            productListWine = productResponse
                            wineAdapter = SearchResultAdapter(this,
                                productListWine.listProduct, true, false, true, "", 0, false, "SuggestedWine")
                            val gridLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                            suggesWineRecyclerView.layoutManager = gridLayoutManager
                            wineAdapter.setHasStableIds(true)
                            suggesWineRecyclerView.adapter = wineAdapter
                            if (productListWine.listProduct.size > 0) {
                                rl_suggest_wine.visibility=View.VISIBLE
                            }
                        }
                        if (productResponse.productSearchModel.categoryId.equals("2")) {
                            productListLiquor = productResponse
                            liquorAdapter = SearchResultAdapter(this,
                                productListLiquor.listProduct, true, false, true, "", 0, false, "SuggestedLiquor")
                            val gridLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                            suggesLiquorRecyclerView.layoutManager = gridLayoutManager
                            liquorAdapter.setHasStableIds(true)
                            suggesLiquorRecyclerView.adapter = liquorAdapter
                            if (productListLiquor.listProduct.size > 0) {
                                rl_suggest_liquor.visibility=View.VISIBLE
                            }

                        }
                    }
                }
            }
    }

    /**
     * Called by the types adapter when a type is toggled. Every entry with that itemid gets the
     * new isSelected value (1 means selected), and then the whole grid redraws.
     */
    override fun onTypeSelectedListner(typeId: Int, isSlect: Int) {
        for (i in 0 until typesList.size){
            if(typesList[i].itemid==typeId){
                typesList[i].isSelected = isSlect
            }
        }
        typesAdapter.notifyDataSetChanged()
    }

    /**
     * Hides all earlier results, then validates in this order: duration, at least one drinker
     * count, at least one selected type. The first failure shows its toast and no request is sent.
     */
    fun calculateParty() {

        rl_suggest_beer.visibility=View.GONE
        rl_suggest_wine.visibility=View.GONE
        rl_suggest_liquor.visibility=View.GONE
        ll_drinksNeeded.visibility=View.GONE
        ll_other_party.visibility= View.GONE

        // Moves focus from the text fields to the button; making the button focusable in touch
        // mode is needed for requestFocus to succeed while the device is in touch mode.
        calculatebtn.setFocusable(true);
        calculatebtn.setFocusableInTouchMode(true)
        calculatebtn.requestFocus();
        var filterIds:ArrayList<Int> = ArrayList()
        for (i in 0 until typesList.size){
            if(typesList[i].isSelected==1){
                filterIds.add(typesList[i].itemid)
            }
        }
        if (TextUtils.isEmpty(edt_duration.text.toString())) {
            Utility.showToast("Please Enter Duration", this)
        } else if (TextUtils.isEmpty(edt_light_drinkers.text.toString()) && TextUtils.isEmpty(edt_avg_drinkers.text.toString()) && TextUtils.isEmpty(edt_heavy_drinkers.text.toString())) {
            Utility.showToast("Enter any one type  drinkers", this)
        } else if (filterIds.size==0) {
            Utility.showToast("Please select alcoholTypes", this)
        } else {
            // Sets only the filled drinker fields, so empty ones keep PartyPannerReq's defaults.
            // Example: duration "4", light "10" and the others blank give time 4, lightDrinkers 10
            // and an id holding every selected itemid. The reply arrives in the
            // PartyPlannerObserver branch of update.
            val partyPannerReq = PartyPannerReq()
            if (!TextUtils.isEmpty(edt_light_drinkers.text.toString())) {
                partyPannerReq.lightDrinkers = edt_light_drinkers.text.toString().toInt()
            }
            if (!TextUtils.isEmpty(edt_avg_drinkers.text.toString())) {
                partyPannerReq.averageDrinkers = edt_avg_drinkers.text.toString().toInt()
            }
            if (!TextUtils.isEmpty(edt_heavy_drinkers.text.toString())) {
                partyPannerReq.highDrinkers = edt_heavy_drinkers.text.toString().toInt()
            }
            partyPannerReq.time = edt_duration.text.toString().toInt()
            partyPannerReq.id = filterIds
            Utility.customDialogConfig(this@PartyPlannerActivity)
            Utility.showORHideDialog(true, "")
            APICallSingleton.getInstance(this@PartyPlannerActivity)?.makePartyPlannerRequest(this@PartyPlannerActivity, partyPannerReq)
        }
    }

    /**
     * Marks top shelf as the chosen budget and swaps the button styling; only later searches and
     * view-more navigation read the flag.
     */
    fun topShelfClick(){
        btn_top_shlef.setBackground(getDrawable(R.drawable.button_budject_selected_bg));
        btn_standard.setBackground(null);
        btn_standard.setTextColor(getColor(R.color.black))
        btn_top_shlef.setTextColor(getColor(R.color.white))

        isTopShlef=true
    }

    /**
     * Does the reverse of topShelfClick, restoring the standard budget that isTopShlef defaults
     * to.
     */
    fun standardClick(){
        btn_standard.setBackground(getDrawable(R.drawable.button_budject_selected_bg));
        btn_top_shlef.setBackground(null);
        btn_standard.setTextColor(getColor(R.color.white))
        btn_top_shlef.setTextColor(getColor(R.color.black))
        isTopShlef=false
    }

    /**
     * Opens the search results screen for one category. It passes the same comma-joined selected
     * type ids the suggestion search used, the top-shelf flag and a title from the latest planner
     * result. Example: selected types 4 and 7 in category "1" build "4,7,", and that string goes
     * through Utility.removeLastChar; if no selected type matches, strfilterIds keeps its initial
     * value.
     */
    fun viewmOre(cat:String){
        val bundle = Bundle()
        var filterIds:StringBuilder= StringBuilder()
        for (i in 0 until typesList.size){
            if(typesList[i].isSelected==1 ){
                if(typesList[i].catId.equals(cat)) {
                    filterIds.append(typesList[i].itemid.toString()).append(",")
                }
            }
        }
        var strfilterIds=""
        if (filterIds.endsWith(",")) strfilterIds = Utility.removeLastChar(filterIds.toString()).toString()
        bundle.putString("selected_sub_cat",strfilterIds)
        bundle.putString("from_party_planner","true")
        // Builds the title from the drink name in partyPlannerResponse, which is assigned only
        // when a planner result arrives.
        if(cat.equals("1")){
            bundle.putString("type_title","Suggested "+partyPlannerResponse.alcohal.beer.name)
        }else if(cat.equals("2")){
            bundle.putString("type_title","Suggested "+partyPlannerResponse.alcohal.liquor.name)
        }else if(cat.equals("3")){
            bundle.putString("type_title","Suggested "+partyPlannerResponse.alcohal.wine.name)
        }
        bundle.putBoolean("isTopShlef",isTopShlef)

        // Position of the store filter that belongs to this category
        val listStoreTypes = RealmUitlity.getSavedStoreHomeResponse().storeFilters
        // SelectedCategory is the index of the first store filter whose categoryId equals the
        // category as a number; when none matches, the key is not put at all.
        for (i in listStoreTypes.indices){
            if (listStoreTypes[i]?.categoryId == cat.toInt()){
                bundle.putInt("SelectedCategory", i)
                break
            }
        }
        // Sets global AppConstants values just before navigating; they are shared state that lives
        // outside this screen.
        AppConstants.SCAN_RESULTS = ""
        AppConstants.isScanner=true
        Utility.gotoActivity(this@PartyPlannerActivity, SearchResultActivity::class.java, false, bundle)
    }

    /**
     * Handles clicks for every listener set in init. The cart icon and the badge both open the
     * cart, and the three view-more links map to categories "1", "3" and "2".
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.calculatebtn -> {
                calculateParty()
            }
            R.id.img_nav_back -> finish()
            R.id.tv_cart_count -> Utility.gotoActivity(this@PartyPlannerActivity, ShoppingCartActivity::class.java, true, Bundle())
            R.id.img_cart -> Utility.gotoActivity(this@PartyPlannerActivity, ShoppingCartActivity::class.java, true, Bundle())


            R.id.btn_top_shlef -> topShelfClick()

            R.id.btn_standard -> standardClick()

            R.id.txt_beer_view_more -> viewmOre("1")

            R.id.txt_wine_view_more -> viewmOre("3")

            R.id.txt_liquor_view_more -> viewmOre("2")
        }
    }

    /**
     * Builds and sends the page-one product search for one category, filtered by the selected
     * types that belong to it and by the top-shelf flag. pageSize and productType are sent as
     * fixed values. It shows the dialog, and each reply closes it in update.
     */
    fun makeProdcutSearchCall(catId:String) {
        var filterIds:StringBuilder= StringBuilder()
        for (i in 0 until typesList.size){
            if(typesList[i].isSelected==1 ){
                if(typesList[i].catId.equals(catId)) {
                    filterIds.append(typesList[i].itemid.toString()).append(",")
                }
            }
        }
        var strfilterIds=""
        if (filterIds.endsWith(",")) strfilterIds = Utility.removeLastChar(filterIds.toString()).toString()
        val productSearchModel = ProductSearchModel()
        productSearchModel.categoryId = catId
        productSearchModel.pageNumber = 1
        productSearchModel.pageSize = 0
        productSearchModel.productType = 6
        productSearchModel.typeId = strfilterIds
        productSearchModel.topShelfParty=isTopShlef
        Utility.showORHideDialog(true, "")
        // Calls makeGetSearchRequest directly on APICallSingleton rather than through getInstance;
        // the result comes back through ProductSearchObserver, which only reaches update while the
        // screen is resumed.
        APICallSingleton.makeGetSearchRequest(this, productSearchModel)
    }
}
