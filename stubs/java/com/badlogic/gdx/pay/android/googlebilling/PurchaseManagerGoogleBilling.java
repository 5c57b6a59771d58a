// Stand-in for gdx-pay-android-googlebilling (not served on Maven Central): no Play store here.
package com.badlogic.gdx.pay.android.googlebilling;

import android.app.Activity;

import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;

import java.util.Date;

/**
 * A store that answers unpaid: a purchase ends in handlePurchaseCanceled. Only a test's own call
 * to {@link #payNextPurchase()} makes the next purchase pay, with a Transaction for that product.
 */
public class PurchaseManagerGoogleBilling implements PurchaseManager {
    private static boolean payNext;
    private PurchaseObserver observer;

    public PurchaseManagerGoogleBilling(Activity activity) {
    }

    /** For tests: the next purchase, of any product, is paid. */
    public static void payNextPurchase() {
        payNext = true;
    }

    @Override
    public String storeName() {
        return PurchaseManagerConfig.STORE_NAME_ANDROID_GOOGLE;
    }

    @Override
    public void install(PurchaseObserver observer, PurchaseManagerConfig config, boolean autoFetchInformation) {
        this.observer = observer;
        observer.handleInstall();
    }

    @Override
    public boolean installed() {
        return observer != null;
    }

    @Override
    public void dispose() {
        observer = null;
    }

    @Override
    public void purchase(String identifier) {
        if (!payNext) {
            observer.handlePurchaseCanceled();
            return;
        }
        payNext = false;
        Transaction transaction = new Transaction();
        transaction.setIdentifier(identifier);
        transaction.setStoreName(storeName());
        transaction.setPurchaseTime(new Date());
        observer.handlePurchase(transaction);
    }

    @Override
    public void purchaseRestore() {
        observer.handleRestore(new Transaction[0]);
    }

    @Override
    public Information getInformation(String identifier) {
        // Always UNAVAILABLE here, unlike gdx-pay's Google billing, which returns fetched product
        // details.
        return Information.UNAVAILABLE;
    }
}
