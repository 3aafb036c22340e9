/*
 * Reports a completed billing purchase to Facebook app events and Branch, pricing it by finding
 * the matching product in ProductManager's list. Values of purchase.e() that contain "month" are
 * logged as subscriptions. Other values get a standard Facebook purchase plus a Branch PURCHASE
 * event, except the lifetime product id, which Branch records as SUBSCRIBE. One lazily created
 * instance holds a single AppEventsLogger bound to the application context. Every event carries
 * purchase.a() as its order or transaction id and USD as its currency.
 */
package com.valtabex.lite.main.mvp.ui.widget.purchase;

import android.os.Bundle;

import com.android.billingclient.api.Purchase;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.facebook.appevents.AppEventsLogger;
import com.valtabex.lite.main.app.manager.ProductManager;
import com.valtabex.lite.main.mvp.model.entity.Product;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.BRANCH_STANDARD_EVENT;
import io.branch.referral.util.BranchEvent;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.CurrencyType;

import java.math.BigDecimal;
import java.util.Currency;

public class PurchaseTracker {

    private static PurchaseTracker instance;
    private AppEventsLogger appEventsLogger;

    public static PurchaseTracker getInstance() {
        if (instance == null) {
            synchronized (PurchaseTracker.class) {
                if (instance == null) {
                    instance = new PurchaseTracker();
                }
            }
        }
        return instance;
    }

    /**
     * The constructor is public, so callers can also build extra instances, each with its own
     * logger.
     */
    public PurchaseTracker() {
        appEventsLogger = AppEventsLogger.newLogger(Utils.getApp());
    }

    public void logPurchase(Purchase purchase) {
        // The test is a substring match, so any id containing month anywhere takes this branch.
        if (purchase.e().contains("month")) {
            // Every product with a matching id is logged, so duplicate ids in the list log the
            // purchase more than once, and an id with no match logs nothing.
            for (Product product : ProductManager.Companion.getInstance().getProducts()) {
                if (product.getProduct_id().equals(purchase.e())) {
                    Bundle params = new Bundle();
                    params.putString("fb_currency", "USD");
                    params.putString("fb_order_id", purchase.a());
                    params.putString("coin_order_id", purchase.a());
                    // Both event names carry the same price and parameters; the value is the
                    // product's USD price, not an amount taken from the purchase.
                    appEventsLogger.logEvent("Subscribe", product.getUsd_price(), params);
                    appEventsLogger.logEvent("Subscribe_new", product.getUsd_price(), params);
                    BranchEvent event = new BranchEvent(BRANCH_STANDARD_EVENT.SUBSCRIBE);
                    event.setCurrency(CurrencyType.USD);
                    event.setRevenue(product.getUsd_price());
                    event.setTransactionID(purchase.a());
                    event.addContentItems(new BranchUniversalObject().setContentMetadata(new ContentMetadata()
                            .setPrice(product.getUsd_price(), CurrencyType.USD)
                            .setSku(purchase.e())));
                    event.addCustomDataProperty("purchase_type", "subs");
                    // Branch logs against whichever activity is on top when this call runs.
                    event.logEvent(ActivityUtils.getTopActivity());
                }
            }
        } else {
            for (Product product : ProductManager.Companion.getInstance().getProducts()) {
                if (product.getProduct_id().equals(purchase.e())) {
                    Bundle params = new Bundle();
                    params.putString("fb_content_id", purchase.e());
                    params.putString("coin_order_id", purchase.a());
                    // BigDecimal.valueOf uses the double's shortest string form, e.g. 4.99 stays
                    // 4.99 rather than its long binary expansion.
                    appEventsLogger.logPurchase(BigDecimal.valueOf(product.getUsd_price()), Currency.getInstance("USD"), params);
                    appEventsLogger.logEvent("purchase_new", product.getUsd_price(), params);
                    BranchEvent event;
                    // Only this exact id is reported to Branch as a subscription with type subs,
                    // while Facebook above still sees it as a purchase.
                    if (purchase.e().equals("com.valtabex.lite_lifetime")) {
                        event = new BranchEvent(BRANCH_STANDARD_EVENT.SUBSCRIBE);
                        event.setCurrency(CurrencyType.USD);
                        event.setRevenue(product.getUsd_price());
                        event.setTransactionID(purchase.a());
                        event.addContentItems(new BranchUniversalObject().setContentMetadata(new ContentMetadata()
                                .setPrice(product.getUsd_price(), CurrencyType.USD)
                                .setSku(purchase.e())));
                        event.addCustomDataProperty("purchase_type", "subs");
                    } else {
                        event = new BranchEvent(BRANCH_STANDARD_EVENT.PURCHASE);
                        event.setCurrency(CurrencyType.USD);
                        event.setRevenue(product.getUsd_price());
                        event.setTransactionID(purchase.a());
                        event.addContentItems(new BranchUniversalObject().setContentMetadata(new ContentMetadata()
                                .setPrice(product.getUsd_price(), CurrencyType.USD)
                                .setSku(purchase.e())));
                        event.addCustomDataProperty("purchase_type", "inapp");
                    }
                    event.logEvent(ActivityUtils.getTopActivity());
                }
            }
        }
    }
}
