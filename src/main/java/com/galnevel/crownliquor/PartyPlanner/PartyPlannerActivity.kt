/*
 * Lets a user plan drinks for a party. It loads the store's party types into a selectable grid,
 * sends the duration, drinker counts and chosen type ids to the server, then shows how many beers,
 * wines and liquors are needed along with suggested products for each. Every server result comes
 * back through shared observers into update, which runs on the UI thread and branches on which
 * observer fired. The order matters: the types response must fill typesList before calculateParty,
 * makeProdcutSearchCall or viewmOre can run, and a planner response starts one product search for
 * each drink kind with a positive count. Category ids are the strings "1" for beer, "3" for wine
 * and "2" for liquor throughout. Cart and favorite notifications patch the cached product lists
 * and redraw the matching carousels.
 */
package com.galnevel.crownliquor.PartyPlanner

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
import com.galnevel.crownliquor.APIManager.APICallSingleton
import com.galnevel.crownliquor.Models.ProductSearchModel
import com.galnevel.crownliquor.Observers.CartAddObserver
import com.galnevel.crownliquor.Observers.CartRemoveObserver
import com.galnevel.crownliquor.Observers.FavoriteProductUpdateObserver
import com.galnevel.crownliquor.Observers.PartyPannerTypesObserver
import com.galnevel.crownliquor.Observers.PartyPlannerObserver
import com.galnevel.crownliquor.Observers.ProductSearchObserver
import com.galnevel.crownliquor.Observers.ReceipeObserver
import com.galnevel.crownliquor.Pojo.Request.PartyPlanner.PartyPannerReq
import com.galnevel.crownliquor.Pojo.Request.Receipe.ReceipeRequest
import com.galnevel.crownliquor.Pojo.Response.Cart.CartResponse
import com.galnevel.crownliquor.Pojo.Response.Favorite.FavoriteProductUpdateResponse
import com.galnevel.crownliquor.Pojo.Response.PartyPlanner.PartyPlannerItemList
import com.galnevel.crownliquor.Pojo.Response.PartyPlanner.PartyPlannerResponse
import com.galnevel.crownliquor.Pojo.Response.PartyPlanner.PartyPlannerTypesList
import com.galnevel.crownliquor.Pojo.Response.ProductSearch.ProductGetListResponse
import com.galnevel.crownliquor.Pojo.Response.Receipe.ReceipeResponse
import com.galnevel.crownliquor.Receipe.ReceipeAdapter
import com.galnevel.crownliquor.Search.SearchResultActivity
import com.galnevel.crownliquor.Search.SearchResultAdapter
import com.galnevel.crownliquor.ShoppingCart.ShoppingCartActivity
import com.galnevel.crownliquor.Utility.AppConstants
import com.galnevel.crownliquor.Utility.Utility
import com.galnevel.crownliquor.realmDb.RealmUitlity
import com.galnevel.shoreview.R
import java.util.Observable
import java.util.Observer

/**
 * Implements Observer to receive server results and PartyPlannerTypeSelectedInterface so the types
 * adapter can report taps back. It also acts as the single View.OnClickListener for every
 * clickable view wired in init.
 */
