/*
 * Level-select button: shows the level number, is locked with the lock texture when the level is
 * out of reach, shows up to three earned stars, and on a press starts that level through
 * GameState.
 */
package app.ui;

import app.assets.Fonts;
import app.data.GameData;
import app.messaging.Messenger;
import app.scene.Actor;
import app.game.GameState;
import app.assets2.Textures;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class StarRating extends ButtonBase {
    private int level;

    public StarRating(Actor actor, int level, float size) {

        actor.addChild(this);

        this.setRegion(Textures.levelBackground);
        this.fitWidth(size);

        // Level indexes of 99 or more, three-digit captions, use the small font and smaller ones the
        // level font; the caption shows index + 1.
        BitmapFont font = (level < 99) ? Fonts.levelFont : Fonts.smallLevelFont;
        this.setCaption(font, "" + (level + 1));
        this.level = level;

        // Locked when unlockedLevel < level - 1; with unlockedLevel 3, index 5 is locked and index
        // 4 is not.
        if (GameData.getInstance().unlockedLevel() < this.level - 1) {
            this.setLockedWithDim(true, false);
            this.setRegion(Textures.lockedBackground);
        }

        this.addStars();
    }

    private void addStars() {
        for (int i = 0; i < 3; ++i) {
            if (GameData.getInstance().starsFor(this.level) >= i + 1) {
                Actor star = new Actor();
                star.setRegion(Textures.star);
                this.addChild(star);

                star.fitWidth(0.38f);

                // Stars sit at x 0.15, 0.50 and 0.85, the middle one higher at y 0.85; they are
                // placed once, at construction.
                float x = 0.15f + i * 0.35f;
                float y = (i % 2 == 1) ? 0.85f : 0.75f;
                star.setCenter(x, y);
            }
        }
    }

    @Override
    public void update() {
        super.update();

        // Presses count only while Messenger reports ready.
        if (Messenger.getInstance().isReady() && this.isActive()) {
            GameState.getInstance().level = this.level;
            GameState.getInstance().startLevel(0);
        }
    }
}
