/*
 * Runs a party drink calculator screen. It loads the drink types a user can pick, sends guest
 * counts and party duration to the server, then shows how many beers, wines and liquors are
 * needed, with matching products to buy. Requests go out through APICallSingleton, and their
 * answers come back through shared java.util.Observable channels that update() tells apart. The
 * order is: types response, user selection and calculate, planner response, then one product
 * search for each drink kind with a positive count. Cart and favorite notifications change the
 * cached product lists in place, and "view more" hands the current selection to
 * SearchResultActivity.
 */
package com.galnevel.cumming.PartyPlanner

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
import com.galnevel.cumming.APIManager.APICallSingleton
import com.galnevel.cumming.Models.ProductSearchModel
import com.galnevel.cumming.Observers.CartAddObserver
import com.galnevel.cumming.Observers.CartRemoveObserver
import com.galnevel.cumming.Observers.FavoriteProductUpdateObserver
import com.galnevel.cumming.Observers.PartyPannerTypesObserver
import com.galnevel.cumming.Observers.PartyPlannerObserver
import com.galnevel.cumming.Observers.ProductSearchObserver
import com.galnevel.cumming.Observers.ReceipeObserver
import com.galnevel.cumming.Pojo.Request.PartyPlanner.PartyPannerReq
import com.galnevel.cumming.Pojo.Request.Receipe.ReceipeRequest
import com.galnevel.cumming.Pojo.Response.Cart.CartResponse
import com.galnevel.cumming.Pojo.Response.Favorite.FavoriteProductUpdateResponse
import com.galnevel.cumming.Pojo.Response.PartyPlanner.PartyPlannerItemList
import com.galnevel.cumming.Pojo.Response.PartyPlanner.PartyPlannerResponse
import com.galnevel.cumming.Pojo.Response.PartyPlanner.PartyPlannerTypesList
import com.galnevel.cumming.Pojo.Response.ProductSearch.ProductGetListResponse
import com.galnevel.cumming.Pojo.Response.Receipe.ListRecipe
import com.galnevel.cumming.Pojo.Response.Receipe.ReceipeResponse
import com.galnevel.cumming.Receipe.ReceipeAdapter
import com.galnevel.cumming.Search.SearchResultActivity
import com.galnevel.cumming.Search.SearchResultAdapter
import com.galnevel.cumming.ShoppingCart.ShoppingCartActivity
import com.galnevel.cumming.Utility.AppConstants
import com.galnevel.cumming.Utility.Utility
import com.galnevel.cumming.realmDb.RealmUitlity
import com.galnevel.shoreview.R
import java.util.Observable
import java.util.Observer

/**
 * Acts as its own click listener, as the Observer for every response channel and as the selection
 * callback for the types grid, so all events arrive through onClick, update and
 * onTypeSelectedListner.
 */
