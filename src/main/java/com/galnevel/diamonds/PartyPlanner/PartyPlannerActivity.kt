/*
 * Lets a shopper enter the party length, the counts of light, average and heavy drinkers and the
 * drink types wanted, then shows how many bottles of beer, wine and liquor the server computes,
 * with a row of suggested products for each. The work runs as a chain of asynchronous calls on
 * APICallSingleton, and each answer comes back through a shared observer singleton into update().
 * The types list arrives first and fills the grid. The plan result then fires one product search
 * per category with a positive count, and each search answer fills that category's row. Cart and
 * favorite notifications patch the inCart and isFavorite flags of products already shown, while
 * the selected types in typesList and the isTopShlef flag are the state shared by the calculation,
 * the searches and the view-more navigation.
 */
package com.galnevel.diamonds.PartyPlanner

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
import com.galnevel.diamonds.APIManager.APICallSingleton
import com.galnevel.diamonds.Models.ProductSearchModel
import com.galnevel.diamonds.Observers.CartAddObserver
import com.galnevel.diamonds.Observers.CartRemoveObserver
import com.galnevel.diamonds.Observers.FavoriteProductUpdateObserver
import com.galnevel.diamonds.Observers.PartyPannerTypesObserver
import com.galnevel.diamonds.Observers.PartyPlannerObserver
import com.galnevel.diamonds.Observers.ProductSearchObserver
import com.galnevel.diamonds.Observers.ReceipeObserver
import com.galnevel.diamonds.Pojo.Request.PartyPlanner.PartyPannerReq
import com.galnevel.diamonds.Pojo.Request.Receipe.ReceipeRequest
import com.galnevel.diamonds.Pojo.Response.Cart.CartResponse
import com.galnevel.diamonds.Pojo.Response.Favorite.FavoriteProductUpdateResponse
import com.galnevel.diamonds.Pojo.Response.PartyPlanner.PartyPlannerItemList
import com.galnevel.diamonds.Pojo.Response.PartyPlanner.PartyPlannerResponse
import com.galnevel.diamonds.Pojo.Response.PartyPlanner.PartyPlannerTypesList
import com.galnevel.diamonds.Pojo.Response.ProductSearch.ProductGetListResponse
import com.galnevel.diamonds.Pojo.Response.Receipe.ListRecipe
import com.galnevel.diamonds.Pojo.Response.Receipe.ReceipeResponse
import com.galnevel.diamonds.Receipe.ReceipeAdapter
import com.galnevel.diamonds.Search.SearchResultActivity
import com.galnevel.diamonds.Search.SearchResultAdapter
import com.galnevel.diamonds.ShoppingCart.ShoppingCartActivity
import com.galnevel.diamonds.Utility.AppConstants
import com.galnevel.diamonds.Utility.Utility
import com.galnevel.diamonds.realmDb.RealmUitlity
import com.galnevel.shoreview.R
import java.util.Observable
import java.util.Observer

/**
 * Receives notifications from several shared observables as a java.util.Observer, takes type
 * toggles from PartyPlannerTypesAdapter through PartyPlannerTypeSelectedInterface, and sends every
 * registered click through the single onClick handler.
 */
