/*
 * Maps each of the three gold product identifiers to a display price, a gold amount and an icon,
 * and credits gold after a purchase. Prices depend on the current language index in
 * LocalizedStrings.counter. grantGold defers its work to the libGDX application thread. There it
 * marks that a purchase happened, adds the gold, saves the game data and posts a localized thanks
 * message.
 */
package app.monetization;

import app.scenes.Message;

import app.assets.LocalizedStrings;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import app.assets2.Textures;

import app.data.GameData;

import app.messaging.Messenger;

public class ProductCatalog
{
    public static String getPriceLabel(String productName)
    {
        // language index 1 shows ruble prices
        if (LocalizedStrings.counter != 1)
        {
            // Every language except index 1 gets the dollar prices listed here.
            switch (productName)
            {
                case "gold_1_dollar": return "0.99$";
                case "gold_3_dollars": return "2.99$";
                case "gold_5_dollars": return "4.99$";
            }
        }
        else
        {
            switch (productName)
            {
                case "gold_1_dollar": return "59\u0440";
                case "gold_3_dollars": return "199\u0440";
                case "gold_5_dollars": return "349\u0440";
            }
        }
        // Any unknown identifier, in either language, yields an empty label.
        return "";
    }

    public static int getGoldAmount(String productName)
    {
        switch (productName)
        {
            case "gold_1_dollar": return 300;
            case "gold_3_dollars": return 1000;
            case "gold_5_dollars": return 2000;
        }
        // Unknown identifiers yield 0 here and null from getIcon.
        return 0;
    }

    public static TextureRegion getIcon(String productName)
    {
        switch (productName)
        {
            case "gold_1_dollar": return Textures.goldPack1Icon;
            case "gold_3_dollars": return Textures.goldPack3Icon;
            case "gold_5_dollars": return Textures.goldPack5Icon;
        }
        return null;
    }

    public static void grantGold(final String productId)
    {
        // postRunnable moves the update onto the libGDX application thread, so game data changes
        // there rather than on the thread that delivered the purchase.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run()
            {
                try
                {
                    // The purchase flag is set before the identifier is checked, so an
                    // unrecognized product still sets it while granting no gold and posting no
                    // message.
                    GameData.getInstance().setPurchaseMade(true);
                    if (productId.equals("gold_1_dollar"))
                    {
                        // Each branch saves right after adding gold; e.g. the first pack adds 300
                        // and saves before the thanks message is posted.
                        GameData.getInstance().addGold(300);
                        GameData.getInstance().save();
                        Messenger.getInstance().post(new Message(LocalizedStrings.purchaseThanks[LocalizedStrings.counter]));
                    }
                    if (productId.equals("gold_3_dollars"))
                    {
                        GameData.getInstance().addGold(1000);
                        GameData.getInstance().save();
                        Messenger.getInstance().post(new Message(LocalizedStrings.purchaseThanks[LocalizedStrings.counter]));
                    }
                    if (productId.equals("gold_5_dollars"))
                    {
                        GameData.getInstance().addGold(2000);
                        GameData.getInstance().save();
                        Messenger.getInstance().post(new Message(LocalizedStrings.purchaseThanks[LocalizedStrings.counter]));
                    }
                }
                catch (Exception x)
                {
                    x.printStackTrace();
                }
            }
        });
    }
}
