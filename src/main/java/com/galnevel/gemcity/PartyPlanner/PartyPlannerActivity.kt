/*
 * Runs a party drink planner screen: it loads the store's drink types, takes a party duration and
 * counts of light, average and heavy drinkers, and asks the server how much beer, wine and liquor
 * is needed. Every reply arrives through shared java.util.Observable singletons and is handled in
 * update, which fills the types grid, the drinks-needed rows, one suggestion carousel per
 * category, recipes and the cart badge. Control runs from init to the types request, then from a
 * calculate tap to the planner request, then to one product search per category with a positive
 * count, and finally to the suggestion lists. Category ids travel as the strings "1" for beer, "3"
 * for wine and "2" for liquor through makeProdcutSearchCall, update, onClick and viewmOre. A
 * dialog is opened through Utility.showORHideDialog before each request and closed by that
 * request's reply.
 */
package com.galnevel.gemcity.PartyPlanner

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
import com.galnevel.gemcity.APIManager.APICallSingleton
import com.galnevel.gemcity.Models.ProductSearchModel
import com.galnevel.gemcity.Observers.CartAddObserver
import com.galnevel.gemcity.Observers.CartRemoveObserver
import com.galnevel.gemcity.Observers.FavoriteProductUpdateObserver
import com.galnevel.gemcity.Observers.PartyPannerTypesObserver
import com.galnevel.gemcity.Observers.PartyPlannerObserver
import com.galnevel.gemcity.Observers.ProductSearchObserver
import com.galnevel.gemcity.Observers.ReceipeObserver
import com.galnevel.gemcity.Pojo.Request.PartyPlanner.PartyPannerReq
import com.galnevel.gemcity.Pojo.Request.Receipe.ReceipeRequest
import com.galnevel.gemcity.Pojo.Response.Cart.CartResponse
import com.galnevel.gemcity.Pojo.Response.Favorite.FavoriteProductUpdateResponse
import com.galnevel.gemcity.Pojo.Response.PartyPlanner.PartyPlannerItemList
import com.galnevel.gemcity.Pojo.Response.PartyPlanner.PartyPlannerResponse
import com.galnevel.gemcity.Pojo.Response.PartyPlanner.PartyPlannerTypesList
import com.galnevel.gemcity.Pojo.Response.ProductSearch.ProductGetListResponse
import com.galnevel.gemcity.Pojo.Response.Receipe.ListRecipe
import com.galnevel.gemcity.Pojo.Response.Receipe.ReceipeResponse
import com.galnevel.gemcity.Receipe.ReceipeAdapter
import com.galnevel.gemcity.Search.SearchResultActivity
import com.galnevel.gemcity.Search.SearchResultAdapter
import com.galnevel.gemcity.ShoppingCart.ShoppingCartActivity
import com.galnevel.gemcity.Utility.AppConstants
import com.galnevel.gemcity.Utility.Utility
import com.galnevel.gemcity.realmDb.RealmUitlity
import com.galnevel.shoreview.R
import java.util.Observable
import java.util.Observer

/**
 * Acts as its own observer, type-selection callback and click listener, so every network reply,
 * grid tap and button tap is handled by this one instance.
 */
