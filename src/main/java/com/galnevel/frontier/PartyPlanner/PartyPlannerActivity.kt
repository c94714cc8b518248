/*
 * Runs a party drinks calculator screen. It loads selectable party types and collects a duration
 * plus light, average and heavy drinker counts. It sends these as a planner request, then shows a
 * count for each drink and a carousel of suggested products. Every result reaches the activity
 * through update, as a java.util.Observer registered on seven shared observables, and each branch
 * moves to the UI thread before touching views or lateinit fields. The order matters: typesList
 * must arrive from the types notice before selection, calculation or search can loop over it, and
 * partyPlannerResponse must arrive before a view-more link reads drink names. Each drink count
 * above zero starts a product search, its page-one result builds that drink's adapter, and later
 * cart and favorite notices patch those same lists in place.
 */
package com.galnevel.frontier.PartyPlanner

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
import com.galnevel.frontier.APIManager.APICallSingleton
import com.galnevel.frontier.Models.ProductSearchModel
import com.galnevel.frontier.Observers.CartAddObserver
import com.galnevel.frontier.Observers.CartRemoveObserver
import com.galnevel.frontier.Observers.FavoriteProductUpdateObserver
import com.galnevel.frontier.Observers.PartyPannerTypesObserver
import com.galnevel.frontier.Observers.PartyPlannerObserver
import com.galnevel.frontier.Observers.ProductSearchObserver
import com.galnevel.frontier.Observers.ReceipeObserver
import com.galnevel.frontier.Pojo.Request.PartyPlanner.PartyPannerReq
import com.galnevel.frontier.Pojo.Request.Receipe.ReceipeRequest
import com.galnevel.frontier.Pojo.Response.Cart.CartResponse
import com.galnevel.frontier.Pojo.Response.Favorite.FavoriteProductUpdateResponse
import com.galnevel.frontier.Pojo.Response.PartyPlanner.PartyPlannerItemList
import com.galnevel.frontier.Pojo.Response.PartyPlanner.PartyPlannerResponse
import com.galnevel.frontier.Pojo.Response.PartyPlanner.PartyPlannerTypesList
import com.galnevel.frontier.Pojo.Response.ProductSearch.ProductGetListResponse
import com.galnevel.frontier.Pojo.Response.Receipe.ReceipeResponse
import com.galnevel.frontier.Receipe.ReceipeAdapter
import com.galnevel.frontier.Search.SearchResultActivity
import com.galnevel.frontier.Search.SearchResultAdapter
import com.galnevel.frontier.ShoppingCart.ShoppingCartActivity
import com.galnevel.frontier.Utility.AppConstants
import com.galnevel.frontier.Utility.Utility
import com.galnevel.frontier.realmDb.RealmUitlity
import com.galnevel.shoreview.R

import java.util.ArrayList
import java.util.Observable
import java.util.Observer

/**
 * Acts as the Observer for shared notices, as the PartyPlannerTypeSelectedInterface callback for
 * type selection, and as the single click listener for every button and link wired in init.
 */
