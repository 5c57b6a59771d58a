/*
 * Coordinates in-app purchases through a gdx-pay PurchaseManager kept in a lazily created
 * singleton. The activity supplies a manager through install, which disposes any previous one,
 * registers three consumable gold offers and attaches a new PurchaseListener to receive results.
 * purchase and checkAvailability both require that the manager and listener exist and that the
 * manager reports installed. When that fails, they ask the activity to initialize billing again,
 * and purchase also posts a localized error message instead of buying. attachActivity must run
 * before those checks because they call back into the activity.
 */
package app.monetization;

import android.content.Intent;

import app.scenes.Message;

import app.assets.LocalizedStrings;

import com.jalrinor.pirates_match.MainActivity;
import com.badlogic.gdx.pay.Offer;
import com.badlogic.gdx.pay.OfferType;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseManagerConfig;

import app.messaging.Messenger;

public class BillingController
{
    private int state = 0;
    private static BillingController instance;
    private String pendingSku = null;
    private PurchaseManager purchaseManager;
    private MainActivity activity;
    private PurchaseListener purchaseListener;

    private BillingController()
    {
    }

    /**
     * Disposes the current manager before dropping the singleton. A disposal failure is printed
     * and the instance is still cleared; clearInstance, by contrast, drops it without disposing.
     */
    public static void release()
    {
        try
        {
            if (instance != null)
            {
                if (instance.purchaseManager != null)
                {
                    instance.purchaseManager.dispose();
                }
            }
        }
        catch (Exception x)
        {
            x.printStackTrace();
        }
        instance = null;
    }

    public static void clearInstance()
    {
        instance = null;
    }

    public static BillingController getInstance()
    {
        if (instance == null) instance = new BillingController();
        return instance;
    }

    private void setUp()
    {
    }

    public void purchase(String sku)
    {
        // The initiate event is logged even when canPurchase then refuses the purchase.
        EventLogger.getInstance().logEvent("buy_initiate");
        if (canPurchase())
        {
            purchaseManager.purchase(sku);
        }
    }

    public boolean canPurchase()
    {
        if (purchaseManager == null || purchaseListener == null || !purchaseManager.installed())
        {
            // The event text records which condition failed, e.g. a missing listener with an
            // installed manager logs "check error false true true".
            EventLogger.getInstance().logEvent("check error " + (purchaseManager == null) + " " + (purchaseListener == null) + " " + (purchaseManager == null ? "NULL" : purchaseManager.installed()));
            activity.initBilling();
            Messenger.getInstance().post(new Message(LocalizedStrings.purchaseError[LocalizedStrings.counter]));
            return false;
        }
        return true;
    }

    public void handleActivityResult(Intent data)
    {
    }

    public void onPause()
    {
        if (activity != null)
        {
            activity.onRewardedDone();
        }
    }

    public void checkAvailability()
    {
        if (purchaseManager == null || purchaseListener == null || !purchaseManager.installed())
        {
            activity.initBilling();
        }
    }

    public void attachActivity(MainActivity activity)
    {
        this.activity = activity;
        setUp();
    }

    public void install(PurchaseManager pm)
    {
        try
        {
            // Disposing the old manager first leaves only one installed. A failure there is
            // printed, so the new manager is still installed.
            if (purchaseManager != null) purchaseManager.dispose();
        }
        catch (Exception x)
        {
            x.printStackTrace();
        }
        this.purchaseManager = pm;

        PurchaseManagerConfig config = new PurchaseManagerConfig();
        // These identifiers must match the ones ProductCatalog maps to prices, icons and gold
        // amounts.
        config.addOffer(new Offer().setType(OfferType.CONSUMABLE).setIdentifier("gold_1_dollar"));
        config.addOffer(new Offer().setType(OfferType.CONSUMABLE).setIdentifier("gold_3_dollars"));
        config.addOffer(new Offer().setType(OfferType.CONSUMABLE).setIdentifier("gold_5_dollars"));
        purchaseListener = new PurchaseListener();
        purchaseManager.install(purchaseListener, config, true);
    }

    public boolean isStateOk()
    {
        return state != 1;
    }
}
