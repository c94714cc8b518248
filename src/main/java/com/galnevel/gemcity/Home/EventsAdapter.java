/*
 * Each pager page is inflated per position, loads its promotion image through an img tag in a web
 * view, and swaps a loader for the page once loading reaches 100%. Both the page count and the
 * position-to-promotion mapping depend on the loop flag. Changing the flag after the pager is
 * attached changes getCount, so the pager must then be notified. Pages are added to and removed
 * from the container directly, and each page view is its own key object.
 */
package com.galnevel.gemcity.Home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.galnevel.gemcity.Events.EventDetails;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.PromotionList;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.NonClickableWebview;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

/**
 * Pages of the promotions pager on the home screen, one per promotion: its image in a web view
 * with a loader until it has loaded. With setInfiniteLoop(true) the pager gets Integer.MAX_VALUE
 * pages, page p showing promotion p % size, so the auto-scrolling pager can go round forever.
 * <p>
 * A tap on a page opens the promotion: "weblink" in the browser, another type through
 * Utility.notifyIntent, and a promotion without a type opens the details of its event.
 */
public class EventsAdapter extends PagerAdapter {

    private Context context;
    private List<PromotionList> promotionList;
    private boolean isInfiniteLoop;

    public EventsAdapter(Context context, List<PromotionList> promotionList) {
        this.context = context;
        this.promotionList = promotionList;
        this.isInfiniteLoop = false;
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public EventsAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }

    /**
     * The promotion index that a pager position shows.
     */
    private int getPosition(int position) {
        // Example: with 3 promotions and the loop on, positions 0 to 5 show promotions 0, 1, 2, 0,
        // 1, 2; with it off, the position is used as is.
        return isInfiniteLoop ? position % promotionList.size() : position;
    }

    @Override
    public int getCount() {
        // A null or empty list gives no pages, so the pager never asks for a page, and getPosition
        // never divides by zero.
        if (promotionList == null || promotionList.size() == 0) {
            return 0;
        }
        return isInfiniteLoop ? Integer.MAX_VALUE : promotionList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final PromotionList promotion = promotionList.get(getPosition(position));
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; it is attached to the container below.
        final View view = layoutInflater.inflate(R.layout.viewpager_row, null);
        final NonClickableWebview webView = (NonClickableWebview) view.findViewById(R.id.webView);
        final ImageView imageView_loader = (ImageView) view.findViewById(R.id.imageView_loader);
        // The animated loader stays visible until the web view reports full progress.
        Glide.with(context).load(R.drawable.event_loader).into(imageView_loader);
        imageView_loader.setVisibility(View.VISIBLE);
        // The URL is HTML-encoded so quotes and angle brackets in it stay inside the src
        // attribute. String.valueOf turns a null URL into the text null.
        String html_data = "<html><body><img src=\"" + TextUtils.htmlEncode(String.valueOf(promotion.getUrl())) + "\" width=\"100%\" height=\"100%\"\"/></body></html>";
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.loadData(html_data, "text/html", null);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress below 100 makes the web view INVISIBLE, keeping its size, and shows the
                // loader again, so a reload brings the loader back too.
                if (newProgress == 100) {
                    imageView_loader.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                } else {
                    imageView_loader.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.INVISIBLE);
                }
            }
        });
        view.setContentDescription("Promotion");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPromotion(promotion);
            }
        });

        // The returned view is the key that isViewFromObject and destroyItem receive for this
        // position.
        container.addView(view, 0);
        return view;
    }

    private void openPromotion(PromotionList promotion) {
        // The type decides the action. A weblink opens the browser, and any other non-null type
        // goes to Utility.notifyIntent. Only a null type falls back to the event. A promotion with
        // neither a type nor an event does nothing on tap.
        if (promotion.getPromotionType() != null) {
            if (promotion.getPromotionType().equalsIgnoreCase("weblink")) {
                try {
                    String initUrl = promotion.getTargetContent();
                    if (!initUrl.startsWith("http")) {
                        initUrl = "https://" + initUrl;
                    }
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(initUrl)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Concatenating an empty string passes a null target as the text null instead of a
                // null reference.
                Intent intent = Utility.notifyIntent(context, promotion.getPromotionType(), promotion.getTargetContent() + "",
                        promotion.getListId(), AppConstants.A_APP_BANERS, false);
                context.startActivity(intent);
            }
        } else if (promotion.getEvent() != null) {
            Bundle bundle = new Bundle();
            // The event id travels in the EventId extra, as EventDetails expects.
            bundle.putInt("EventId", promotion.getEvent().getEventId());
            Utility.gotoActivity(context, EventDetails.class, false, bundle);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes exactly the view that instantiateItem added and returned for this position.
        container.removeView((View) object);
    }
}
