/*
 * Receives gdx-pay purchase callbacks for the manager that BillingController installs. Errors and
 * cancellations are logged and turned into localized messages posted on the libGDX thread. A
 * successful purchase is passed to ProductCatalog.grantGold unless it comes within 100 ms of the
 * last one that got through. Install, restore and their errors are only printed.
 */
package app.monetization;

import app.scenes.Message;

import app.assets.LocalizedStrings;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;

import app.messaging.Messenger;

public class PurchaseListener implements PurchaseObserver
{
    /**
     * Static, so the duplicate guard covers every listener instance, including ones created by a
     * later install.
     */
    private static long lastPurchaseTime = 0;

    @Override
    public void handleInstall()
    {
        System.out.println("PM handle install");
    }

    @Override
    public void handlePurchaseError(final Throwable error)
    {
        System.out.println("PM handle purchase error");
        EventLogger.getInstance().logEvent("buy error " + error.getMessage());
        try
        {
            // Posting through Gdx.app puts the Messenger call on the game thread. If posting
            // fails, that failure is printed, and the original error's stack trace is still
            // printed afterwards.
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run()
                {
                    Messenger.getInstance().post(new Message(LocalizedStrings.purchaseError[LocalizedStrings.counter]));
                }
            });
        }
        catch (Exception x)
        {
            x.printStackTrace();
        }
        error.printStackTrace();
    }

    @Override
    public void handleRestore(Transaction[] t)
    {
        System.out.println("PM handle restore " + t.length);
    }

    @Override
    public void handlePurchaseCanceled()
    {
        System.out.println("PM handle purchase cancelled");
        EventLogger.getInstance().logEvent("buy cancelled");
        try
        {
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run()
                {
                    Messenger.getInstance().post(new Message(LocalizedStrings.purchaseCanceled[LocalizedStrings.counter]));
                }
            });
        }
        catch (Exception x)
        {
            x.printStackTrace();
        }
    }

    @Override
    public void handlePurchase(final Transaction transaction)
    {
        EventLogger.getInstance().logEvent("buy successful");
        // ignore a repeated callback arriving within 100 ms of the previous one
        if (System.currentTimeMillis() - lastPurchaseTime < 100)
        {
            EventLogger.getInstance().logEvent("double prevent");
            return;
        }
        // The timestamp changes only for callbacks that get through, so rejected ones do not
        // extend the window.
        lastPurchaseTime = System.currentTimeMillis();
        System.out.println("PM handle purchase");

        ProductCatalog.grantGold(transaction.getIdentifier());
    }

    @Override
    public void handleInstallError(Throwable e)
    {
        System.out.println("PM handle install error");
        e.printStackTrace();
    }

    @Override
    public void handleRestoreError(Throwable e)
    {
        System.out.println("PM handle restore error");
        e.printStackTrace();
    }
}