class PartyPlannerActivity : AppCompatActivity(), Observer, PartyPlannerTypeSelectedInterface,
    View.OnClickListener {
    lateinit var scrollview: ScrollView
    lateinit var calculatebtn: Button
    lateinit var rl_main: RelativeLayout
    lateinit var rl_beers: LinearLayout
    lateinit var rl_wines: LinearLayout
    lateinit var rl_liquor: LinearLayout
    lateinit var ll_other_party: LinearLayout
    lateinit var ll_recipes: LinearLayout
    lateinit var rl_suggest_beer: RelativeLayout
    lateinit var rl_suggest_wine: RelativeLayout
    lateinit var rl_suggest_liquor: RelativeLayout
    lateinit var img_cart: ImageView
    lateinit var tv_title: TextView
    lateinit var tv_liquor_lable: TextView
    lateinit var tv_wine_lable: TextView
    lateinit var tv_beer_lable: TextView
    lateinit var txt_beer_quantity: TextView
    lateinit var txt_wine_quantity: TextView
    lateinit var txt_liquor_quantity: TextView
    lateinit var ll_drinksNeeded: LinearLayout
    lateinit var btn_standard: Button
    lateinit var btn_top_shlef: Button
    /**
     * Budget choice set by topShelfClick and standardClick. makeProdcutSearchCall reads it when it
     * builds a search, and viewmOre reads it when it opens results, so toggling it does not
     * refresh suggestions already on screen.
     */
    var isTopShlef = false
    /**
     * Filled by the types reply. Each item's isSelected, where 1 means selected, is changed in
     * place by onTypeSelectedListner and read by calculateParty, viewmOre and
     * makeProdcutSearchCall, so all three need the types reply to have arrived first.
     */
    lateinit var typesList: List<PartyPlannerItemList>
    private lateinit var typesAdapter: PartyPlannerTypesAdapter
    lateinit var edt_duration: EditText
    lateinit var edt_light_drinkers: EditText
    lateinit var edt_avg_drinkers: EditText
    lateinit var edt_heavy_drinkers: EditText
    lateinit var tv_toolbar_title: TextView
    lateinit var img_nav_back: ImageView
    lateinit var layout_toolbar: RelativeLayout
    lateinit var tv_cart_count: TextView
    lateinit var txt_beer_view_more: TextView
    lateinit var txt_wine_view_more: TextView
    lateinit var txt_liquor_view_more: TextView
    lateinit var rv_recipes: RecyclerView
    lateinit var rv_other_party_items: RecyclerView
    lateinit var types_recylerview: RecyclerView
    lateinit var suggesBeerRecyclerView: RecyclerView
    lateinit var suggesWineRecyclerView: RecyclerView
    lateinit var suggesLiquorRecyclerView: RecyclerView
    lateinit var img_beer_bottle: ImageView
    lateinit var img_wine_bottle: ImageView
    lateinit var img_liquor_bottle: ImageView
    lateinit var root_layout: RelativeLayout
    /**
     * Last planner reply; it is assigned only in update's PartyPlannerObserver branch and read
     * later by viewmOre to build the suggestion titles.
     */
    lateinit var partyPlannerResponse: PartyPlannerResponse
    /**
     * Latest page-1 search reply for each category. update changes their product entries in place
     * when cart or favorite state changes. Each list is assigned in the same branch that creates
     * its adapter, so an initialized list means its adapter exists too.
     */
    lateinit var productListBeer: ProductGetListResponse
    lateinit var productListWine: ProductGetListResponse
    lateinit var productListLiquor: ProductGetListResponse
    lateinit var beerAdapter: SearchResultAdapter
    lateinit var wineAdapter: SearchResultAdapter
    lateinit var liquorAdapter: SearchResultAdapter
    /**
     * init must bind the views before any observer callback can reach update, because update
     * writes straight into these lateinit views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_party_planner)
        init()
        addObservers()
    }

    /**
     * Binds every view, wires clicks, hides all result sections and sets the cart badge from the
     * saved home response. It then opens the dialog and requests the party types; update closes
     * the dialog when that reply arrives.
     */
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
        txt_liquor_view_more.setOnClickListener(this)
        txt_wine_view_more.setOnClickListener(this)
        txt_beer_view_more.setOnClickListener(this)
        tv_toolbar_title.setText("Party Planner")
        // Every result section starts hidden; update reveals each one only when its reply carries
        // data.
        rl_suggest_beer.setVisibility(View.GONE)
        rl_suggest_wine.setVisibility(View.GONE)
        rl_suggest_liquor.setVisibility(View.GONE)
        ll_drinksNeeded.setVisibility(View.GONE)
        ll_other_party.setVisibility(View.GONE)
        ll_recipes.setVisibility(View.GONE)
        Utility.setAppFontWithType(root_layout, AppConstants.AppFont_Semi_Bold)
        Utility.setStatusbar(this)
        Utility.setToolbarColor(layout_toolbar)
        // The nested null checks guard the saved home response and its customerInfo; if either is
        // null, the badge keeps its layout defaults. A count of 3 shows "3" with the description
        // "Cart with 3 items". In in-store-only mode the badge is hidden, but the description
        // still carries the count.
        if (null != RealmUitlity.getSavedStoreHomeResponse()) {
            if (null != RealmUitlity.getSavedStoreHomeResponse().customerInfo) {
                if (RealmUitlity.getSavedStoreHomeResponse()
                        .customerInfo!!.cartItemCount != 0
                ) {
                    tv_cart_count.setText("" + RealmUitlity.getSavedStoreHomeResponse()
                        .customerInfo!!.cartItemCount)
                    if (AppConstants.InStoreOnly) {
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
        }
        // The main layout stays hidden until update handles the types reply and makes it visible.
        rl_main.setVisibility(View.GONE)
        Utility.customDialogConfig(this)
        Utility.showORHideDialog(true, "")
        // The reply goes to the PartyPannerTypesObserver branch of update, which fills the grid
        // and closes the dialog opened just above.
        APICallSingleton.getInstance(this).getStorePartyPlannerTypes(this)

    }

    /**
     * Re-registers for search replies after onPause removed this instance. java.util.Observable
     * ignores a repeat add of the same observer, so the first resume after addObservers does not
     * register it twice.
     */
    override fun onResume() {
        super.onResume()
        ProductSearchObserver.getSharedInstance().addObserver(this)
    }
    /**
     * Only product-search replies stop arriving while paused; the other six observables stay
     * registered until onDestroy.
     */
    override fun onPause() {
        super.onPause()
        ProductSearchObserver.getSharedInstance().deleteObserver(this)
    }

    /**
     * Requests page 1 of recipes with a page size of 20 and setFeatureRecipe(false); update's
     * ReceipeObserver branch shows the reply.
     */
    private fun callFeaturesRecipeslist() {
        val request = ReceipeRequest()
        request.setFeatureRecipe(false)
        request.setPageSize(20)
        APICallSingleton.getInstance(this)
            .makeGetReceipeList(this, 1, request)


    }

    /**
     * deleteObservers leaves out ProductSearchObserver because onPause, which runs before
     * onDestroy, has already removed it.
     */
    override fun onDestroy() {
        super.onDestroy()
        deleteObservers()
    }

    /**
     * Registrations here must be matched by deleteObservers together with onPause; otherwise the
     * shared singletons keep a reference to a destroyed activity.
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
     * Single entry point for all seven observables. It picks a branch by the observable's type and
     * casts arg to that reply's type, so an arg of any other type throws ClassCastException.
     * java.util.Observable calls update on whichever thread notified, so the body is posted to the
     * UI thread before it touches views.
     */
    override fun update(p0: Observable?, arg: Any?) {
        runOnUiThread {
            // Cart add or remove: the reply's cartItemCount is saved into the stored home response
            // and drives the badge, and a count of 0 hides the badge.
            if ((p0 is CartAddObserver) || (p0 is CartRemoveObserver)) {
                var response = arg as CartResponse
                RealmUitlity.updateCartCountValueInHome(response.cartItemCount)
                tv_cart_count.text = response.cartItemCount.toString()
                if (response.cartItemCount > 0) {
                    tv_cart_count.visibility = View.VISIBLE
                } else {
                    tv_cart_count.visibility = View.GONE
                }
                // When the reply names a product, the first matching entry in each loaded
                // suggestion list gets inCart 1 on add or 0 on remove, and that list's adapter is
                // refreshed; lists not yet loaded are skipped. The return ends handling; with a
                // null pID, control falls through to the other branches, and none of them match a
                // cart observable.
                if (null != response.pID) {
                    if (::productListBeer.isInitialized && null != productListBeer.listProduct) {
                        for (i in 0 until productListBeer.listProduct.size) {
                            // The elvis operator binds tighter than ==, so a null item compares as
                            // pid 0. The break means only the first match in each list is changed.
                            if (response.pID == productListBeer.listProduct.get(i)?.pid ?: 0) {
                                if (p0 is CartAddObserver) {
                                    productListBeer.listProduct.get(i)?.setInCart(1)
                                } else if (p0 is CartRemoveObserver) {
                                    productListBeer.listProduct.get(i)?.setInCart(0)
                                }
                                break
                            }
                        }
                        beerAdapter.notifyDataSetChanged()

                    }
                    if (::productListWine.isInitialized && null != productListWine.listProduct) {
                        for (i in 0 until productListWine.listProduct.size) {
                            if (response.pID == productListWine.listProduct.get(i)?.pid ?: 0) {
                                if (p0 is CartAddObserver) {
                                    productListWine.listProduct.get(i)?.setInCart(1)
                                } else if (p0 is CartRemoveObserver) {
                                    productListWine.listProduct.get(i)?.setInCart(0)
                                }
                                break
                            }
                        }
                        wineAdapter.notifyDataSetChanged()

                    }
                    if (::productListLiquor.isInitialized && null != productListLiquor.listProduct) {
                        for (i in 0 until productListLiquor.listProduct.size) {
                            if (response.pID == productListLiquor.listProduct.get(i)?.pid ?: 0) {
                                if (p0 is CartAddObserver) {
                                    productListLiquor.listProduct.get(i)?.setInCart(1)
                                } else if (p0 is CartRemoveObserver) {
                                    productListLiquor.listProduct.get(i)?.setInCart(0)
                                }
                                break
                            }
                        }
                        liquorAdapter.notifyDataSetChanged()

                    }
                    return@runOnUiThread
                }
            }
            // Favorite change: copies favoriteStatus onto the first entry with the same id in each
            // loaded list, then refreshes every adapter that exists.
            if (p0 is FavoriteProductUpdateObserver) {
                val response = arg as FavoriteProductUpdateResponse
                if (::productListBeer.isInitialized) for (i in 0 until productListBeer.listProduct.size) {
                    if (response.pId == productListBeer.listProduct.get(i)?.pid ?: 0) {
                        productListBeer.listProduct.get(i)
                            ?.setIsFavorite(response.favoriteStatus)
                        break
                    }
                }
                if (::productListWine.isInitialized) for (i in 0 until productListWine.listProduct.size) {
                    if (response.pId == productListWine.listProduct.get(i)?.pid ?: 0) {
                        productListWine.listProduct.get(i)
                            ?.setIsFavorite(response.favoriteStatus)
                        break
                    }
                }
                if (::productListLiquor.isInitialized) for (i in 0 until productListLiquor.listProduct.size) {
                    if (response.pId == productListLiquor.listProduct.get(i)?.pid ?: 0) {
                        productListLiquor.listProduct.get(i)
                            ?.setIsFavorite(response.favoriteStatus)
                        break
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
            } else if (p0 is PartyPannerTypesObserver) {

                // Types reply: stores the list, sets the screen title, shows the types in a
                // three-column grid, reveals the form and closes the dialog opened in init. The
                // adapter receives this activity as its selection callback, so taps on a type
                // reach onTypeSelectedListner.
                val res = arg as PartyPlannerTypesList
                Log.e("PartyPlanner", "res:" + res.storeId + res.title)
                typesList = res.itemList
                tv_title.text = res.title

                typesAdapter = PartyPlannerTypesAdapter(this, typesList, this)
                val gridLayoutManager =
                    GridLayoutManager(this.getApplicationContext(), 3)
                types_recylerview.setLayoutManager(gridLayoutManager)
                types_recylerview.setAdapter(typesAdapter)

                rl_main.setVisibility(View.VISIBLE)

                Utility.showORHideDialog(false, "")

            } else if (p0 is PartyPlannerObserver) {
                partyPlannerResponse = arg as PartyPlannerResponse
                // Closes the dialog opened by calculateParty; each product search below opens it
                // again.
                Utility.showORHideDialog(false, "")

                // A drink row is shown only when the reply has that category and its count is
                // above 0; for example, beer present with a count of 0 hides rl_beers. Each shown
                // row starts a product search for its category, so one calculation can start up to
                // three searches at once.
                ll_drinksNeeded.setVisibility(View.VISIBLE)
                if (null != partyPlannerResponse.getAlcohal().getBeer()) {
                    rl_beers.setVisibility(View.VISIBLE)

                    if (partyPlannerResponse.getAlcohal().getBeer().getCount() > 0) {
                        rl_beers.setVisibility(View.VISIBLE)

                        // toInt() drops any fractional part, so a count of 12.7 would display as
                        // 12.
                        txt_beer_quantity.setText(partyPlannerResponse.getAlcohal().getBeer().getCount().toInt().toString())
                        Glide.with(img_beer_bottle.getContext())
                            .load(partyPlannerResponse.getAlcohal().getBeer().getImgurl())
                            .into(img_beer_bottle)
                        tv_beer_lable.setText("Suggested " + partyPlannerResponse.getAlcohal().getBeer().getName())

                        // Beer searches use category "1"; update's search branch stores replies
                        // for category "1" as productListBeer.
                        makeProdcutSearchCall("1")


                    } else {
                        rl_beers.setVisibility(View.GONE)

                    }

                } else {
                    rl_beers.setVisibility(View.GONE)

                }
                if (null != partyPlannerResponse.getAlcohal().getWine()) {
                    rl_wines.setVisibility(View.VISIBLE)

                    if (partyPlannerResponse.getAlcohal().getWine().getCount() > 0) {
                        rl_wines.setVisibility(View.VISIBLE)

                        txt_wine_quantity.setText(partyPlannerResponse.getAlcohal().getWine().getCount().toInt().toString())
                        Glide.with(img_wine_bottle.getContext())
                            .load(partyPlannerResponse.getAlcohal().getWine().getImgurl())
                            .into(img_wine_bottle)
                        tv_wine_lable.setText("Suggested " + partyPlannerResponse.getAlcohal().getWine().getName())


                        // Wine uses category "3" and liquor uses "2" below; update's search branch
                        // and onClick's view-more cases use the same ids.
                        makeProdcutSearchCall("3")
                    } else {
                        rl_wines.setVisibility(View.GONE)

                    }
                } else {
                    rl_wines.setVisibility(View.GONE)
                }
                if (null != partyPlannerResponse.getAlcohal().getLiquor()) {
                    rl_liquor.setVisibility(View.VISIBLE)

                    if (partyPlannerResponse.getAlcohal().getLiquor().getCount() > 0) {
                        rl_liquor.setVisibility(View.VISIBLE)

                        txt_liquor_quantity.setText(partyPlannerResponse.getAlcohal().getLiquor().getCount().toInt().toString())
                        Glide.with(img_liquor_bottle.getContext())
                            .load(partyPlannerResponse.getAlcohal().getLiquor().getImgurl())
                            .into(img_liquor_bottle)
                        tv_liquor_lable.setText("Suggested " + partyPlannerResponse.getAlcohal().getLiquor().getName())


                        makeProdcutSearchCall("2")
                    } else {

                        rl_liquor.setVisibility(View.GONE)

                    }
                } else {
                    rl_liquor.setVisibility(View.GONE)

                }
            } else if (p0 is ReceipeObserver) {
                // The recipes section is revealed only for a non-empty list, shown as a horizontal
                // carousel.
                val responseModel = arg as ReceipeResponse
                val listRecipe: List<ListRecipe> = responseModel.getListRecipe()
                if (listRecipe.size > 0) {
                    rv_recipes.setLayoutManager(
                        LinearLayoutManager(
                            this,
                            RecyclerView.HORIZONTAL,
                            false
                        )
                    )
                    val adapter = ReceipeAdapter(this, listRecipe, true)
                    rv_recipes.setAdapter(adapter)
                    ll_recipes.setVisibility(View.VISIBLE)
                }
            } else if (p0 is ProductSearchObserver) {
                // Every search reply closes the dialog, so with several searches in flight the
                // first reply already closes it.
                Utility.showORHideDialog(false, "")
                val response = arg as ProductGetListResponse
                // Only page-1 replies are handled. Each one replaces that category's stored list
                // and builds a fresh adapter, so a later calculation overwrites earlier
                // suggestions. A carousel is revealed only when its list is non-empty;
                // calculateParty hid it before the search.
                if (null != response.productSearchModel.pageNumber && response.productSearchModel.pageNumber == 1) {
                    if (response.productSearchModel.categoryId.equals("1")) {
                        productListBeer = response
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
                        suggesBeerRecyclerView.setLayoutManager(
                            LinearLayoutManager(
                                this,
                                RecyclerView.HORIZONTAL,
                                false
                            )
                        )
                        // setHasStableIds has to come before setAdapter, because
                        // RecyclerView.Adapter refuses the change once it has registered
                        // observers.
                        beerAdapter.setHasStableIds(true)
                        suggesBeerRecyclerView.setAdapter(beerAdapter)
                        if (productListBeer.listProduct.size > 0) {
                            rl_suggest_beer.setVisibility(View.VISIBLE)
                        }
                    }
                    if (response.productSearchModel.categoryId.equals("3")) {
                        productListWine = response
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
                        suggesWineRecyclerView.setLayoutManager(
                            LinearLayoutManager(
                                this,
                                RecyclerView.HORIZONTAL,
                                false
                            )
                        )
                        wineAdapter.setHasStableIds(true)
                        suggesWineRecyclerView.setAdapter(wineAdapter)
                        if (productListWine.listProduct.size > 0) {
                            rl_suggest_wine.setVisibility(View.VISIBLE)
                        }
                    }
                    if (response.productSearchModel.categoryId.equals("2")) {
                        productListLiquor = response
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
                        suggesLiquorRecyclerView.setLayoutManager(
                            LinearLayoutManager(
                                this,
                                RecyclerView.HORIZONTAL,
                                false
                            )
                        )
                        liquorAdapter.setHasStableIds(true)
                        suggesLiquorRecyclerView.setAdapter(liquorAdapter)
                        if (productListLiquor.listProduct.size > 0) {
                            rl_suggest_liquor.setVisibility(View.VISIBLE)
                        }
                    }
                }

            }
        }
    }

    /**
     * Callback from the types adapter. It sets isSelected on every type whose itemid equals
     * typeId; there is no break, so duplicates all change. It then redraws the grid. A null typeId
     * matches only items whose itemid is null.
     */
    override fun onTypeSelectedListner(typeId: Int?, isSlect: Int) {
        for (i in 0 until typesList.size) {
            if (this.typesList.get(i).itemid == typeId) {
                this.typesList.get(i)
                    .isSelected = isSlect
            }
        }
        typesAdapter.notifyDataSetChanged()
    }

    /**
     * Validates the form, then sends the planner request. Earlier results are hidden first, so old
     * rows are not shown while the user waits or after a failed check. Checks run in order:
     * duration, at least one drinker count, at least one selected type; only the first failing
     * check shows a toast.
     */
    fun calculateParty() {
        rl_suggest_beer.setVisibility(View.GONE)
        rl_suggest_wine.setVisibility(View.GONE)
        rl_suggest_liquor.setVisibility(View.GONE)
        ll_drinksNeeded.setVisibility(View.GONE)
        ll_other_party.setVisibility(View.GONE)
        // Moving focus to the button takes it off whichever text field was being edited.
        calculatebtn.setFocusable(true)
        calculatebtn.setFocusableInTouchMode(true)
        calculatebtn.requestFocus()
        val selectedList = ArrayList<Int>()
        for (i in 0 until typesList.size) {
            if (this.typesList.get(i).isSelected == 1) {
                // The !! throws if a selected type has a null itemid.
                selectedList.add(this.typesList.get(i).itemid!!)
            }
        }
        if (TextUtils.isEmpty(edt_duration.getText().toString())) {
            Utility.showToast("Please Enter Duration", this)
        } else if (TextUtils.isEmpty(edt_light_drinkers.getText()
                .toString()) && TextUtils.isEmpty(edt_avg_drinkers.getText().toString()) && TextUtils.
            isEmpty(edt_heavy_drinkers.getText().toString())
        ) {
            Utility.showToast("Enter any one type  drinkers", this)

        } else if (selectedList.size == 0) {
            Utility.showToast("Please select alcoholTypes", this)
        } else {
            val req = PartyPannerReq()
            // Empty drinker fields stay unset on the request. For example, light 10, average empty
            // and heavy 2 sends only lightDrinkers 10 and highDrinkers 2.
            if (!TextUtils.isEmpty(edt_light_drinkers.getText().toString())) {
                req.lightDrinkers = edt_light_drinkers.getText().toString().toInt()
            }
            if (!TextUtils.isEmpty(edt_avg_drinkers.getText().toString())) {
                req.averageDrinkers = edt_avg_drinkers.getText().toString().toInt()
            }

            if (!TextUtils.isEmpty(edt_heavy_drinkers.getText().toString())) {
                req.highDrinkers = edt_heavy_drinkers.getText().toString().toInt()
            }
            req.time = edt_duration.getText().toString().toInt()
            // Id carries the selected type ids from every category; update's PartyPlannerObserver
            // branch handles the reply.
            req.Id = selectedList
            Utility.customDialogConfig(this)
            Utility.showORHideDialog(true, "")
            APICallSingleton.getInstance(this).makePartyPlannerRequest(this, req)
        }
    }


    /**
     * Top-shelf and standard exclude each other: the chosen button gets the selected drawable and
     * white text, and the other loses its background and turns black. standardClick below mirrors
     * this.
     */
    fun topShelfClick() {
        btn_top_shlef.setBackground(getDrawable(R.drawable.button_budject_selected_bg))
        btn_standard.setBackground(null)
        btn_standard.setTextColor(getColor(R.color.black))
        btn_top_shlef.setTextColor(getColor(R.color.white))
        isTopShlef = true
    }

    fun standardClick() {
        btn_standard.setBackground(getDrawable(R.drawable.button_budject_selected_bg))
        btn_top_shlef.setBackground(null)
        btn_standard.setTextColor(getColor(R.color.white))
        btn_top_shlef.setTextColor(getColor(R.color.black))
        isTopShlef = false
    }

    /**
     * Opens the full search results for one category. It joins the selected type ids of that
     * category with commas; for example, selected types 4 and 7 give "4,7," before removeLastChar.
     * With none selected, typesids stays an empty string.
     */
    fun viewmOre(cat: String) {

        val bundle = Bundle()
        val builder = StringBuilder()
        for (i in 0 until typesList.size) {
            if (typesList.get(i).isSelected == 1) {
                if (typesList.get(i).catId.equals(cat)) {
                    builder.append(typesList.get(i).itemid).append(",")
                }
            }
        }
        var typesids: String? = ""
        if (builder.endsWith(",")) {
            typesids = Utility.removeLastChar(builder.toString()).toString()
        }
        bundle.putString("selected_sub_cat", typesids)
        bundle.putString("from_party_planner", "true")



        // The title comes from the last planner reply, so partyPlannerResponse must already be
        // set; a cat outside "1", "2" and "3" leaves type_title unset.
        if (cat.equals("1")) {
            bundle.putString(
                "type_title",
                "Suggested " + partyPlannerResponse.getAlcohal().getBeer().getName()
            )

        } else if (cat.equals("2")) {
            bundle.putString(
                "type_title",
                "Suggested " + partyPlannerResponse.getAlcohal().getLiquor().getName()
            )

        } else if (cat.equals("3")) {
            bundle.putString(
                "type_title",
                "Suggested " + partyPlannerResponse.getAlcohal().getWine().getName()
            )
        }
        bundle.putBoolean("isTopShlef",isTopShlef)

        // SelectedCategory is the index of the first store filter whose categoryId equals cat as
        // an Int. For example, if cat "3" matches the filter at index 2, the bundle gets 2; if
        // nothing matches, the key is absent. A null saved response or a null filter list gives
        // zero iterations.
        for (i in 0 until (RealmUitlity.getSavedStoreHomeResponse()?.storeFilters?.size ?: 0)) {

            if(null!=RealmUitlity.getSavedStoreHomeResponse().storeFilters.get(i)?.categoryId){

                if (RealmUitlity.getSavedStoreHomeResponse().storeFilters.get(i)?.categoryId == cat.toInt()) {
                    bundle.putInt("SelectedCategory", i)
                    break

                }
            }

        }

        // These shared AppConstants values are reset on every view-more tap, just before
        // navigating.
        AppConstants.SCAN_RESULTS = ""
        AppConstants.isScanner = true

        Utility.gotoActivity(this, SearchResultActivity::class.java, false, bundle)
    }

    /**
     * The cart icon and its count badge both open the cart. The view-more ids map to the same
     * category strings that makeProdcutSearchCall uses.
     */
    override fun onClick(item: View?) {
        when (item?.id) {
            R.id.calculatebtn -> calculateParty()
            R.id.img_nav_back -> finish()
            R.id.tv_cart_count -> Utility.gotoActivity(
                this,
                ShoppingCartActivity::class.java,
                true,
                Bundle()
            )
            R.id.img_cart -> Utility.gotoActivity(
                this,
                ShoppingCartActivity::class.java,
                true,
                Bundle()
            )
            R.id.btn_top_shlef -> topShelfClick()
            R.id.btn_standard -> standardClick()
            R.id.txt_beer_view_more -> viewmOre("1")
            R.id.txt_wine_view_more -> viewmOre("3")
            R.id.txt_liquor_view_more -> viewmOre("2")
        }
    }

    /**
     * Searches one category's suggestions using that category's selected types, joined with commas
     * as in viewmOre, together with the current budget choice. Page number 1 is the value update's
     * search branch filters for. The reply arrives through ProductSearchObserver, which is
     * registered only between onResume and onPause.
     */
    fun makeProdcutSearchCall(catId: String) {
        val builder = StringBuilder()
        for (i in 0 until typesList.size) {
            if (typesList.get(i).isSelected == 1) {
                if (typesList.get(i).catId.equals(catId)) {
                    builder.append(typesList.get(i).itemid).append(",")
                }
            }
        }
        var typesids: String? = ""
        if (builder.endsWith(",")) {
            typesids = Utility.removeLastChar(builder.toString()).toString()
        }
        val model = ProductSearchModel()
        model.setCategoryId(catId)
        model.setPageNumber(1)
        model.setPageSize(0)
        model.setProductType(6)
        model.setTypeId(typesids)
        model.setTopShelfParty(isTopShlef)
        // Every call opens the dialog, and the matching search reply closes it.
        Utility.showORHideDialog(true, "")
        APICallSingleton.makeGetSearchRequest(this, model)
    }
}
