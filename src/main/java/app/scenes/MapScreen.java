/*
 * Builds the whole map once, in the constructor, from GameData's unlocked level, and sends a
 * random-level scene when the last level is unlocked. Each frame, update lets the children update,
 * then sends the settings menu or the shop through Messenger when its bar button reports active.
 */
package app.scenes;

import app.assets.Fonts;
import app.assets.LocalizedStrings;
import app.assets2.ResourceLoader;
import app.assets2.Textures;
import app.data.GameData;
import app.messaging.Messenger;
import app.scene.Actor;
import app.scene.TextureSprite;
import app.ui.ButtonBase;
import app.ui.CooldownButton;
import app.ui.LevelBadge;
import app.ui.StarRating;

/**
 * The map (scene 2): the page of level tiles that holds the next level, that level's badge, the
 * daily reward and the settings and shop buttons.
 */
public class MapScreen extends Actor {
    private static final int LEVEL_COUNT = 4432;
    private static final int PAGE_SIZE = 20;
    private ButtonBase menuButton, shopButton;

    public MapScreen() {
        resetToScreen();
        addChild(new TextureSprite(ResourceLoader.background));
        // One past the highest unlocked level, capped at the last index: unlocked 9 gives 10.
        int next = Math.min(GameData.getInstance().unlockedLevel() + 1, LEVEL_COUNT - 1);
        LevelBadge badge = new LevelBadge(this, 0.25f, next, true);
        badge.setCenter(0.5f, 0.1f);
        badge.setAnimating(true);
        // Four tiles a row, five rows.
        int first = next / PAGE_SIZE * PAGE_SIZE;
        // Integer division finds the page start: next 47 gives first 40 and tiles 40 to 59; the
        // bound cuts a last page short.
        for (int i = 0; i < PAGE_SIZE && first + i < LEVEL_COUNT; i++) {
            // Tile 6 sits in column 6 % 4 = 2, row 6 / 4 = 1, at 0.6, 0.37.
            new StarRating(this, first + i, 0.17f).setCenter(0.2f + (i % 4) * 0.2f, 0.25f + (i / 4) * 0.12f);
        }
        menuButton = addSprite(Textures.wideBar, 0.28f, 0.18f, 0.87f);
        menuButton.setCaption(Fonts.smallFont, LocalizedStrings.settings[LocalizedStrings.counter]);
        new CooldownButton(this, 0.28f).setCenter(0.5f, 0.87f);
        shopButton = addSprite(Textures.wideBar, 0.28f, 0.82f, 0.87f);
        shopButton.setCaption(Fonts.smallFont, LocalizedStrings.shop[LocalizedStrings.counter]);
        if (GameData.getInstance().unlockedLevel() >= LEVEL_COUNT - 1) {
            Messenger.getInstance().send(new RandomLevelScene());
        }
    }

    @Override
    public void update() {
        super.update();
        if (menuButton.isActive()) {
            Messenger.getInstance().send(new MenuScreen());
        }
        if (shopButton.isActive()) {
            Messenger.getInstance().send(new ShopScreen(true));
        }
    }
}