class PartyPlannerActivity : AppCompatActivity(), Observer,
    PartyPlannerTypeSelectedInterface, View.OnClickListener {
    /**
     * View references bound once in init; all of them are lateinit, so touching any of them before
     * init runs throws UninitializedPropertyAccessException.
     */
    lateinit var scrollview: ScrollView
    lateinit var tv_liquor_lable: TextView
    lateinit var tv_wine_lable: TextView
    lateinit var tv_beer_lable: TextView
    lateinit var ll_other_party: LinearLayout
    lateinit var ll_recipes: LinearLayout
    lateinit var rv_recipes: RecyclerView
    lateinit var rv_other_party_items: RecyclerView
    lateinit var rl_main: RelativeLayout
    lateinit var edt_duration: EditText
    lateinit var edt_light_drinkers: EditText
    lateinit var edt_avg_drinkers: EditText
    lateinit var edt_heavy_drinkers: EditText
    lateinit var types_recylerview: RecyclerView
    lateinit var calculatebtn: Button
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
    lateinit var rl_suggest_wine: RelativeLayout
    lateinit var rl_suggest_beer: RelativeLayout
    lateinit var rl_suggest_liquor: RelativeLayout
    lateinit var suggesBeerRecyclerView: RecyclerView
    lateinit var suggesWineRecyclerView: RecyclerView
    lateinit var suggesLiquorRecyclerView: RecyclerView
    lateinit var txt_beer_view_more: TextView
    lateinit var txt_wine_view_more: TextView
    lateinit var txt_liquor_view_more: TextView

    /**
     * Toolbar, cart badge and budget toggle views, also bound in init; both budget buttons report
     * to onClick.
     */
    lateinit var tv_toolbar_title: TextView
    lateinit var img_nav_back: ImageView
    lateinit var tv_cart_count: TextView
    lateinit var img_cart: ImageView
    lateinit var root_layout: RelativeLayout
    lateinit var layout_toolbar: RelativeLayout
    lateinit var btn_top_shlef: Button
    lateinit var btn_standard: Button
    private lateinit var typesAdapter: PartyPlannerTypesAdapter
    /**
     * Planner types from the first server response; the selection flags on these items alone
     * decide which type ids calculateParty, makeProdcutSearchCall and viewmOre send.
     */
    lateinit var typesList: MutableList<PartyPlannerItemList>
    /**
     * Latest calculation result; viewmOre reads drink names from it, so a planner response must
     * have set it before a view-more link is used.
     */
    lateinit var partyPlannerResponse: PartyPlannerResponse
    /**
     * Suggestion results per drink kind, kept so cart and favorite updates can flip flags on the
     * same product objects the adapters display; update checks isInitialized because a kind may
     * never have been searched.
     */
    lateinit var productListBeer: ProductGetListResponse
    lateinit var productListWine: ProductGetListResponse
    lateinit var productListLiquor: ProductGetListResponse
    /**
     * Rebuilt on every page-1 search response for their kind; cart and favorite changes only
     * notify them and never rebuild them.
     */
    lateinit var wineAdapter: SearchResultAdapter
    lateinit var beerAdapter: SearchResultAdapter
    lateinit var liquorAdapter: SearchResultAdapter
    /**
     * Budget choice from the top-shelf and standard buttons; it is read only when a search is sent
     * or a view-more screen opens, so switching it does not refresh results already on screen.
     */
    var isTopShlef = false

    /**
     * init sends the types request, and the observers that deliver its result are registered right
     * after it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_party_planner)
        init()
        addObservers()
    }

    /**
     * Binds views, wires clicks, hides every result section, seeds the cart badge from the saved
     * store data and starts loading the planner types.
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

        tv_toolbar_title = findViewById<TextView>(R.id.tv_toolbar_title)
        img_nav_back = findViewById<ImageView>(R.id.img_nav_back)
        tv_cart_count = findViewById<TextView>(R.id.tv_cart_count)
        img_cart = findViewById<ImageView>(R.id.img_cart)
        root_layout = findViewById(R.id.root_layout)
        layout_toolbar = findViewById(R.id.layout_toolbar)
        btn_top_shlef = findViewById(R.id.btn_top_shlef)
        btn_standard = findViewById(R.id.btn_standard)

        // Every listener is this activity; onClick tells the views apart by id.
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
        // All result sections start hidden; the update branches reveal each one only when its data
        // arrives and is non-empty.
        rl_suggest_beer.visibility = View.GONE
        rl_suggest_wine.visibility = View.GONE
        rl_suggest_liquor.visibility = View.GONE
        ll_drinksNeeded.visibility = View.GONE
        ll_other_party.visibility = View.GONE
        ll_recipes.visibility = View.GONE


        Utility.setAppFontWithType(root_layout, AppConstants.AppFont_Semi_Bold)
        Utility.setStatusbar(this)
        Utility.setToolbarColor(layout_toolbar)

        // The badge comes from the store home response cached in Realm; if that response or its
        // customerInfo is missing, the badge keeps whatever the layout declares.
        if (RealmUitlity.getSavedStoreHomeResponse() != null && RealmUitlity.getSavedStoreHomeResponse()
                .customerInfo != null
        ) {
            // A non-zero count shows the badge unless AppConstants.InStoreOnly is set; in both
            // cases the cart icon's content description carries the count for screen readers.
            if (RealmUitlity.getSavedStoreHomeResponse().customerInfo.cartItemCount != 0) {
                tv_cart_count.setText("" + RealmUitlity.getSavedStoreHomeResponse().customerInfo.cartItemCount)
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
        // The main form stays hidden and a progress dialog stays up until the types response
        // reaches update, which reverses both.
        rl_main.visibility = View.GONE
        Utility.customDialogConfig(this)
        Utility.showORHideDialog(true, "")
        APICallSingleton.getInstance(this).getStorePartyPlannerTypes(this)
    }

    /**
     * Product search results are received only between onResume and onPause; deleteObservers
     * leaves this observer out because onPause always runs before onDestroy and has already
     * removed it.
     */
    override fun onResume() {
        super.onResume()
        ProductSearchObserver.getSharedInstance().addObserver(this)
    }
    override fun onPause() {
        super.onPause()
        ProductSearchObserver.getSharedInstance().deleteObserver(this)
    }

    private fun callFeaturesRecipeslist() {
        var request = ReceipeRequest()
        request.setFeatureRecipe(false)
        request.setPageSize(20)
        APICallSingleton.getInstance(this).makeGetReceipeList(this, 1, request);
    }

    override fun onDestroy() {
        super.onDestroy()
        deleteObservers()
    }

    /**
     * Registers this activity with every shared observer whose result update handles;
     * ProductSearchObserver is also added again in onResume.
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
     * Undoes addObservers on destroy so the shared singletons stop calling into a finished
     * activity; ProductSearchObserver is left to onPause instead.
     */
    fun deleteObservers() {
        PartyPannerTypesObserver.getSharedInstance().deleteObserver(this)
        PartyPlannerObserver.getSharedInstance().deleteObserver(this)
        ReceipeObserver.getSharedInstance().deleteObserver(this)
        CartAddObserver.getSharedInstance().deleteObserver(this)
        CartRemoveObserver.getSharedInstance().deleteObserver(this)
        FavoriteProductUpdateObserver.getSharedInstance().deleteObserver(this)
    }

    /**
     * Receives every server and cart notification. The body is posted with runOnUiThread because
     * it changes views, and a when on the observer's class picks the branch. Each branch casts arg
     * to the response type its observer sends, so any other type would throw ClassCastException.
     */
    override fun update(observable: Observable?, arg: Any?) {
        runOnUiThread(Runnable {
            when {
                observable is PartyPannerTypesObserver -> {
                    // Fills typesList, which every later step depends on, shows the title, lays
                    // the types out three per row, then reveals the form and closes the dialog
                    // opened in init. The !! means a response without an item list throws here.
                    var res = arg as PartyPlannerTypesList
                    Log.e("morgan", "res:${res.getStoreId()}${res.getTitle()}")
                    typesList = res.getItemList()!!
                    tv_title.setText(res.getTitle())
                    typesAdapter = PartyPlannerTypesAdapter(this, typesList, this)
                    var gridLayoutManager = GridLayoutManager(applicationContext, 3)
                    types_recylerview.layoutManager = gridLayoutManager
                    types_recylerview.adapter = typesAdapter
                    rl_main.visibility = View.VISIBLE
                    Utility.showORHideDialog(false, "")
                }
                observable is PartyPlannerObserver -> {
                    // Stores the result for viewmOre, closes the dialog opened by calculateParty
                    // and shows the drinks-needed block; each drink kind below follows the same
                    // steps.
                    partyPlannerResponse = arg as PartyPlannerResponse
                    Utility.showORHideDialog(false, "")
                    ll_drinksNeeded.visibility = View.VISIBLE
                    // A kind is shown only when it is present with a positive count; otherwise its
                    // row is hidden. When shown, the count is displayed through toInt, which drops
                    // any fraction if the count is fractional (12.7 shows as 12). The bottle image
                    // then loads with Glide, the label takes the kind's name, and a suggestion
                    // search is sent for category 1.
                    if (partyPlannerResponse.getAlcohal().getBeer() != null) {
                        rl_beers.visibility = View.VISIBLE
                        if (partyPlannerResponse.getAlcohal().getBeer().getCount() > 0) {
                            rl_beers.visibility = View.VISIBLE
                            txt_beer_quantity.text =
                                partyPlannerResponse.getAlcohal().getBeer().getCount().toInt()
                                    .toString()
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
                    // Same rule as beer, with wine searched under category id 3.
                    if (partyPlannerResponse.getAlcohal().getWine() != null) {
                        rl_wines.visibility = View.VISIBLE
                        if (partyPlannerResponse.getAlcohal().getWine().getCount() > 0) {
                            rl_wines.visibility = View.VISIBLE
                            txt_wine_quantity.text =
                                partyPlannerResponse.getAlcohal().getWine().getCount().toInt()
                                    .toString()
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
                    // Same rule again; liquor uses category id 2, matching the id its view-more
                    // link passes in onClick.
                    if (partyPlannerResponse.getAlcohal().getLiquor() != null) {
                        rl_liquor.visibility = View.VISIBLE
                        if (partyPlannerResponse.getAlcohal().getLiquor().getCount() > 0) {
                            rl_liquor.visibility = View.VISIBLE
                            txt_liquor_quantity.text =
                                partyPlannerResponse.getAlcohal().getLiquor().getCount().toInt()
                                    .toString()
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
                }
                observable is ReceipeObserver -> {

                    // The recipe strip is revealed only for a non-empty list and is never hidden
                    // again here; a later response replaces the adapter.
                    var res = arg as ReceipeResponse
                    var list = res.getListRecipe()
                    if (list.size > 0) {
                        rv_recipes.layoutManager =
                            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                        var adapter = ReceipeAdapter(this, list, true)
                        rv_recipes.setAdapter(adapter)
                        ll_recipes.visibility = View.VISIBLE
                    }

                }
                // Closes the dialog opened by makeProdcutSearchCall; with up to three searches in
                // flight, the first response to arrive closes it. Only page-1 results are used,
                // which is the page every search from this screen requests. The category id then
                // picks which carousel the result fills.
                observable is ProductSearchObserver -> {
                    Utility.showORHideDialog(false, "")
                    var res = arg as ProductGetListResponse
                    if (res.getProductSearchModel().getPageNumber() != null && res.getProductSearchModel()
                            .getPageNumber() == 1
                    ) {
                        // Beer: the response is kept in productListBeer so cart and favorite
                        // changes can be applied to it, and a new horizontal adapter replaces the
                        // old one. The section appears only if at least one product came back; an
                        // empty result leaves it hidden, as calculateParty left it.
                        if (res.getProductSearchModel().getCategoryId().equals("1")) {
                            productListBeer = res
                            beerAdapter = SearchResultAdapter(
                                this,
                                productListBeer.getListProduct(),
                                true, false, true, "", 0, false, "SuggestedBeer"
                            )
                            var gridListManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                            suggesBeerRecyclerView.layoutManager = gridListManager
                            beerAdapter.setHasStableIds(true)
                            suggesBeerRecyclerView.adapter = beerAdapter
                            if (productListBeer.getListProduct().size > 0) {
                                rl_suggest_beer.visibility = View.VISIBLE
                            }
                        }

                        // Wine result, handled the same way as beer.
                        if (res.getProductSearchModel().getCategoryId().equals("3")) {
                            productListWine = res
                            wineAdapter = SearchResultAdapter(
                                this,
                                productListWine.getListProduct(),
                                true, false, true, "", 0, false, "SuggestedWine"
                            )
                            var gridListManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                            suggesWineRecyclerView.layoutManager = gridListManager
                            wineAdapter.setHasStableIds(true)
                            suggesWineRecyclerView.adapter = wineAdapter
                            if (productListWine.getListProduct().size > 0) {
                                rl_suggest_wine.visibility = View.VISIBLE
                            }
                        }

                        // Liquor result, handled the same way as beer.
                        if (res.getProductSearchModel().getCategoryId().equals("2")) {
                            productListLiquor = res
                            liquorAdapter = SearchResultAdapter(
                                this,
                                productListLiquor.getListProduct(),
                                true, false, true, "", 0, false, "SuggestedLiquor"
                            )
                            var gridListManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                            suggesLiquorRecyclerView.layoutManager = gridListManager
                            liquorAdapter.setHasStableIds(true)
                            suggesLiquorRecyclerView.adapter = liquorAdapter
                            if (productListLiquor.getListProduct().size > 0) {
                                rl_suggest_liquor.visibility = View.VISIBLE
                            }
                        }

                    }
                }
                // Both cart events carry the new cart total. It is written back to the Realm cache
                // so other screens start from it, and the badge here shows only for a positive
                // total.
                observable is CartAddObserver || observable is CartRemoveObserver -> {
                    var res = arg as CartResponse
                    RealmUitlity.updateCartCountValueInHome(res.cartItemCount)
                    tv_cart_count.setText("" + res.getCartItemCount())
                    if (res.getCartItemCount() > 0) {
                        tv_cart_count.visibility = View.VISIBLE
                    } else {
                        tv_cart_count.visibility = View.GONE
                    }
                    // When the event names a product, each loaded suggestion list is scanned for
                    // it. The first product whose id matches gets inCart 1 on an add or 0 on a
                    // remove, and the scan stops there. For example, removing product 57 when it
                    // appears in the wine list clears only that wine entry. The adapter of every
                    // loaded list is then redrawn.
                    if (res.getpID() != null) {
                        if (::productListBeer.isInitialized) {
                            if (productListBeer.getListProduct() != null) {
                                var size = productListBeer.getListProduct().size
                                var i = 0
                                while (i < size) {
                                    // a missing product or product id counts as id 0
                                    if (res.getpID() == (productListBeer.getListProduct()
                                            .get(i)?.getPid() ?: 0)
                                    ) {
                                        if (observable is CartAddObserver) {
                                            productListBeer.getListProduct().get(i)?.setInCart(1)
                                        } else if (observable is CartRemoveObserver) {
                                            productListBeer.getListProduct().get(i)?.setInCart(0)
                                        }
                                        break
                                    }
                                    i++
                                }
                                if (::beerAdapter.isInitialized) {
                                    beerAdapter.notifyDataSetChanged()
                                }
                            }
                        }

                        // Same scan, applied to the wine list.
                        if (::productListWine.isInitialized) {
                            if (productListWine.getListProduct() != null) {
                                var size = productListWine.getListProduct().size
                                var i = 0
                                while (i < size) {
                                    if (res.getpID() == (productListWine.getListProduct()
                                            .get(i)?.getPid() ?: 0)
                                    ) {
                                        if (observable is CartAddObserver) {
                                            productListWine.getListProduct().get(i)?.setInCart(1)
                                        } else if (observable is CartRemoveObserver) {
                                            productListWine.getListProduct().get(i)?.setInCart(0)
                                        }
                                        break
                                    }
                                    i++
                                }
                                if (::wineAdapter.isInitialized) {
                                    wineAdapter.notifyDataSetChanged()
                                }
                            }
                        }

                        // Same scan, applied to the liquor list.
                        if (::productListLiquor.isInitialized) {
                            if (productListLiquor.getListProduct() != null) {
                                var size = productListLiquor.getListProduct().size
                                var i = 0
                                while (i < size) {
                                    if (res.getpID() == (productListLiquor.getListProduct()
                                            .get(i)?.getPid() ?: 0)
                                    ) {
                                        if (observable is CartAddObserver) {
                                            productListLiquor.getListProduct().get(i)?.setInCart(1)
                                        } else if (observable is CartRemoveObserver) {
                                            productListLiquor.getListProduct().get(i)?.setInCart(0)
                                        }
                                        break
                                    }
                                    i++
                                }
                                if (::liquorAdapter.isInitialized) {
                                    liquorAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                    }


                }
                observable is FavoriteProductUpdateObserver -> {
                    // Applies a favorite change to the first matching product in each loaded list,
                    // using the status the response carries. It then redraws every adapter that
                    // exists, whether or not a match was found.
                    var arg = arg as FavoriteProductUpdateResponse
                    if (::productListBeer.isInitialized) {
                        var size = productListBeer.getListProduct().size
                        var i = 0
                        while (i < size) {
                            // a missing product or product id counts as id 0
                            if (arg.getpId() == (productListBeer.getListProduct()
                                    .get(i)?.getPid() ?: 0)
                            ) {
                                productListBeer.getListProduct().get(i)
                                    ?.setIsFavorite(arg.getFavoriteStatus())
                                break
                            }
                            i++
                        }
                    }

                    if (::productListWine.isInitialized) {
                        var size = productListWine.getListProduct().size
                        var i = 0
                        while (i < size) {
                            if (arg.getpId() == (productListWine.getListProduct()
                                    .get(i)?.getPid() ?: 0)
                            ) {
                                productListWine.getListProduct().get(i)
                                    ?.setIsFavorite(arg.getFavoriteStatus())
                                break
                            }
                            i++
                        }
                    }

                    if (::productListLiquor.isInitialized) {
                        var size = productListLiquor.getListProduct().size
                        var i = 0
                        while (i < size) {
                            if (arg.getpId() == (productListLiquor.getListProduct()
                                    .get(i)?.getPid() ?: 0)
                            ) {
                                productListLiquor.getListProduct().get(i)
                                    ?.setIsFavorite(arg.getFavoriteStatus())
                                break
                            }
                            i++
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
                }
            }
        })


    }

    /**
     * Called by the types adapter when a type is tapped. It sets the flag on every item with that
     * id, since the loop does not stop at the first match, then redraws the whole grid.
     */
    override fun onTypeSelectedListner(typeId: Int, isSlect: Int) {
        var size = typesList.size
        var i = 0
        while (i < size) {
            if (typesList.get(i).itemid == typeId) {
                typesList.get(i).setSelected(isSlect)
            }
            i++
        }
        typesAdapter!!.notifyDataSetChanged()
    }

    /**
     * Clears the results of any earlier calculation, validates the form, builds the request from
     * the filled fields and sends it; the planner response arrives in update.
     */
    fun calculateParty() {
        rl_suggest_beer.visibility = View.GONE
        rl_suggest_wine.visibility = View.GONE
        rl_suggest_liquor.visibility = View.GONE
        ll_drinksNeeded.visibility = View.GONE
        ll_other_party.visibility = View.GONE
        // Moves focus to the button, taking it away from whichever text field had it.
        calculatebtn.setFocusable(true)
        calculatebtn.setFocusableInTouchMode(true)
        calculatebtn.requestFocus()
        // Collects the ids of every selected type; the calculation refuses to run with none.
        var idList = mutableListOf<Int>()
        var size = typesList.size
        var i = 0
        while (i < size) {
            if (typesList.get(i).isSelected() == 1) {
                idList.add(typesList.get(i).itemid)
            }
            i++
        }

        // Checks run in order and stop at the first failure: duration is required, at least one
        // drinker field must be filled, and at least one type must be selected. Earlier sections
        // were already hidden above, so a failed check leaves the screen without results.
        if (TextUtils.isEmpty(edt_duration.getText().toString())) {
            Utility.showToast("Please Enter Duration", this)
        } else if ((TextUtils.isEmpty(edt_light_drinkers.getText().toString())) && (TextUtils.isEmpty(
                edt_avg_drinkers.getText().toString()
            )) && (TextUtils.isEmpty(edt_heavy_drinkers.getText().toString()))
        ) {
            Utility.showToast("Enter any one type  drinkers", this)
        } else if (idList.size == 0) {
            Utility.showToast("Please select alcoholTypes", this)
        } else {
            var req = PartyPannerReq()
            // Only filled drinker fields are set, and empty ones stay unset. For duration 4, light
            // empty, average 10 and heavy 2, the request carries time 4, average 10 and high 2.
            // toInt throws NumberFormatException on text that is not a whole number, such as 2.5.
            if (!TextUtils.isEmpty(edt_light_drinkers.getText().toString())) {
                req.setLightDrinkers(edt_light_drinkers.getText().toString().toInt())
            }
            if (!TextUtils.isEmpty(edt_avg_drinkers.getText().toString())) {
                req.setAverageDrinkers(edt_avg_drinkers.getText().toString().toInt())
            }
            if (!TextUtils.isEmpty(edt_heavy_drinkers.getText().toString())) {
                req.setHighDrinkers(edt_heavy_drinkers.getText().toString().toInt())
            }
            req.setTime(edt_duration.getText().toString().toInt())
            req.setId(idList)
            // The dialog shown here is closed by the planner branch of update.
            Utility.customDialogConfig(this)
            Utility.showORHideDialog(true, "")
            APICallSingleton.getInstance(this).makePartyPlannerRequest(this, req)
        }

    }

    /**
     * Highlights the top-shelf button and records the choice; it takes effect on the next
     * calculation or view-more, not on suggestions already shown.
     */
    fun topShelfClick() {
        btn_top_shlef.background = getDrawable(R.drawable.button_budject_selected_bg)
        btn_standard.background = null
        btn_standard.setTextColor(getColor(R.color.black))
        btn_top_shlef.setTextColor(getColor(R.color.white))
        isTopShlef = true
    }

    /**
     * Mirror of topShelfClick for the standard budget.
     */
    fun standardClick() {
        btn_standard.background = getDrawable(R.drawable.button_budject_selected_bg)
        btn_top_shlef.background = null
        btn_standard.setTextColor(getColor(R.color.white))
        btn_top_shlef.setTextColor(getColor(R.color.black))
        isTopShlef = false
    }

    /**
     * Opens the full search screen for one drink kind, passing the selected type ids, a title, the
     * budget choice and the matching store filter index.
     */
    fun viewmOre(cat: String) {
        var bundle = Bundle()

        // Joins the ids of the selected types in this category with commas, then strips the
        // trailing comma: selected ids 4 and 9 give "4,9," and then "4,9". If no type in the
        // category is selected, the result stays empty.
        var resultStrCat = StringBuilder();
        var size = typesList.size
        var j = 0
        while (j < size) {
            if (typesList.get(j).isSelected() == 1 && typesList.get(j).getCatId().equals(cat)) {
                resultStrCat.append(typesList[j].itemid).append(',');
            }
            j++
        }

        var result = ""
        if (resultStrCat.endsWith(",")) {
            result = Utility.removeLastChar(resultStrCat.toString())!!
        }
        bundle.putString("selected_sub_cat", result)
        bundle.putString("from_party_planner", "true")
        // The title uses the name from the last planner response, so partyPlannerResponse must be
        // set and must hold that drink kind.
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
        // Finds the position of the cached store filter whose categoryId equals this category as
        // an int, so "3" matches a filter with categoryId 3. The first match is sent as
        // SelectedCategory; nothing is sent if none matches or no store data is cached.
        var size1 = RealmUitlity.getSavedStoreHomeResponse()?.getStoreFilters()?.size ?: 0
        var i = 0
        while (i < size1) {
            if (RealmUitlity.getSavedStoreHomeResponse().getStoreFilters()
                    .get(i)?.getCategoryId() != null && RealmUitlity.getSavedStoreHomeResponse()
                    .getStoreFilters().get(i)?.getCategoryId() == cat.toInt()
            ) {
                bundle.putInt("SelectedCategory", i)
                break
            }
            i++
        }
        // Writes shared AppConstants fields before navigating; they are process-wide, so they
        // outlast this screen.
        AppConstants.SCAN_RESULTS = ""
        AppConstants.isScanner = true
        Utility.gotoActivity(this, SearchResultActivity::class.java, false, bundle)
    }

    /**
     * Routes clicks by view id: the badge and the icon both open the cart, and each view-more link
     * passes its drink kind's category id.
     */
    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.calculatebtn -> {
                calculateParty()
            }
            R.id.img_nav_back -> {
                finish()
            }
            R.id.tv_cart_count -> {
                Utility.gotoActivity(
                    this, ShoppingCartActivity::class.java, true,
                    Bundle()
                )
            }
            R.id.img_cart -> {
                Utility.gotoActivity(
                    this, ShoppingCartActivity::class.java, true,
                    Bundle()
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
     * Requests page 1 of suggestions for one drink kind, limited to the selected types in that
     * category and to the current budget. The response arrives in the ProductSearchObserver branch
     * of update, which keeps only page 1.
     */
    fun makeProdcutSearchCall(catId: String) {
        // Same comma join as viewmOre: ids 4 and 9 become "4,9", and no selection sends an empty
        // type filter.
        var resultStrCat = StringBuilder();
        var j = 0
        var size = typesList.size
        while (j < size) {
            if (typesList.get(j).isSelected() == 1 && typesList.get(j).getCatId().equals(catId)) {
                resultStrCat.append(typesList[j].itemid).append(',');
            }
            j++
        }
        var result = ""
        if (resultStrCat.endsWith(",")) {
            result = Utility.removeLastChar(resultStrCat.toString())!!
        }

        var request = ProductSearchModel()
        request.setCategoryId(catId)
        request.setPageNumber(1)
        request.setPageSize(0)
        request.setProductType(6)
        request.setTypeId(result)
        request.setTopShelfParty(isTopShlef)
        // Shows the progress dialog; the product search branch of update closes it.
        Utility.showORHideDialog(true, "")
        APICallSingleton.makeGetSearchRequest(this, request);
    }

}