class PartyPlannerActivity : AppCompatActivity(), Observer,
    PartyPlannerTypeSelectedInterface, View.OnClickListener {

    /**
     * Labels and view-more links of the three suggested-product rows; each label gets "Suggested "
     * plus that category's name from the plan result.
     */
    lateinit var tv_liquor_lable: TextView
    lateinit var tv_wine_lable: TextView
    lateinit var tv_beer_lable: TextView
    lateinit var txt_beer_view_more: TextView
    lateinit var txt_wine_view_more: TextView
    lateinit var txt_liquor_view_more: TextView
    /**
     * Both start hidden in init; ll_recipes is shown only when a recipe answer holds at least one
     * entry.
     */
    lateinit var ll_other_party: LinearLayout
    lateinit var ll_recipes: LinearLayout
    lateinit var rv_recipes: RecyclerView
    lateinit var rv_other_party_items: RecyclerView

    /**
     * Wrappers of the suggested rows; each stays hidden until a first-page search for its category
     * returns a non-empty list, and calculateParty hides all three again before a new request.
     */
    lateinit var rl_suggest_wine: RelativeLayout
    lateinit var rl_suggest_beer: RelativeLayout
    lateinit var rl_suggest_liquor: RelativeLayout

    /**
     * Calculation inputs, read as text and parsed to Int only when not empty.
     */
    lateinit var root_layout: RelativeLayout
    lateinit var edt_duration: EditText
    lateinit var edt_light_drinkers: EditText
    lateinit var edt_avg_drinkers: EditText
    lateinit var edt_heavy_drinkers: EditText
    lateinit var types_recylerview: RecyclerView
    lateinit var calculatebtn: Button
    /**
     * Built again on each types answer over the same list object held in typesList, so flags
     * written into typesList show after notifyDataSetChanged.
     */
    private lateinit var typesAdapter: PartyPlannerTypesAdapter
    /**
     * Hidden in init and shown only once the types answer has filled the grid.
     */
    lateinit var rl_main: RelativeLayout
    lateinit var tv_title : TextView
    lateinit var ll_drinksNeeded : LinearLayout

    /**
     * Filled from the types answer; onTypeSelectedListner, calculateParty, viewmOre and
     * makeProdcutSearchCall all read it, so they need that answer first, since reading a lateinit
     * before it is assigned throws.
     */
    lateinit var typesList: List<PartyPlannerItemList>
    /**
     * Last plan result; viewmOre reads the category names from it to build the next screen's
     * title.
     */
    lateinit var partyPlannerResponse: PartyPlannerResponse

    /**
     * Per-category blocks of the drinks-needed panel, each shown only when the plan result holds
     * that category with a count above zero.
     */
    lateinit var rl_beers : LinearLayout
    lateinit var rl_wines : LinearLayout
    lateinit var rl_liquor : LinearLayout
    lateinit var img_beer_bottle : ImageView
    lateinit var img_wine_bottle : ImageView
    lateinit var img_liquor_bottle : ImageView
    lateinit var txt_beer_quantity : TextView
    lateinit var txt_wine_quantity : TextView
    lateinit var txt_liquor_quantity : TextView

    //suggested beer
    lateinit var productListBeer : ProductGetListResponse
    //suggested wine
    lateinit var productListWine : ProductGetListResponse
    //suggested liquor
    lateinit var productListLiquor : ProductGetListResponse

    /**
     * Each row's recycler and adapter pair with a product list: update assigns productListX and
     * its adapter in the same step, so an initialized list means its adapter exists too.
     */
    lateinit var suggesBeerRecyclerView : RecyclerView
    lateinit var suggesWineRecyclerView : RecyclerView
    lateinit var suggesLiquorRecyclerView : RecyclerView

    lateinit var beerAdapter : SearchResultAdapter
    lateinit var wineAdapter : SearchResultAdapter
    lateinit var liquorAdapter : SearchResultAdapter


    lateinit var layout_toolbar: RelativeLayout
    lateinit var tv_toolbar_title: TextView
    lateinit var img_nav_back: ImageView
    lateinit var tv_cart_count: TextView
    lateinit var img_cart: ImageView

    lateinit  var btn_top_shlef : Button
    lateinit  var btn_standard : Button
    lateinit var scrollview : ScrollView
    /**
     * false means the standard budget; topShelfClick and standardClick flip it, and the next
     * product search and view-more navigation pass it on.
     */
    var isTopShlef : Boolean = false



    /**
     * init binds the views and sends the types request, then addObservers registers for every
     * notification; onDestroy removes them all except the product search one, which onPause
     * handles.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_party_planner)


        init()
        addObservers()
    }

    /**
     * Binds views, wires clicks, hides every result section and fills the cart badge from the
     * saved home response, then shows the loading dialog and requests the party types; the
     * PartyPannerTypesObserver branch of update closes that dialog.
     */
    fun init(){
        scrollview = findViewById(R.id.scrollview)
        tv_liquor_lable = findViewById(R.id.tv_liquor_lable)
        tv_wine_lable =  findViewById(R.id.tv_wine_lable)
        tv_beer_lable =  findViewById(R.id.tv_beer_lable)
        txt_beer_view_more =  findViewById(R.id.txt_beer_view_more)
        txt_wine_view_more =  findViewById(R.id.txt_wine_view_more)
        txt_liquor_view_more =  findViewById(R.id.txt_liquor_view_more)
        ll_other_party =  findViewById(R.id.ll_other_party)
        ll_recipes =  findViewById(R.id.ll_recipes)
        rv_recipes =  findViewById(R.id.rv_recipes)
        rv_other_party_items =  findViewById(R.id.rv_other_party_items)


        rl_suggest_wine =  findViewById(R.id.rl_suggest_wine)
        rl_suggest_beer =  findViewById(R.id.rl_suggest_beer)
        rl_suggest_liquor =  findViewById(R.id.rl_suggest_liquor)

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


        // The badge is only set when a saved home response with customer info exists; otherwise it
        // keeps its layout state.
        if (RealmUitlity.getSavedStoreHomeResponse() != null
            && RealmUitlity.getSavedStoreHomeResponse().customerInfo != null
        ) {

            // With a nonzero count the number is written even in in-store-only mode, where the
            // badge is hidden but the content description still reports the count, for example
            // "Cart with 3 items".
            if (RealmUitlity.getSavedStoreHomeResponse().customerInfo.cartItemCount != 0) {
                tv_cart_count.text = "${RealmUitlity.getSavedStoreHomeResponse().customerInfo.cartItemCount}"

                if (AppConstants.InStoreOnly) {
                    tv_cart_count.visibility = View.GONE
                } else {
                    tv_cart_count.visibility = View.VISIBLE
                }

                img_cart.contentDescription = "Cart with " + tv_cart_count.text + " items"

            } else {
                // A count of zero hides the badge whatever the in-store setting.
                tv_cart_count.visibility = View.GONE
                img_cart.contentDescription = "Cart with 0 items"
            }


        }
        // Kept hidden until the types grid is filled in update.
        rl_main.visibility = View.GONE



        Utility.customDialogConfig(this@PartyPlannerActivity)
        Utility.showORHideDialog(true, "")

        // The answer arrives as a PartyPlannerTypesList through PartyPannerTypesObserver.
        APICallSingleton.getInstance(this@PartyPlannerActivity)
            .getStorePartyPlannerTypes(this@PartyPlannerActivity)
    }

    /**
     * Product search answers are taken only while the screen is resumed: the activity is added
     * here and in addObservers and removed in onPause, so an answer that arrives while paused does
     * not fill the rows.
     */
    override fun onResume() {
        super.onResume()
        ProductSearchObserver.getSharedInstance().addObserver(this)
    }

    override fun onPause() {
        super.onPause()
        ProductSearchObserver.getSharedInstance().deleteObserver(this)
    }

    /**
     * Asks for page 1 of up to 20 recipes with isFeatureRecipe false; the answer returns through
     * ReceipeObserver and fills rv_recipes in update.
     */
    private fun callFeaturesRecipeslist() {
        val receipeRequest = ReceipeRequest()
        receipeRequest.isFeatureRecipe = false
        receipeRequest.pageSize = 20
        APICallSingleton.getInstance(this@PartyPlannerActivity)
            .makeGetReceipeList(this@PartyPlannerActivity, 1, receipeRequest)
    }

    override fun onDestroy() {
        super.onDestroy()
        deleteObservers()
    }

    /**
     * deleteObservers mirrors this list; each shared observable keeps a reference to this activity
     * until it is removed.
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
        // the product search observer is removed in onPause()
        ReceipeObserver.getSharedInstance().deleteObserver(this)

        CartAddObserver.getSharedInstance().deleteObserver(this)
        CartRemoveObserver.getSharedInstance().deleteObserver(this)
        FavoriteProductUpdateObserver.getSharedInstance().deleteObserver(this)
    }

    /**
     * Single entry point for all notifications: the branch is picked by the observable's type and
     * arg is cast to that branch's response type, so an arg of another type throws
     * ClassCastException. The body runs through runOnUiThread because every branch touches views.
     */
    override fun update(o: Observable?, arg: Any?) {
        runOnUiThread(java.lang.Runnable() {
            // Add and remove both carry a CartResponse with the new total item count, which is
            // written into the saved home response through RealmUitlity and shown on the badge,
            // hidden at zero.
            if (o is CartAddObserver || o is CartRemoveObserver) {
                val cartResponse = arg as CartResponse

                RealmUitlity.updateCartCountValueInHome(cartResponse.cartItemCount)
                tv_cart_count.text = "${cartResponse.cartItemCount}"

                if (cartResponse.cartItemCount > 0) {
                    tv_cart_count.visibility = View.VISIBLE
                } else {
                    tv_cart_count.visibility = View.GONE
                }


                // With a product id, the first matching product in each loaded suggested list gets
                // inCart 1 on add or 0 on remove. The elvis operator binds tighter than ==, so a
                // null entry compares as pid 0. A list never loaded is skipped, and its adapter
                // with it.
                if (cartResponse.pID != null){
                    if(this::productListBeer.isInitialized && productListBeer.listProduct != null){
                        for (i in 0 until productListBeer.listProduct.size){
                            if (cartResponse.pID == productListBeer.listProduct[i]?.pid ?: 0){
                                if (o is CartAddObserver){
                                    productListBeer.listProduct[i]?.inCart = 1
                                }else if(o is CartRemoveObserver){
                                    productListBeer.listProduct[i]?.inCart = 0
                                }
                                break
                            }
                        }
                        beerAdapter.notifyDataSetChanged()
                    }

                    if(this::productListWine.isInitialized && productListWine.listProduct != null){
                        for (i in 0 until productListWine.listProduct.size){
                            if (cartResponse.pID == productListWine.listProduct[i]?.pid ?: 0){
                                if (o is CartAddObserver){
                                    productListWine.listProduct[i]?.inCart = 1
                                }else if(o is CartRemoveObserver){
                                    productListWine.listProduct[i]?.inCart = 0
                                }
                                break
                            }
                        }
                        wineAdapter.notifyDataSetChanged()
                    }

                    if(this::productListLiquor.isInitialized && productListLiquor.listProduct != null){
                        for (i in 0 until productListLiquor.listProduct.size){
                            if (cartResponse.pID == productListLiquor.listProduct[i]?.pid ?: 0){
                                if (o is CartAddObserver){
                                    productListLiquor.listProduct[i]?.inCart = 1
                                }else if(o is CartRemoveObserver){
                                    productListLiquor.listProduct[i]?.inCart = 0
                                }
                                break
                            }
                        }
                        liquorAdapter.notifyDataSetChanged()
                    }

                }

            }else if(o is FavoriteProductUpdateObserver){

                // Copies the new favorite status onto the first product with the matching id in
                // each loaded list.
                val favoriteProductUpdateResponse = arg as FavoriteProductUpdateResponse

                if (this::productListBeer.isInitialized) {
                    for (i in 0 until productListBeer.listProduct.size){

                        if (favoriteProductUpdateResponse.pId == productListBeer.listProduct[i]?.pid ?: 0){
                            productListBeer.listProduct[i]?.isFavorite = favoriteProductUpdateResponse.favoriteStatus
                            break
                        }
                    }
                }

                if (this::productListWine.isInitialized) {
                    for (i in 0 until productListWine.listProduct.size){
                        if (favoriteProductUpdateResponse.pId == productListWine.listProduct[i]?.pid ?: 0){
                            productListWine.listProduct[i]?.isFavorite = favoriteProductUpdateResponse.favoriteStatus
                            break
                        }
                    }
                }

                if (this::productListLiquor.isInitialized) {
                    for (i in 0 until productListLiquor.listProduct.size){

                        if (favoriteProductUpdateResponse.pId == productListLiquor.listProduct[i]?.pid ?: 0){
                            productListLiquor.listProduct[i]?.isFavorite = favoriteProductUpdateResponse.favoriteStatus
                            break
                        }
                    }
                }

                // Adapters are redrawn separately, each behind its own isInitialized check.
                if (this::wineAdapter.isInitialized) {
                    wineAdapter.notifyDataSetChanged()
                }
                if (this::liquorAdapter.isInitialized) {
                    liquorAdapter.notifyDataSetChanged()
                }
                if (this::beerAdapter.isInitialized) {
                    beerAdapter.notifyDataSetChanged()
                }
            }
                else if (o is PartyPannerTypesObserver) {
                // The types answer supplies the title and the selectable items; the grid uses
                // three columns, and showing rl_main and closing the dialog ends the loading
                // started in init.
                val partyplannerlist = arg as PartyPlannerTypesList

                Log.e("jsmith", "res:" + partyplannerlist.storeId+partyplannerlist.title)
                typesList = partyplannerlist.itemList
                tv_title.setText(partyplannerlist.title)
                typesAdapter =
                    PartyPlannerTypesAdapter( this@PartyPlannerActivity,typesList,this@PartyPlannerActivity )

                val layoutManager = GridLayoutManager(applicationContext,3)
                types_recylerview.layoutManager = layoutManager

                types_recylerview.adapter = typesAdapter


                rl_main.visibility  = View.VISIBLE

                Utility.showORHideDialog(false, "")
            } else if (o is PartyPlannerObserver) {

                // Stored for viewmOre. For each of beer, wine and liquor, a missing entry or a
                // count of zero or less hides its block. Otherwise the count is shown, the bottle
                // image is loaded with Glide, the row label is set and a first-page product search
                // goes out for that category. Example: beer 4, wine 0 and liquor null send only
                // the beer search and show only rl_beers.
                partyPlannerResponse = arg as PartyPlannerResponse

                ll_drinksNeeded.visibility = View.VISIBLE


                if(partyPlannerResponse.alcohal.beer !=null){
                    rl_beers.visibility = View.VISIBLE
                    if(partyPlannerResponse.alcohal.beer.count > 0 ) {
                        rl_beers.visibility = View.VISIBLE
                        txt_beer_quantity.setText(partyPlannerResponse.alcohal.beer.count.toInt().toString())
                        Glide.with(img_beer_bottle.context)
                            .load(partyPlannerResponse.alcohal.beer.imgurl)
                            .into(img_beer_bottle)
                        tv_beer_lable.text = "Suggested "+partyPlannerResponse.alcohal.beer.name

                        // Each search call opens the loading dialog again; the first search answer
                        // of any category closes it, even while others are still pending.
                        makeProdcutSearchCall("1") // for beers

                    }else{
                        rl_beers.visibility = View.GONE
                    }
                }else{
                    rl_beers.visibility = View.GONE
                }


                if(partyPlannerResponse.alcohal.wine !=null){
                    rl_wines.visibility = View.VISIBLE

                    if(partyPlannerResponse.alcohal.wine.count > 0 ) {
                        rl_wines.visibility = View.VISIBLE
                        txt_wine_quantity.setText(partyPlannerResponse.alcohal.wine.count.toInt().toString())
                        Glide.with(img_wine_bottle.context).load(partyPlannerResponse.alcohal.wine.imgurl).into(img_wine_bottle)
                        tv_wine_lable.text = "Suggested "+partyPlannerResponse.alcohal.wine.name

                        makeProdcutSearchCall("3") // for wines

                    }else{
                        rl_wines.visibility = View.GONE
                    }
                }else{
                    rl_wines.visibility = View.GONE
                }


                if(partyPlannerResponse.alcohal.liquor !=null){
                    rl_liquor.visibility = View.VISIBLE

                    if(partyPlannerResponse.alcohal.liquor.count > 0 ) {
                        rl_liquor.visibility = View.VISIBLE
                        txt_liquor_quantity.setText(partyPlannerResponse.alcohal.liquor.count.toInt().toString())
                        Glide.with(img_liquor_bottle.context).load(partyPlannerResponse.alcohal.liquor.imgurl).into(img_liquor_bottle)
                        tv_liquor_lable.text = "Suggested "+partyPlannerResponse.alcohal.liquor.name

                        makeProdcutSearchCall("2") // for liquor
                    }else{
                        rl_liquor.visibility = View.GONE
                    }
                }else{
                    rl_liquor.visibility = View.GONE
                }



                // With no search sent, no search result will close the dialog from calculateParty.
                if (rl_beers.visibility == View.GONE && rl_wines.visibility == View.GONE && rl_liquor.visibility == View.GONE) {
                    Utility.showORHideDialog(false, "")
                }
            } else if (o is ReceipeObserver) {
                // Recipes are shown only for a non-empty list; an empty answer leaves ll_recipes
                // as it was.
                val receipeListRes = arg as ReceipeResponse
                val receipeList: List<ListRecipe>
                receipeList = receipeListRes.listRecipe

                if (receipeList.size > 0) {
                    val layoutManager =
                        LinearLayoutManager(this@PartyPlannerActivity, RecyclerView.HORIZONTAL, false)
                    rv_recipes.layoutManager = layoutManager
                    val storeOffersAdatpter = ReceipeAdapter(
                        this@PartyPlannerActivity, receipeList, true
                    )
                    rv_recipes.adapter = storeOffersAdatpter

                    ll_recipes.visibility = View.VISIBLE

                }
            }else if (o is ProductSearchObserver) {

                // Closes the dialog on every search answer, including answers for pages other than
                // 1, which are otherwise ignored.
                Utility.showORHideDialog(false, "")

                val  productGetListResponse = arg as ProductGetListResponse

                // Only page-1 answers build a row, and makeProdcutSearchCall always asks for page
                // 1; a null page number drops the answer.
                val  currentPage = productGetListResponse.productSearchModel.pageNumber

                if (currentPage != null){
                    if (currentPage == 1){
                        // The answer's categoryId picks the row: "1" fills beer, "3" wine and "2"
                        // liquor. Each answer replaces the list and builds a fresh adapter, which
                        // the cart and favorite branches later patch in place.
                        if (productGetListResponse.productSearchModel.categoryId.equals("1")){
                            productListBeer = productGetListResponse
                            beerAdapter = SearchResultAdapter( this@PartyPlannerActivity ,productListBeer.listProduct,true,false,
                                true, "",0,false,"SuggestedBeer")
                            val layoutManager =
                                LinearLayoutManager(this@PartyPlannerActivity, RecyclerView.HORIZONTAL, false)
                            suggesBeerRecyclerView.layoutManager = layoutManager
                            // Must come before the adapter is attached, since RecyclerView refuses
                            // to change stable-id mode once the adapter has observers.
                            beerAdapter.setHasStableIds(true)
                            suggesBeerRecyclerView.adapter = beerAdapter
                            // The row is shown only for a non-empty list; an empty answer leaves
                            // it hidden, as calculateParty left it.
                            if (productListBeer.listProduct.size > 0){
                                rl_suggest_beer.visibility = View.VISIBLE
                            }

                        }

                        if (productGetListResponse.productSearchModel.categoryId.equals("3")){
                            productListWine = productGetListResponse
                            wineAdapter = SearchResultAdapter( this@PartyPlannerActivity ,productListWine.listProduct,true,false,
                                true, "",0,false,"SuggestedWine" )
                            val layoutManager =
                                LinearLayoutManager(this@PartyPlannerActivity, RecyclerView.HORIZONTAL, false)
                            suggesWineRecyclerView.layoutManager = layoutManager
                            wineAdapter.setHasStableIds(true)
                            suggesWineRecyclerView.adapter = wineAdapter
                            if (productListWine.listProduct.size > 0){
                                rl_suggest_wine.visibility = View.VISIBLE
                            }

                        }


                        if (productGetListResponse.productSearchModel.categoryId.equals("2")){
                            productListLiquor = productGetListResponse
                            liquorAdapter = SearchResultAdapter( this@PartyPlannerActivity ,productListLiquor.listProduct,true,false,
                                true, "",0,false,"SuggestedLiquor" )
                            val layoutManager =
                                LinearLayoutManager(this@PartyPlannerActivity, RecyclerView.HORIZONTAL, false)
                            suggesLiquorRecyclerView.layoutManager = layoutManager
                            liquorAdapter.setHasStableIds(true)
                            suggesLiquorRecyclerView.adapter = liquorAdapter
                            if (productListLiquor.listProduct.size > 0){
                                rl_suggest_liquor.visibility = View.VISIBLE
                            }

                        }
                    }
                }

            }

        })

    }

    /**
     * Writes the flag onto every item whose itemid matches, not just the first, then redraws the
     * grid; isSlect is stored as given, and later code treats only 1 as selected.
     */
    override fun onTypeSelectedListner(typeId: Int,isSlect: Int) {

        for (i in 0 until typesList.size) {
            if(typesList.get(i).itemid==typeId){
                typesList.get(i).isSelected = isSlect
            }
        }

        typesAdapter.notifyDataSetChanged()


    }

    /**
     * Clears earlier results, checks the inputs, then posts the request; the answer returns
     * through PartyPlannerObserver.
     */
    fun calculateParty() {


        rl_suggest_beer.visibility = View.GONE
        rl_suggest_wine.visibility = View.GONE
        rl_suggest_liquor.visibility = View.GONE

        ll_drinksNeeded.visibility = View.GONE
        ll_other_party.visibility = View.GONE


        // Moving focus onto the button takes it off whichever text field held it.
        calculatebtn.setFocusable(true)
        calculatebtn.setFocusableInTouchMode(true)
        calculatebtn.requestFocus()

        // Collects the itemid of each type whose isSelected is 1, in list order.
        var idsArrayList = ArrayList<Int>()

        for (i in 0 until typesList.size) {
           if( typesList[i].isSelected==1){
               idsArrayList.add(typesList[i].itemid)
           }
        }

        // Checks run in this order, and only the first failing one shows a toast: empty duration,
        // all three drinker fields empty, no type selected.
        if (TextUtils.isEmpty(edt_duration.text.toString())) {
            Utility.showToast("Please Enter Duration", this@PartyPlannerActivity)
        }  else if (TextUtils.isEmpty(edt_light_drinkers.text.toString()) && TextUtils.isEmpty(edt_avg_drinkers.text.toString()) && TextUtils.isEmpty(edt_heavy_drinkers.text.toString()) ){
            Utility.showToast("Enter any one type  drinkers", this@PartyPlannerActivity)
        }  else if (idsArrayList.size == 0) {
            Utility.showToast("Please select alcoholTypes", this@PartyPlannerActivity)
        } else {

            // Only filled drinker fields are set, and empty ones keep the request's default value.
            // Example: light "5", average empty, heavy "2", duration "3" and types 7 and 9
            // selected give lightDrinkers 5, highDrinkers 2, time 3 and id [7, 9].
            val partyplannerReq = PartyPannerReq()

            if (!TextUtils.isEmpty(edt_light_drinkers.text.toString())) {
                partyplannerReq.lightDrinkers= edt_light_drinkers.text.toString().toInt()
            }

            if (!TextUtils.isEmpty(edt_avg_drinkers.text.toString())) {
                partyplannerReq.averageDrinkers= edt_avg_drinkers.text.toString().toInt()
            }

            if (!TextUtils.isEmpty(edt_heavy_drinkers.text.toString())) {
                partyplannerReq.highDrinkers= edt_heavy_drinkers.text.toString().toInt()
            }

            partyplannerReq.time = edt_duration.text.toString().toInt()
            partyplannerReq.id= idsArrayList


            // Closed later by a search answer, or by the no-search check in the
            // PartyPlannerObserver branch when every category is hidden.
            Utility.customDialogConfig(this@PartyPlannerActivity)
            Utility.showORHideDialog(true, "")

            APICallSingleton.getInstance(this@PartyPlannerActivity)
                .makePartyPlannerRequest(this@PartyPlannerActivity, partyplannerReq)
        }
    }


    /**
     * Marks the top-shelf button selected and the standard one plain; the flag only affects later
     * searches and navigation, so rows already shown are not reloaded.
     */
    fun topShelfClick(){
        btn_top_shlef.background = getDrawable(R.drawable.button_budject_selected_bg)
        btn_standard.background = null
        btn_standard.setTextColor(getColor(R.color.black))
        btn_top_shlef.setTextColor(getColor(R.color.white))
        isTopShlef = true

    }


    /**
     * Mirror of topShelfClick; it sets the flag back to false.
     */
    fun standardClick(){
        btn_standard.background = getDrawable(R.drawable.button_budject_selected_bg)
        btn_top_shlef.background = null
        btn_standard.setTextColor(getColor(R.color.white))
        btn_top_shlef.setTextColor(getColor(R.color.black))
        isTopShlef = false

    }



    /**
     * Opens SearchResultActivity for one category ("1" beer, "2" liquor, "3" wine), passing the
     * selected subcategory ids, a title, the budget flag and the index of the matching store
     * filter.
     */
    fun viewmOre(cat :String){

        val bundle = Bundle()

        val sBuilder = StringBuilder()

        // Example: selected items 4 and 8 with catId "1" give "4,8,", trimmed to "4,8"; with none
        // selected the builder stays empty and subCatIds stays "".
        for (i in 0 until  typesList.size){

            if (typesList[i].isSelected == 1 && typesList[i].catId.equals(cat)){
                sBuilder.append("${typesList[i].itemid},")
            }
        }

        var subCatIds : String = ""

        if (sBuilder.endsWith(",")) {
            subCatIds = Utility.removeLastChar(sBuilder.toString()).toString()
        }

        bundle.putString("selected_sub_cat", subCatIds)

        bundle.putString("from_party_planner", "true")

        // The title reads that category's name from partyPlannerResponse, so it depends on a plan
        // result that holds the category.
        if (cat == "1"){
            bundle.putString("type_title", "Suggested "+partyPlannerResponse.alcohal.beer.name)
        }else if (cat == "2"){
            bundle.putString("type_title", "Suggested "+partyPlannerResponse.alcohal.liquor.name)
        }else if (cat == "3") {
            bundle.putString("type_title", "Suggested "+partyPlannerResponse.alcohal.wine.name)
        }

        bundle.putBoolean("isTopShlef" , isTopShlef)


        // Finds the position of the first store filter whose categoryId equals the category as an
        // Int; if none match, SelectedCategory is not put. A missing saved response or filter list
        // counts as size 0, so the loop does not run.
        for (p in 0 until (RealmUitlity.getSavedStoreHomeResponse()?.storeFilters?.size ?: 0)) {
            if (RealmUitlity.getSavedStoreHomeResponse().storeFilters[p]?.categoryId == cat.toInt()) {
                bundle.putInt("SelectedCategory", p)
                break
            }
        }

        // Global AppConstants flags are reset before the search screen starts.
        AppConstants.SCAN_RESULTS = ""
        AppConstants.isScanner = true
        Utility.gotoActivity(
            this@PartyPlannerActivity,
            SearchResultActivity::class.java,
            false,
            bundle)

    }


    /**
     * The cart badge and the cart icon both open ShoppingCartActivity; the view-more ids map to
     * the same category codes that makeProdcutSearchCall sends.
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
                val bundle = Bundle()
                Utility.gotoActivity(
                    this@PartyPlannerActivity,
                    ShoppingCartActivity::class.java,
                    true,
                    bundle
                )
            }

            R.id.img_cart -> {
                Utility.gotoActivity(
                    this@PartyPlannerActivity,
                    ShoppingCartActivity::class.java,
                    true,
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
     * Builds the same subcategory string as viewmOre and sends it as the type id of a page-1
     * search with the current budget flag. The answer returns through ProductSearchObserver, which
     * only delivers while the screen is resumed, and its categoryId picks the row in update.
     */
    fun makeProdcutSearchCall(catId : String) {

        val sBuilder = StringBuilder()

        for (i in 0 until  typesList.size){

            if (typesList[i].isSelected == 1 && typesList[i].catId.equals(catId)){
                sBuilder.append("${typesList[i].itemid},")
            }
        }

        var subCatIds : String = ""

        if (sBuilder.endsWith(",")) {
            subCatIds = Utility.removeLastChar(sBuilder.toString()).toString()
        }

        val productSearchModel = ProductSearchModel()
        productSearchModel.categoryId  = catId
        // Page 1 is required because update ignores answers for any other page.
        productSearchModel.pageNumber = 1
        productSearchModel.setPageSize(0)
        productSearchModel.productType = 6

        productSearchModel.setTypeId(subCatIds)

        productSearchModel.setTopShelfParty(isTopShlef)

        Utility.showORHideDialog(true, "")
        APICallSingleton.makeGetSearchRequest(this@PartyPlannerActivity, productSearchModel)

    }



}