class PartyPlannerActivity : AppCompatActivity(), Observer, PartyPlannerTypeSelectedInterface,
    View.OnClickListener {

    /**
     * Assigned only in the PartyPannerTypesObserver branch of update; onTypeSelectedListner,
     * calculateParty, viewmOre and makeProdcutSearchCall all iterate it, so they depend on that
     * notice having arrived first.
     */
    lateinit var typesList: List<PartyPlannerItemList>
    lateinit var rv_recipes: RecyclerView
    lateinit var rv_other_party_items: RecyclerView
    lateinit var root_layout: RelativeLayout
    lateinit var rl_suggest_wine: RelativeLayout
    lateinit var rl_suggest_beer: RelativeLayout
    lateinit var rl_suggest_liquor: RelativeLayout
    lateinit var rl_main: RelativeLayout
    lateinit var edt_duration: EditText
    lateinit var edt_light_drinkers: EditText
    lateinit var edt_avg_drinkers: EditText
    lateinit var edt_heavy_drinkers: EditText
    lateinit var types_recylerview: RecyclerView
    lateinit var tv_title: TextView
    lateinit var calculatebtn: Button
    lateinit var tv_liquor_lable: TextView
    lateinit var tv_wine_lable: TextView
    lateinit var tv_beer_lable: TextView
    lateinit var ll_drinksNeeded: LinearLayout
    /**
     * Budget choice toggled by topShelfClick and standardClick; starts false, so the standard
     * budget applies until top shelf is tapped, and it is copied into each product search model
     * and into the view-more bundle.
     */
    var isTopShlef = false
    lateinit var txt_beer_view_more: TextView
    lateinit var txt_wine_view_more: TextView
    lateinit var txt_liquor_view_more: TextView
    lateinit var rl_beers: LinearLayout
    lateinit var img_beer_bottle: ImageView
    lateinit var txt_beer_quantity: TextView
    lateinit var rl_wines: LinearLayout
    lateinit var img_wine_bottle: ImageView
    lateinit var txt_wine_quantity: TextView
    lateinit var rl_liquor: LinearLayout
    lateinit var img_liquor_bottle: ImageView
    lateinit var txt_liquor_quantity: TextView
    lateinit var ll_recipes: LinearLayout
    lateinit var suggesBeerRecyclerView: RecyclerView
    lateinit var suggesWineRecyclerView: RecyclerView
    lateinit var suggesLiquorRecyclerView: RecyclerView
    /**
     * Set from the PartyPlannerObserver notice; viewmOre reads drink names from it, so a view-more
     * tap needs a calculation result to exist first.
     */
    lateinit var partyPlannerResponse: PartyPlannerResponse
    /**
     * The three product lists are filled only by page-one ProductSearchObserver results and are
     * mutated in place by favorite and cart notices, which is why those branches guard them with
     * isInitialized.
     */
    lateinit var productListBeer: ProductGetListResponse
    lateinit var productListWine: ProductGetListResponse
    lateinit var productListLiquor: ProductGetListResponse
    /**
     * Each adapter is rebuilt for every new search result of its category; update notifies them
     * after favorite or cart changes, and only when they exist.
     */
    lateinit var beerAdapter: SearchResultAdapter
    lateinit var wineAdapter: SearchResultAdapter
    lateinit var liquorAdapter: SearchResultAdapter
    lateinit var tv_toolbar_title: TextView
    lateinit var scrollview: ScrollView
    lateinit var img_nav_back: ImageView
    lateinit var tv_cart_count: TextView
    lateinit var img_cart: ImageView
    lateinit var layout_toolbar: RelativeLayout
    lateinit var btn_top_shlef: Button
    lateinit var btn_standard: Button



    /**
     * init runs before addObservers, so every view that update touches is already bound when
     * observers are registered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_party_planner)
        init()
        addObservers()
    }

    /**
     * Binds views, wires clicks, sets the initial hidden state and the cart badge, then shows a
     * progress dialog and starts the party types request; the screen stays hidden until the types
     * notice arrives.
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
        // Every clickable view routes to this activity's onClick, which dispatches on the view id.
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

        // All result panels start hidden; they appear only when calculation or search notices
        // carry data for them.
        rl_suggest_beer.setVisibility(View.GONE)
        rl_suggest_wine.setVisibility(View.GONE)
        rl_suggest_liquor.setVisibility(View.GONE)
        ll_drinksNeeded.setVisibility(View.GONE)
        ll_other_party.setVisibility(View.GONE)
        ll_recipes.setVisibility(View.GONE)

        // Applies the semi-bold app font starting from root_layout, so it reaches the views inside
        // that layout.
        Utility.setAppFontWithType(
            root_layout,
            AppConstants.AppFont_Semi_Bold
        )
        Utility.setStatusbar(this)
        Utility.setToolbarColor(layout_toolbar)

        // The cart badge comes from the cached store home response; if that response or its
        // customerInfo is missing, the badge keeps whatever state the layout gives it.
        if (RealmUitlity.getSavedStoreHomeResponse() != null &&
            RealmUitlity.getSavedStoreHomeResponse().customerInfo != null
        ) {
            if (RealmUitlity.getSavedStoreHomeResponse().customerInfo.cartItemCount != 0) {
                tv_cart_count.text =
                    "" + RealmUitlity.getSavedStoreHomeResponse().customerInfo.cartItemCount
                // In store-only mode the count text is still set, but the badge stays hidden.
                if (AppConstants.InStoreOnly) {
                    tv_cart_count.visibility = View.GONE
                } else {
                    tv_cart_count.visibility = View.VISIBLE
                }
                // Gives screen readers the count, for example a cached count of 3 yields "Cart
                // with 3 items".
                img_cart.contentDescription = "Cart with " + tv_cart_count.text + " items"
            } else {
                tv_cart_count.visibility = View.GONE
                img_cart.contentDescription = "Cart with 0 items"
            }

        }
        // The whole form stays hidden until the PartyPannerTypesObserver branch makes rl_main
        // visible and dismisses the dialog.
        rl_main.setVisibility(View.GONE)

        // The dialog must be configured for this activity before showORHideDialog can show it; the
        // types branch of update hides it again.
        Utility.customDialogConfig(this)
        Utility.showORHideDialog(true, "")


        // Its answer is expected through the PartyPannerTypesObserver branch of update.
        APICallSingleton.getInstance(this).getStorePartyPlannerTypes(this)

    }

    /**
     * Product search results are received only while the activity is in the foreground; adding an
     * observer already registered in addObservers does not add it twice on a java.util.Observable.
     */
    override fun onResume() {
        super.onResume()
        ProductSearchObserver.getSharedInstance().addObserver(this)
    }

    /**
     * Unregistering here means a search result that arrives while paused is not applied to the
     * suggestion carousels.
     */
    override fun onPause() {
        super.onPause()
        ProductSearchObserver.getSharedInstance().deleteObserver(this)
    }


    /**
     * Asks for page 1 of recipes with a page size of 20 and featured recipes turned off.
     */
    private fun callFeaturesRecipeslist() {
        var request = ReceipeRequest()
        request.setFeatureRecipe(false)
        request.setPageSize(20)
        APICallSingleton.getInstance(this).makeGetReceipeList(this, 1, request)
    }


    /**
     * Removes the remaining registrations, so the shared observables stop holding and notifying
     * this finished activity.
     */
    override fun onDestroy() {
        super.onDestroy()

        deleteObservers()
    }

    /**
     * Registers this activity on seven shared observables; each one maps to one branch of update.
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

    /**
     * Unregisters six of them; ProductSearchObserver is instead removed in onPause.
     */
    fun deleteObservers() {
        PartyPannerTypesObserver.getSharedInstance().deleteObserver(this)
        PartyPlannerObserver.getSharedInstance().deleteObserver(this)
        ReceipeObserver.getSharedInstance().deleteObserver(this)
        CartAddObserver.getSharedInstance().deleteObserver(this)
        CartRemoveObserver.getSharedInstance().deleteObserver(this)
        FavoriteProductUpdateObserver.getSharedInstance().deleteObserver(this)
    }

    override
    /**
     * Dispatches on the type of the notifying observable, and each branch casts message to the
     * response type that observable carries. A cast to the wrong type would throw inside the
     * UI-thread block.
     */
    fun update(observable: Observable?, message: Any?) {
        if ((observable is FavoriteProductUpdateObserver)) {
            // Notices may come from a background thread; runOnUiThread posts the block to the main
            // thread, or runs it at once if already there.
            runOnUiThread {
                // Updates the favorite flag on the matching product in each of the three
                // suggestion lists that exist.
                val response = message as FavoriteProductUpdateResponse
                if (::productListBeer.isInitialized) {
                    for (i in 0 until productListBeer.getListProduct().size) {
                        // A null product is compared as pid 0. The loop stops at the first match,
                        // so only one entry per list is changed, and a product may appear in more
                        // than one list.
                        if (response.getpId() == (productListBeer.getListProduct().get(i)?.getPid() ?: 0)) {
                            productListBeer.getListProduct().get(i)
                                ?.setIsFavorite(response.getFavoriteStatus())
                            break
                        }
                    }
                }
                if (::productListWine.isInitialized) {
                    for (i in 0 until productListWine.getListProduct().size) {
                        if (response.getpId() == (productListWine.getListProduct().get(i)?.getPid() ?: 0)) {
                            productListWine.getListProduct().get(i)
                                ?.setIsFavorite(response.getFavoriteStatus())
                            break
                        }
                    }
                }
                if (::productListLiquor.isInitialized) {
                    for (i in 0 until productListLiquor.getListProduct().size) {
                        if (response.getpId() == (productListLiquor.getListProduct().get(i)?.getPid() ?: 0)) {
                            productListLiquor.getListProduct().get(i)
                                ?.setIsFavorite(response.getFavoriteStatus())
                            break
                        }
                    }
                }



                // Notifies every built adapter whether or not its list changed; unbuilt ones are
                // skipped.
                if (::wineAdapter.isInitialized) {
                    wineAdapter.notifyDataSetChanged()
                }
                if (::liquorAdapter.isInitialized) {
                    liquorAdapter.notifyDataSetChanged()
                }
                if (::beerAdapter.isInitialized) {
                    beerAdapter.notifyDataSetChanged()
                }

            }
        } else if ((observable is PartyPannerTypesObserver)) {
            runOnUiThread {

                // Stores the type list and titles the form; this is the notice that unblocks the
                // rest of the screen.
                val response = message as PartyPlannerTypesList
                Log.e("PartyPlanner", "res:" + response.getStoreId() + response.getTitle())
                typesList = response.getItemList()


                tv_title.text = response.getTitle()
                // Inside the runOnUiThread lambda, this is still the activity. It is passed both
                // as context and as the selection callback that reaches onTypeSelectedListner.
                typesAdapter = PartyPlannerTypesAdapter(
                    this,
                    typesList,
                    this
                )
                // Shows the types in a grid three columns wide.
                types_recylerview.setLayoutManager(
                    GridLayoutManager(
                        getApplicationContext(),
                        3
                    )
                )
                types_recylerview.setAdapter(typesAdapter)

                // Reveals the form and closes the dialog opened in init.
                rl_main.setVisibility(View.VISIBLE)
                Utility.showORHideDialog(false, "")
            }
        } else if ((observable is PartyPlannerObserver)) {

            runOnUiThread {
                // The drinks-needed area is shown for every result; each drink row below is shown
                // only when its entry is non-null and its count is above zero.
                partyPlannerResponse = message as PartyPlannerResponse
                ll_drinksNeeded.setVisibility(View.VISIBLE)
                // Beer row: a null entry or a count of zero or less hides it. A positive count
                // fills quantity, bottle image and label, and starts a product search for category
                // "1".
                if (partyPlannerResponse.getAlcohal().getBeer() != null) {
                    rl_beers.setVisibility(View.VISIBLE)
                    if (partyPlannerResponse.getAlcohal().getBeer().getCount() > 0) {
                        rl_beers.setVisibility(View.VISIBLE)
                        // toInt drops any fractional part, so a count of 2.7 would display as 2.
                        txt_beer_quantity.text =
                            partyPlannerResponse.getAlcohal().getBeer().getCount().toInt().toString()
                        Glide.with(img_beer_bottle.context)
                            .load(partyPlannerResponse.getAlcohal().getBeer().getImgurl())
                            .into(img_beer_bottle)
                        tv_beer_lable.setText("Suggested " + partyPlannerResponse.getAlcohal().getBeer().getName())
                        // This search's page-one result is routed by category "1" into the beer
                        // carousel in the ProductSearchObserver branch.
                        makeProdcutSearchCall("1")
                    } else {
                        rl_beers.setVisibility(View.GONE)
                    }
                } else {
                    rl_beers.setVisibility(View.GONE)
                }
                // Wine follows the same rules as beer, but searches with category "3".
                if (partyPlannerResponse.getAlcohal().getWine() != null) {
                    rl_wines.setVisibility(View.VISIBLE)
                    if (partyPlannerResponse.getAlcohal().getWine().getCount() > 0) {
                        rl_wines.setVisibility(View.VISIBLE)
                        txt_wine_quantity.text =
                            partyPlannerResponse.getAlcohal().getWine().getCount().toInt().toString()
                        Glide.with(img_wine_bottle.context)
                            .load(partyPlannerResponse.getAlcohal().getWine().getImgurl())
                            .into(img_wine_bottle)
                        tv_wine_lable.setText("Suggested " + partyPlannerResponse.getAlcohal()
                            .getWine().getName())
                        makeProdcutSearchCall("3")
                    } else {
                        rl_wines.setVisibility(View.GONE)
                    }
                } else {
                    rl_wines.setVisibility(View.GONE)
                }
                // Liquor follows the same rules, but searches with category "2".
                if (partyPlannerResponse.getAlcohal().getLiquor() != null) {
                    rl_liquor.setVisibility(View.VISIBLE)
                    if (partyPlannerResponse.getAlcohal().getLiquor().getCount() > 0) {
                        rl_liquor.setVisibility(View.VISIBLE)
                        txt_liquor_quantity.text =
                            partyPlannerResponse.getAlcohal().getLiquor().getCount().toInt()
                                .toString()
                        Glide.with(img_liquor_bottle.context)
                            .load(partyPlannerResponse.getAlcohal().getLiquor().getImgurl())
                            .into(img_liquor_bottle)
                        tv_liquor_lable.setText(
                            "Suggested " + partyPlannerResponse.getAlcohal().getLiquor().getName()
                        )
                        makeProdcutSearchCall("2")
                    } else {
                        rl_liquor.setVisibility(View.GONE)
                    }
                } else {
                    rl_liquor.setVisibility(View.GONE)
                }

            }
        } else if (observable is ReceipeObserver) {
            runOnUiThread {
                // Recipes appear in a horizontal strip only when the list has entries; an empty
                // list leaves ll_recipes hidden.
                val list = (message as ReceipeResponse).listRecipe
                if (list.size > 0) {
                    rv_recipes.layoutManager =
                        LinearLayoutManager(this@PartyPlannerActivity, RecyclerView.HORIZONTAL, false)
                    val adapter = ReceipeAdapter(this@PartyPlannerActivity, list, true)
                    rv_recipes.adapter = adapter
                    ll_recipes.visibility = View.VISIBLE
                }
            }
        } else if (observable is ProductSearchObserver) {
            runOnUiThread {
                // Closes the dialog opened by makeProdcutSearchCall before the result is applied.
                Utility.showORHideDialog(false, "")
                var response: ProductGetListResponse = message as ProductGetListResponse
                // Only page-one results are used, which matches the page number
                // makeProdcutSearchCall always sends; other pages are ignored.
                if (response.getProductSearchModel().getPageNumber() == 1) {
                    // Routes by the category id echoed back in the search model: "1" fills beer,
                    // "3" fills wine and "2" fills liquor, the same ids used by
                    // makeProdcutSearchCall and viewmOre.
                    if (response.getProductSearchModel().getCategoryId().equals("1")) {
                        productListBeer = response
                        beerAdapter = SearchResultAdapter(
                            this,
                            productListBeer.getListProduct(),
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
                        // Stable ids must be switched on before setAdapter; RecyclerView rejects
                        // the change once the adapter has registered observers.
                        beerAdapter.setHasStableIds(true)
                        suggesBeerRecyclerView.setAdapter(beerAdapter)
                        // An empty result still builds the adapter but leaves the panel hidden, as
                        // calculateParty set it.
                        if (productListBeer.getListProduct().size > 0) {
                            rl_suggest_beer.setVisibility(View.VISIBLE)
                        }
                    }
                    // Wine result, with the same handling as beer.
                    if (response.getProductSearchModel().getCategoryId().equals("3")) {
                        productListWine = response
                        wineAdapter = SearchResultAdapter(
                            this,
                            productListWine.getListProduct(),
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
                        if (productListWine.getListProduct().size > 0) {
                            rl_suggest_wine.setVisibility(View.VISIBLE)
                        }
                    }
                    // Liquor result, with the same handling as beer.
                    if (response.getProductSearchModel().getCategoryId().equals("2")) {
                        productListLiquor = response
                        liquorAdapter = SearchResultAdapter(
                            this,
                            productListLiquor.getListProduct(),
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
                        if (productListLiquor.getListProduct().size > 0) {
                            rl_suggest_liquor.setVisibility(View.VISIBLE)
                        }
                    }
                }
            }
        } else if (observable is CartAddObserver || observable is CartRemoveObserver) {
            runOnUiThread {
                // Cart add and remove share one handler. The new total is written to the cached
                // home response so later reads of it see the same count.
                var response: CartResponse? = message as CartResponse
                // With a count of 0 the badge text is set to "0" and then hidden.
                RealmUitlity.updateCartCountValueInHome(response!!.getCartItemCount())
                tv_cart_count.text = response.getCartItemCount().toString()
                if (response.getCartItemCount() > 0) {
                    tv_cart_count.setVisibility(View.VISIBLE)
                } else {
                    tv_cart_count.setVisibility(View.GONE)
                }

                // Without a product id, only the badge changes; a product id also flips the
                // in-cart flag of the matching suggestion.
                if (response.getpID() != null) {
                    if (::productListBeer.isInitialized && productListBeer.getListProduct() != null) {
                        for (i in 0 until productListBeer.getListProduct().size) {
                            if (response.getpID() == (productListBeer.getListProduct().get(i)?.getPid() ?: 0)) {
                                // Adding sets the in-cart flag to 1 and removing sets it to 0, on
                                // the first product whose pid matches.
                                if (observable is CartAddObserver) {
                                    productListBeer.getListProduct().get(i)?.setInCart(1)
                                } else if (observable is CartRemoveObserver) {
                                    productListBeer.getListProduct().get(i)?.setInCart(0)
                                }
                                break
                            }
                        }
                        // The adapter is refreshed whenever its list was scanned, even if no
                        // product matched.
                        if (::beerAdapter.isInitialized) {
                            beerAdapter.notifyDataSetChanged()
                        }
                    }

                    if (::productListWine.isInitialized && productListWine.getListProduct() != null) {
                        for (i in 0 until productListWine.getListProduct().size) {
                            if (response.getpID() == (productListWine.getListProduct().get(i)?.getPid() ?: 0)) {
                                if (observable is CartAddObserver) {
                                    productListWine.getListProduct().get(i)?.setInCart(1)
                                } else if (observable is CartRemoveObserver) {
                                    productListWine.getListProduct().get(i)?.setInCart(0)
                                }
                                break
                            }
                        }
                        if (::wineAdapter.isInitialized) {
                            wineAdapter.notifyDataSetChanged()
                        }
                    }
                    if (::productListLiquor.isInitialized && productListLiquor.getListProduct() != null) {
                        for (i in 0 until productListLiquor.getListProduct().size) {
                            if (response.getpID() == (productListLiquor.getListProduct().get(i)?.getPid() ?: 0)) {
                                if (observable is CartAddObserver) {
                                    productListLiquor.getListProduct().get(i)?.setInCart(1)
                                } else if (observable is CartRemoveObserver) {
                                    productListLiquor.getListProduct().get(i)?.setInCart(0)
                                }
                                break
                            }
                        }
                        if (::liquorAdapter.isInitialized) {
                            liquorAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }


    /**
     * Built in the types branch of update and refreshed by onTypeSelectedListner.
     */
    private lateinit var typesAdapter: PartyPlannerTypesAdapter
    /**
     * Hidden in init and at the start of each calculation; it is never shown in this activity.
     */
    lateinit var ll_other_party: LinearLayout

    /**
     * Stores the selected state on every type whose item id equals typeId (there is no early
     * break), then redraws the whole grid.
     */
    override fun onTypeSelectedListner(typeId: Int, isSlect: Int) {

        for(i in 0..typesList.size-1){
            if(typesList.get(i).getItemid().equals(typeId)){
                typesList.get(i).setSelected(isSlect)
            }
        }
        typesAdapter.notifyDataSetChanged()

    }


    /**
     * Validates the form and, when it passes, sends the planner request; results come back through
     * the PartyPlannerObserver branch.
     */
    fun calculateParty() {
        // Hides previous results first, so they do not stay on screen while the new request is in
        // flight or after a validation toast.
        rl_suggest_beer.setVisibility(View.GONE)
        rl_suggest_wine.setVisibility(View.GONE)
        rl_suggest_liquor.setVisibility(View.GONE)
        ll_drinksNeeded.setVisibility(View.GONE)
        ll_other_party.setVisibility(View.GONE)
        // Buttons are not focusable in touch mode by default, so both flags are set before
        // requestFocus can move focus away from the text fields.
        calculatebtn.setFocusable(true)
        calculatebtn.setFocusableInTouchMode(true)
        calculatebtn.requestFocus()
        // Collects the item ids of all types whose selected flag is 1.
        var typesId: ArrayList<Int> = ArrayList()
        for (i in 0..typesList.size-1){
            if(typesList.get(i).isSelected() ==1){
                typesId.add(typesList.get(i).getItemid())
            }
        }
        // Checks run in a fixed order and only the first failure is toasted: duration missing,
        // then all three drinker fields empty, then no type selected.
        if (TextUtils.isEmpty(edt_duration.text.toString())) {
            Utility.showToast("Please Enter Duration", this)
        } else if (TextUtils.isEmpty(edt_light_drinkers.text.toString()) && TextUtils.isEmpty(edt_avg_drinkers.text.toString())
            && TextUtils.isEmpty(edt_heavy_drinkers.text.toString())) {
            Utility.showToast("Enter any one type  drinkers", this)
        }
        else if (typesId.size == 0) {
            Utility.showToast("Please select alcoholTypes", this)
        } else {
            // Only non-empty drinker fields are set. For example, duration "4", average "10",
            // other fields empty and type 5 selected give averageDrinkers 10, time 4 and id [5],
            // and the light and heavy fields keep the request's defaults.
            var req = PartyPannerReq()
            if (!TextUtils.isEmpty(edt_light_drinkers.text.toString())) {
                req.setLightDrinkers(edt_light_drinkers.text.toString().toInt())
            }
            if (!TextUtils.isEmpty(edt_avg_drinkers.text.toString())) {
                req.setAverageDrinkers(edt_avg_drinkers.text.toString().toInt())
            }
            if (!TextUtils.isEmpty(edt_heavy_drinkers.text.toString())) {
                req.setHighDrinkers(edt_heavy_drinkers.text.toString().toInt())
            }


            // Duration is known to be non-empty here because of the first check.
            req.setTime(edt_duration.text.toString().toInt())
            req.setId(typesId)
            // The dialog is configured again before it is shown; the ProductSearchObserver branch
            // later hides it.
            Utility.customDialogConfig(this)
            Utility.showORHideDialog(true, "")
            APICallSingleton.getInstance(this).makePartyPlannerRequest(this,req)
        }
    }

    /**
     * Highlights top shelf and resets standard; the flag affects only searches and view-more taps
     * made afterwards.
     */
    fun topShelfClick(){
        btn_top_shlef.setBackground(getDrawable(R.drawable.button_budject_selected_bg))
        btn_standard.setBackground(null)
        btn_standard.setTextColor(getColor(R.color.black))
        btn_top_shlef.setTextColor(getColor(R.color.white))
        isTopShlef = true
    }

    /**
     * Mirror of topShelfClick: highlights standard and clears the flag.
     */
    fun standardClick(){
        btn_standard.setBackground(getDrawable(R.drawable.button_budject_selected_bg))
        btn_top_shlef.setBackground(null)
        btn_standard.setTextColor(getColor(R.color.white))
        btn_top_shlef.setTextColor(getColor(R.color.black))
        isTopShlef = false
    }

    /**
     * Opens the full search screen for one category, using the same type filter the carousel
     * search used.
     */
    fun viewmOre(cat : String){
        var bundle = Bundle()
        // For example, types 4 and 7 selected in category "1" build "4,7,".
        var typesId = StringBuilder()
        for (i in 0..typesList.size-1){
            if(typesList.get(i).isSelected() ==1 && typesList.get(i).getCatId().equals(cat)){
                typesId.append(typesList.get(i).getItemid().toString()+",")
            }
        }
        // With no match the builder stays empty and items becomes the empty string; otherwise the
        // trailing comma is passed to Utility.removeLastChar.
        var items = if (typesId.endsWith(",")) {
            Utility.removeLastChar(typesId.toString()).toString()
        } else {
            ""
        }
        bundle.putString("selected_sub_cat", items)
        bundle.putString("from_party_planner", "true")
        // The title comes from partyPlannerResponse; an id other than "1", "2" or "3" puts no
        // title.
        if(cat.equals("1")){
            bundle.putString("type_title", "Suggested "+partyPlannerResponse.getAlcohal().getBeer().getName())
        }else if (cat.equals("2")){
            bundle.putString("type_title", "Suggested "+partyPlannerResponse.getAlcohal().getLiquor().getName())
        }else if(cat.equals("3")){
            bundle.putString("type_title", "Suggested "+partyPlannerResponse.getAlcohal().getWine().getName())
        }
        bundle.putBoolean("isTopShlef",isTopShlef)
        // SelectedCategory is the position of the store filter whose category id equals cat. For
        // example, filters with ids [2, 1, 3] and cat "1" give index 1; with no match the key is
        // not put.
        var categoryId = RealmUitlity.getSavedStoreHomeResponse().storeFilters
        for (i in 0..RealmUitlity.getSavedStoreHomeResponse().storeFilters.size-1){
            if (categoryId.get(i)?.categoryId == cat.toInt()){
                bundle.putInt("SelectedCategory",i)
                break
            }
        }
        // Process-wide values written just before the search screen starts.
        AppConstants.SCAN_RESULTS = ""
        AppConstants.isScanner = true
        Utility.gotoActivity(this, SearchResultActivity::class.java, false, bundle)

    }



    /**
     * Both the cart icon and the badge open the shopping cart; the back arrow finishes this
     * activity.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.img_cart -> {
                Utility.gotoActivity(this, ShoppingCartActivity::class.java, true, Bundle())
            }
            R.id.tv_cart_count -> {
                Utility.gotoActivity(this, ShoppingCartActivity::class.java, true, Bundle())
            }
            R.id.img_nav_back -> {
                finish()
            }
            R.id.calculatebtn -> {
                calculateParty()
            }
            R.id.btn_top_shlef->{
                topShelfClick()
            }
            R.id.btn_standard->{
              standardClick()
            }
            // Each view-more link passes its drink's category id: beer "1", wine "3" and liquor
            // "2".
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
     * Searches products of one category, filtered to the selected types in it; the result is
     * applied by the ProductSearchObserver branch of update.
     */
    fun makeProdcutSearchCall(catId : String) {
        // Builds the same comma-joined type id list as viewmOre, so the carousel and its view-more
        // screen share one filter.
        var typesId = StringBuilder()
        for (i in 0..typesList.size-1){
            if(typesList.get(i).isSelected() ==1 && typesList.get(i).getCatId().equals(catId)){
                typesId.append(typesList.get(i).getItemid().toString()+",")
            }
        }
        var temp = if (typesId.endsWith(",")) {
            Utility.removeLastChar(typesId.toString()).toString()
        } else {
            ""
        }
        // The category id is echoed back in the response model, and update uses it to choose which
        // carousel to fill.
        var model = ProductSearchModel()
        model.setCategoryId(catId)
        // Page 1 is required, because update ignores results for any other page.
        model.setPageNumber(1)
        model.setPageSize(0)
        model.setProductType(6)
        model.setTypeId(temp)
        // Carries the current budget choice, so switching budget changes only the next search.
        model.setTopShelfParty(isTopShlef)
        // Shows the dialog that the ProductSearchObserver branch hides when the result arrives.
        Utility.showORHideDialog(true, "")
        APICallSingleton.makeGetSearchRequest(this, model)
    }

}