class PartyPlannerActivity : AppCompatActivity(), View.OnClickListener, Observer,
    PartyPlannerTypeSelectedInterface {
    /**
     * Created only when the types response arrives, and onTypeSelectedListner refreshes it, so a
     * selection callback before that response would throw.
     */
    private lateinit var typesAdapter: PartyPlannerTypesAdapter
    lateinit var scrollview: ScrollView
    lateinit var tv_liquor_lable: TextView
    lateinit var tv_wine_lable: TextView
    lateinit var tv_beer_lable: TextView
    lateinit var txt_beer_view_more: TextView
    lateinit var txt_wine_view_more: TextView
    lateinit var txt_liquor_view_more: TextView
    lateinit var rl_main: RelativeLayout
    lateinit var ll_drinksNeeded: LinearLayout
    lateinit var ll_other_party: LinearLayout
    lateinit var rl_suggest_wine: RelativeLayout
    lateinit var rl_suggest_beer: RelativeLayout
    lateinit var rl_suggest_liquor: RelativeLayout
    lateinit var ll_recipes: LinearLayout
    lateinit var rv_recipes: RecyclerView
    lateinit var rv_other_party_items: RecyclerView
    lateinit var edt_duration: EditText
    lateinit var edt_light_drinkers: EditText
    lateinit var edt_avg_drinkers: EditText
    lateinit var edt_heavy_drinkers: EditText
    lateinit var types_recylerview: RecyclerView
    /**
     * Drink types from the types response. Selection, calculate, product searches and view more
     * all read this list, so each of them needs that response to have arrived first; otherwise
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var typesList: List<PartyPlannerItemList>
    lateinit var calculatebtn: Button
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
     * Last planner result. viewmOre reads drink names from it, so view more needs a completed
     * calculate round trip first.
     */
    lateinit var partyPlannerResponse: PartyPlannerResponse
    /**
     * Page-one search results for each drink kind. They are kept so cart and favorite updates can
     * change inCart and isFavorite on the same objects the adapters display.
     */
    lateinit var productListBeer: ProductGetListResponse
    lateinit var productListWine: ProductGetListResponse
    lateinit var productListLiquor: ProductGetListResponse
    lateinit var suggesBeerRecyclerView: RecyclerView
    lateinit var suggesWineRecyclerView: RecyclerView
    lateinit var suggesLiquorRecyclerView: RecyclerView
    /**
     * Rebuilt on every page-one search result for its kind; the cart and favorite branches check
     * isInitialized before refreshing it.
     */
    lateinit var beerAdapter: SearchResultAdapter
    lateinit var wineAdapter: SearchResultAdapter
    lateinit var liquorAdapter: SearchResultAdapter
    lateinit var tv_toolbar_title: TextView
    lateinit var img_nav_back: ImageView
    lateinit var tv_cart_count: TextView
    lateinit var img_cart: ImageView
    lateinit var root_layout: RelativeLayout
    lateinit var layout_toolbar: RelativeLayout
    lateinit var btn_top_shlef: Button
    lateinit var btn_standard: Button
    lateinit var tv_title: TextView
    /**
     * Budget toggle, false (standard) until topShelfClick runs. Later product searches and view
     * more read it, but changing it does not refresh suggestions already on screen.
     */
    var isTopShlef: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_party_planner)
        // init must come first because it binds the views that every later step reads. It also
        // sends the types request.
        init()


        // Registers for all response channels. The types response is handled only if it is
        // delivered after this registration.
        addObservers()
    }

    fun init() {
        // Binds every lateinit view field; any later access to these fields depends on this having
        // run.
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

        // All listeners point at this activity, and onClick tells them apart by view id.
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
        // Every result section starts hidden and is revealed by its matching update() branch.
        rl_suggest_beer.visibility = View.GONE
        rl_suggest_wine.visibility = View.GONE
        rl_suggest_liquor.visibility = View.GONE
        ll_drinksNeeded.visibility = View.GONE
        ll_other_party.visibility = View.GONE
        ll_recipes.visibility = View.GONE
        // Applies the app font and the shared status bar and toolbar styling before any content
        // loads.
        Utility.setAppFontWithType(root_layout, AppConstants.AppFont_Semi_Bold)
        Utility.setStatusbar(this)
        Utility.setToolbarColor(layout_toolbar)


        // Seeds the cart badge from the saved home response, and is skipped when that response or
        // its customer info is null. Example: a count of 3 sets the badge text to "3" and the cart
        // description to "Cart with 3 items". When AppConstants.InStoreOnly is set, the badge
        // stays hidden even with a count.
        if (RealmUitlity.getSavedStoreHomeResponse() != null) {
            RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo()?.let {
                if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartItemCount() != 0) {
                    tv_cart_count.text =
                        "" + RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo()
                            .getCartItemCount()
                    if (AppConstants.InStoreOnly) {
                        tv_cart_count.visibility = View.GONE
                    } else {
                        tv_cart_count.visibility = View.VISIBLE
                    }
                    img_cart.contentDescription =
                        "Cart with ${tv_cart_count.text} items"
                } else {
                    tv_cart_count.visibility = View.GONE
                    img_cart.contentDescription =
                        "Cart with 0 items"
                }
            }
        }
        // The form stays hidden and the loading dialog stays open until the types response
        // arrives; the PartyPannerTypesObserver branch reverses both.
        rl_main.visibility = View.GONE
        Utility.customDialogConfig(this)
        Utility.showORHideDialog(true, "")
        // Requests the store's party planner types. The answer returns through
        // PartyPannerTypesObserver, not as a return value.
        APICallSingleton.getInstance(this).getStorePartyPlannerTypes(this)
    }


    override fun onResume() {
        super.onResume()
        // ProductSearchObserver is attached here and detached in onPause, so search results
        // delivered while the screen is paused are not handled. java.util.Observable ignores the
        // second add that comes from addObservers.
        ProductSearchObserver.getSharedInstance().addObserver(this)
    }

    override fun onPause() {
        super.onPause()
        ProductSearchObserver.getSharedInstance().deleteObserver(this)
    }

    private fun callFeaturesRecipeslist() {
        // Asks for page 1 of non-featured recipes, 20 per page. The result comes back through
        // ReceipeObserver and fills the recipes row.
        var request = ReceipeRequest()
        request.isFeatureRecipe = false
        request.pageSize = 20
        APICallSingleton.getInstance(this)
            .makeGetReceipeList(this, 1, request)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches from the shared observables so they stop calling back into a destroyed
        // activity.
        deleteObservers()
    }


    /**
     * Each channel is a shared instance, so this activity stays registered until deleteObservers
     * or onPause removes it.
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
     * ProductSearchObserver is not in this list; onPause removes it instead.
     */
    fun deleteObservers() {
        PartyPannerTypesObserver.getSharedInstance().deleteObserver(this)
        PartyPlannerObserver.getSharedInstance().deleteObserver(this)
        ReceipeObserver.getSharedInstance().deleteObserver(this)
        CartAddObserver.getSharedInstance().deleteObserver(this)
        CartRemoveObserver.getSharedInstance().deleteObserver(this)
        FavoriteProductUpdateObserver.getSharedInstance().deleteObserver(this)
    }

    override fun update(o: Observable?, arg: Any?) {
        // Every branch touches views or adapters, so handling is posted to the main thread. arg is
        // cast to the type each channel is expected to carry, and a different type throws
        // ClassCastException.
        runOnUiThread(Runnable {

            if (o is CartAddObserver || o is CartRemoveObserver) {


                // Both cart channels carry a CartResponse. The new count is written to the saved
                // home response and to the badge, and the badge is hidden at zero or below.
                var response = arg as CartResponse
                RealmUitlity.updateCartCountValueInHome(response.cartItemCount)
                tv_cart_count.text = response.cartItemCount.toString()
                if (response.cartItemCount.toInt() > 0) {
                    tv_cart_count.visibility = View.VISIBLE
                } else {
                    tv_cart_count.visibility = View.GONE
                }

                // Runs only when the response names a product. In each cached list it finds the
                // first item whose pid (null read as 0) equals pID, then sets inCart to 1 for an
                // add or 0 for a remove. Example: removing pID 42, which sits in the wine list,
                // clears that wine item's inCart and then refreshes the wine adapter.
                if (response.pID != null) {
                    if (::productListBeer.isInitialized && productListBeer.listProduct != null) {
                        for (i in 0 until productListBeer.listProduct.size) {
                            var pId = response.pID
                            var pID = productListBeer.listProduct.get(i)?.pid ?: 0
                            if (pId == pID) {
                                if (o is CartAddObserver) {
                                    productListBeer.listProduct.get(i)?.inCart = 1
                                } else if (o is CartRemoveObserver) {
                                    productListBeer.listProduct.get(i)?.inCart = 0
                                }
                                break;
                            }
                        }
                        // The adapter is refreshed even when no item matched.
                        if (::beerAdapter.isInitialized) {
                            beerAdapter.notifyDataSetChanged()
                        }
                    }


                    if (::productListWine.isInitialized && productListWine.listProduct != null) {
                        for (i in 0 until productListWine.listProduct.size) {
                            var pId = response.pID
                            var pID = productListWine.listProduct.get(i)?.pid ?: 0
                            if (pId == pID) {
                                if (o is CartAddObserver) {
                                    productListWine.listProduct.get(i)?.inCart = 1
                                } else if (o is CartRemoveObserver) {
                                    productListWine.listProduct.get(i)?.inCart = 0
                                }
                                break;
                            }
                        }
                        if (::wineAdapter.isInitialized) {
                            wineAdapter.notifyDataSetChanged()
                        }
                    }


                    if (::productListLiquor.isInitialized && productListLiquor.listProduct != null) {
                        for (i in 0 until productListLiquor.listProduct.size) {
                            var pId = response.pID
                            var pID = productListLiquor.listProduct.get(i)?.pid ?: 0
                            if (pId == pID) {
                                if (o is CartAddObserver) {
                                    productListLiquor.listProduct.get(i)?.inCart = 1
                                } else if (o is CartRemoveObserver) {
                                    productListLiquor.listProduct.get(i)?.inCart = 0
                                }
                                break;
                            }
                        }
                        if (::liquorAdapter.isInitialized) {
                            liquorAdapter.notifyDataSetChanged()
                        }
                    }
                }


            } else if (o is FavoriteProductUpdateObserver) {

                // Copies favoriteStatus onto the first item with a matching pid in each cached
                // list. It then refreshes every adapter that exists, whether or not a match was
                // found.
                val respose = arg as FavoriteProductUpdateResponse

                if (::productListBeer.isInitialized) {
                    for (i in 0 until productListBeer.listProduct.size) {
                        var pId = respose.pId
                        var pID = productListBeer.listProduct.get(i)?.pid ?: 0
                        if (pId == pID) {
                            productListBeer.listProduct.get(i)?.isFavorite = respose.favoriteStatus
                            break;
                        }
                    }
                }
                if (::productListWine.isInitialized) {
                    for (i in 0 until productListWine.listProduct.size) {
                        var pId = respose.pId
                        var pID = productListWine.listProduct.get(i)?.pid ?: 0
                        if (pId == pID) {
                            productListWine.listProduct.get(i)?.isFavorite = respose.favoriteStatus
                            break;
                        }
                    }
                }
                if (::productListLiquor.isInitialized) {
                    for (i in 0 until productListLiquor.listProduct.size) {
                        var pId = respose.pId
                        var pID = productListLiquor.listProduct.get(i)?.pid ?: 0
                        if (pId == pID) {
                            productListLiquor.listProduct.get(i)?.isFavorite = respose.favoriteStatus
                            break;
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

            } else if (o is PartyPannerTypesObserver) {

                // Stores the types, shows the server's title and builds the selection grid with
                // this activity as its callback.
                var data: PartyPlannerTypesList = arg as PartyPlannerTypesList
                Log.e("alex", "res:" + data.storeId + data.title)
                typesList = data.itemList
                tv_title.text = data.title
                typesAdapter = PartyPlannerTypesAdapter(this, typesList, this)
                // Lays the types out three per row.
                val mLayoutManager =
                    GridLayoutManager(applicationContext, 3)
                types_recylerview.layoutManager = mLayoutManager
                types_recylerview.adapter = typesAdapter
                // Reveals the form and closes the dialog that init opened.
                rl_main.visibility = View.VISIBLE
                Utility.showORHideDialog(false, "")

            } else if (o is PartyPlannerObserver) {

                // Shows the drinks-needed block and fills one row per drink kind. A kind is shown
                // only when it is present with a count above 0. In that case its count,
                // Glide-loaded image and label are set, and a product search starts for its
                // category: beer "1", wine "3", liquor "2". Example: beer 12, wine null and liquor
                // 0 show only the beer row and fire one search.
                partyPlannerResponse = arg as PartyPlannerResponse
                ll_drinksNeeded.visibility = View.VISIBLE
                // Hides the dialog opened by calculateParty(); each product search below opens it again.
                Utility.showORHideDialog(false, "")
                // The row is made visible before the count check, then hidden again when the count
                // is 0 or less.
                if (partyPlannerResponse.getAlcohal().getBeer() != null) {
                    rl_beers.visibility = View.VISIBLE
                    if (partyPlannerResponse.getAlcohal().getBeer().getCount() > 0) {
                        rl_beers.visibility = View.VISIBLE
                        // toInt() makes the shown quantity a whole number whatever the count's
                        // numeric type.
                        txt_beer_quantity.text = partyPlannerResponse.getAlcohal().getBeer().getCount().toInt().toString()
                        Glide.with(img_beer_bottle.context)
                            .load(partyPlannerResponse.getAlcohal().getBeer().getImgurl())
                            .into(img_beer_bottle)
                        tv_beer_lable.setText("Suggested " + partyPlannerResponse.getAlcohal().getBeer().getName())
                        makeProdcutSearchCall("1")
                    } else {
                        rl_beers.visibility = View.GONE
                    }
                } else {
                    rl_beers.visibility = View.GONE
                }

                // Same rule as beer, searching category "3".
                if (partyPlannerResponse.getAlcohal().getWine() != null) {
                    rl_wines.visibility = View.VISIBLE
                    if (partyPlannerResponse.getAlcohal().getWine().getCount() > 0) {
                        rl_wines.visibility = View.VISIBLE
                        txt_wine_quantity.text = partyPlannerResponse.getAlcohal().getWine().getCount().toInt().toString()
                        Glide.with(img_wine_bottle.context)
                            .load(partyPlannerResponse.getAlcohal().getWine().getImgurl())
                            .into(img_wine_bottle)
                        tv_wine_lable.setText("Suggested " + partyPlannerResponse.getAlcohal().getWine().getName())
                        makeProdcutSearchCall("3")
                    } else {
                        rl_wines.visibility = View.GONE
                    }
                } else {
                    rl_wines.visibility = View.GONE
                }

                // Same rule as beer, searching category "2".
                if (partyPlannerResponse.getAlcohal().getLiquor() != null) {
                    rl_liquor.visibility = View.VISIBLE
                    if (partyPlannerResponse.getAlcohal().getLiquor().getCount() > 0) {
                        rl_liquor.visibility = View.VISIBLE
                        txt_liquor_quantity.text = partyPlannerResponse.getAlcohal().getLiquor().getCount().toInt().toString()
                        Glide.with(img_liquor_bottle.context)
                            .load(partyPlannerResponse.getAlcohal().getLiquor().getImgurl())
                            .into(img_liquor_bottle)
                        tv_liquor_lable.setText("Suggested " + partyPlannerResponse.getAlcohal().getLiquor().getName())
                        makeProdcutSearchCall("2")
                    } else {
                        rl_liquor.visibility = View.GONE
                    }
                } else {
                    rl_liquor.visibility = View.GONE
                }


            } else if (o is ReceipeObserver) {

                var data: ReceipeResponse = arg as ReceipeResponse
                var listRecipe: List<ListRecipe> = data.listRecipe
                // Fills the horizontal recipes row only for a non-empty list; an empty list leaves
                // the section as it was.
                if (listRecipe.size > 0) {
                    val mLayoutManager =
                        LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                    rv_recipes.layoutManager = mLayoutManager
                    val recipeAdapter = ReceipeAdapter(this, listRecipe, true)
                    rv_recipes.adapter = recipeAdapter
                    ll_recipes.visibility = View.VISIBLE
                }


            } else if (o is ProductSearchObserver) {
                // Any search result closes the loading dialog. When several searches are in
                // flight, it closes as soon as the first one returns.
                Utility.showORHideDialog(false, "")
                var response = arg as ProductGetListResponse
                // Only first pages are handled. Results are routed by the categoryId that
                // makeProdcutSearchCall set, and each one replaces that kind's cached list and
                // adapter. A section is revealed only if products came back; an empty result
                // leaves it hidden, because calculateParty hid it.
                if (response.productSearchModel.pageNumber == 1) {
                    if (response.productSearchModel.categoryId.equals("1")) {
                        productListBeer = response
                        beerAdapter = SearchResultAdapter(
                            this,
                            productListBeer.listProduct, true, false,
                            true, "", 0, false,
                            "SuggestedBeer"
                        )
                        val mLayoutManager =
                            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                        suggesBeerRecyclerView.layoutManager = mLayoutManager
                        // setHasStableIds must run before the adapter is attached to the
                        // RecyclerView, since it throws IllegalStateException once the adapter has
                        // observers.
                        beerAdapter.setHasStableIds(true)
                        suggesBeerRecyclerView.adapter = beerAdapter
                        if (productListBeer.listProduct.size > 0) {
                            rl_suggest_beer.visibility = View.VISIBLE
                        }
                    }

                    // Wine results, category "3", follow the same steps as beer.
                    if (response.productSearchModel.categoryId.equals("3")) {
                        productListWine = response
                        wineAdapter = SearchResultAdapter(
                            this,
                            productListWine.listProduct, true, false,
                            true, "", 0, false,
                            "SuggestedWine"
                        )
                        val mLayoutManager =
                            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                        suggesWineRecyclerView.layoutManager = mLayoutManager
                        wineAdapter.setHasStableIds(true)
                        suggesWineRecyclerView.adapter = wineAdapter
                        if (productListWine.listProduct.size > 0) {
                            rl_suggest_wine.visibility = View.VISIBLE
                        }
                    }

                    // Liquor results, category "2", follow the same steps as beer.
                    if (response.productSearchModel.categoryId.equals("2")) {
                        productListLiquor = response
                        liquorAdapter = SearchResultAdapter(
                            this,
                            productListLiquor.listProduct, true, false,
                            true, "", 0, false,
                            "SuggestedLiquor"
                        )
                        val mLayoutManager =
                            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                        suggesLiquorRecyclerView.layoutManager = mLayoutManager
                        liquorAdapter.setHasStableIds(true)
                        suggesLiquorRecyclerView.adapter = liquorAdapter
                        if (productListLiquor.listProduct.size > 0) {
                            rl_suggest_liquor.visibility = View.VISIBLE
                        }
                    }


                }
            }
        })
    }

    /**
     * Writes the new flag onto every type with this id, not just the first one, then redraws the
     * whole grid. The flag is stored as given, and only a value of 1 counts as selected elsewhere.
     */
    override fun onTypeSelectedListner(typeId: Int, isSlect: Int) {
        for (i in 0 until typesList.size) {
            if (typesList.get(i).itemid == typeId) {
                typesList.get(i).isSelected = isSlect
            }
        }
        typesAdapter.notifyDataSetChanged()
    }

    fun calculateParty() {
        // Earlier results are hidden first, so a failed validation or a new request never leaves
        // old suggestions on screen.
        rl_suggest_beer.visibility = View.GONE
        rl_suggest_wine.visibility = View.GONE
        rl_suggest_liquor.visibility = View.GONE
        ll_drinksNeeded.visibility = View.GONE
        ll_other_party.visibility = View.GONE
        // Moving focus to the button takes it off the text fields.
        calculatebtn.isFocusable = true
        calculatebtn.isFocusableInTouchMode = true
        calculatebtn.requestFocus()
        var selectedItemsList: ArrayList<Int> = arrayListOf()
        // Collects the ids of every type flagged 1, across all categories.
        for (i in 0 until typesList.size) {
            if (typesList.get(i).isSelected == 1) {
                selectedItemsList.add(typesList.get(i).itemid)
            }
        }
        // Validation stops at the first failure, in this order: duration, then at least one
        // drinker count, then at least one selected type. Each failure only shows a toast and
        // sends nothing.
        if (TextUtils.isEmpty(edt_duration.text.toString())) {
            Utility.showToast("Please Enter Duration", this)
        } else if (TextUtils.isEmpty(edt_light_drinkers.text.toString()) && TextUtils.isEmpty(
                edt_avg_drinkers.text.toString()
            ) && TextUtils.isEmpty(edt_heavy_drinkers.text.toString())
        ) {
            Utility.showToast("Enter any one type  drinkers", this)
        } else if (selectedItemsList.size == 0) {
            Utility.showToast("Please select alcoholTypes", this)
        } else {
            // Blank drinker fields are left unset on the request. Integer.parseInt throws
            // NumberFormatException on non-numeric text or on values beyond Int range. Example:
            // duration "4", light "10", average blank and heavy "2" send time 4, lightDrinkers 10,
            // highDrinkers 2 and the selected ids.
            var partyPannerReq = PartyPannerReq()
            if (!TextUtils.isEmpty(edt_light_drinkers.text.toString())) {
                partyPannerReq.lightDrinkers = Integer.parseInt(edt_light_drinkers.text.toString())

            }
            if (!TextUtils.isEmpty(edt_avg_drinkers.text.toString())) {
                partyPannerReq.averageDrinkers = Integer.parseInt(edt_avg_drinkers.text.toString())
            }
            if (!TextUtils.isEmpty(edt_heavy_drinkers.text.toString())) {
                partyPannerReq.highDrinkers = Integer.parseInt(edt_heavy_drinkers.text.toString())


            }

            partyPannerReq.time = Integer.parseInt(edt_duration.text.toString())
            partyPannerReq.id = selectedItemsList
            // The PartyPlannerObserver branch closes this dialog when the result arrives.
            Utility.customDialogConfig(this)
            Utility.showORHideDialog(true, "")
            APICallSingleton.getInstance(this)
                .makePartyPlannerRequest(this, partyPannerReq)

        }

    }

    /**
     * Marks top shelf as the chosen budget by moving the selected background and white text to
     * this button; standardClick does the reverse.
     */
    fun topShelfClick() {
        btn_top_shlef.background = getDrawable(R.drawable.button_budject_selected_bg)
        btn_standard.background = null
        btn_standard.setTextColor(getColor(R.color.black))
        btn_top_shlef.setTextColor(getColor(R.color.white))
        isTopShlef = true
    }

    fun standardClick() {
        btn_standard.background = getDrawable(R.drawable.button_budject_selected_bg)
        btn_top_shlef.background = null
        btn_standard.setTextColor(getColor(R.color.white))
        btn_top_shlef.setTextColor(getColor(R.color.black))
        isTopShlef = false
    }

    fun viewmOre(cat: String) {

        // Passes this category's selected type ids to the search screen. Example: with types 5 and
        // 9 selected under catId "1", the builder holds "5,9,", and because it ends with a comma
        // it goes through Utility.removeLastChar. With nothing selected, an empty string is sent.
        var bundle = Bundle()
        var builder = StringBuilder()
        for (i in 0 until typesList.size) {
            if (typesList.get(i).isSelected?.equals(1) == true && typesList.get(i).catId.equals(cat)) {
                builder.append(typesList.get(i).itemid).append(",")
            }
        }
        bundle.putString(
            "selected_sub_cat",
            if (builder.endsWith(",")) Utility.removeLastChar(builder.toString()).toString() else (""))
        bundle.putString("from_party_planner", "true")
        // The title uses the drink name from the last planner result, so this needs
        // partyPlannerResponse set and that drink non-null. An unrecognised cat adds no title.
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
        bundle.putBoolean("isTopShlef", isTopShlef)
        // Stores the index, not the id, of the first store filter whose categoryId equals cat read
        // as a number. No key is put when nothing matches or the saved home response is null, and
        // Integer.parseInt throws if cat is not numeric.
        for (x in 0 until (RealmUitlity.getSavedStoreHomeResponse()?.getStoreFilters()?.size ?: 0)) {
            if (RealmUitlity.getSavedStoreHomeResponse().getStoreFilters().get(x)?.getCategoryId() == Integer.parseInt(
                    cat
                )
            ) {
                bundle.putInt("SelectedCategory", x)
                break
            }
        }
        // Shared AppConstants flags are reset before SearchResultActivity is launched with the
        // bundle.
        AppConstants.SCAN_RESULTS = ""
        AppConstants.isScanner = true
        Utility.gotoActivity(this, SearchResultActivity::class.java, false, bundle)
    }

    override fun onClick(v: View?) {
        // Dispatches by view id. The badge and the cart icon both open the cart with an empty
        // bundle. Each view-more link passes its category id, using the same mapping as the
        // product searches.
        when (v?.id) {
            R.id.calculatebtn -> {
                calculateParty()
            }
            R.id.img_nav_back -> {
                finish()
            }
            R.id.tv_cart_count -> {

                var bundle = Bundle()
                com.galnevel.cumming.Utility.Utility.gotoActivity(
                    this,
                    ShoppingCartActivity::class.java,
                    true,
                    bundle
                )
            }
            R.id.img_cart -> {
                var bundle = Bundle()
                com.galnevel.cumming.Utility.Utility.gotoActivity(
                    this,
                    ShoppingCartActivity::class.java,
                    true,
                    bundle
                )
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
     * Builds the same comma-joined list of selected type ids for catId as viewmOre, then sends a
     * page-1 search. pageNumber and categoryId must stay in step with the ProductSearchObserver
     * branch, which handles only first pages and routes results by categoryId.
     */
    fun makeProdcutSearchCall(catId: String) {
        var builder = StringBuilder()
        for (i in 0 until typesList.size) {
            if (typesList.get(i).isSelected?.equals(1) == true && typesList.get(i).catId.equals(catId)) {
                builder.append(typesList.get(i).itemid).append(",")
            }
        }
        var subcategory = if (builder.endsWith(",")) Utility.removeLastChar(builder.toString()).toString() else (
                "")
        var productSearchModel = ProductSearchModel()
        productSearchModel.categoryId = catId/*
               1       Beer
               2       Liquor
               3       Wine
                */
        productSearchModel.pageNumber = 1
        productSearchModel.pageSize = 0
        productSearchModel.productType = 6
        productSearchModel.typeId = subcategory
        // Uses the budget toggle as it stands when the search is sent.
        productSearchModel.isTopShelfParty = isTopShlef
        // Each search reopens the loading dialog, and the first result to arrive closes it.
        Utility.showORHideDialog(true, "")
        APICallSingleton.makeGetSearchRequest(this, productSearchModel)

    }


}
