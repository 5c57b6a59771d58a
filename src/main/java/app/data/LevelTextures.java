package app.data;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import app.assets2.Textures;

/**
 * Regions and prices by level and by bonus type (1 hammer, 2 swap, 3 radius).
 */
public class LevelTextures {

    /**
     * The six portraits take turns along the levels.
     */
    public static TextureRegion forLevel(int level) {
        // Level 7 shows portraitB; a negative level gives a negative remainder and falls to
        // portraitF.
        switch (level % 6) {
            case 0: return Textures.portraitA;
            case 1: return Textures.portraitB;
            case 2: return Textures.portraitC;
            case 3: return Textures.portraitD;
            case 4: return Textures.portraitE;
            default: return Textures.portraitF;
        }
    }

    public static TextureRegion getIcon(int bonusType) {
        switch (bonusType) {
            case 1: return Textures.bonusHammer;
            case 2: return Textures.bonusSwap;
            case 3: return Textures.bonusRadius;
        }
        // Type 0 and any other unknown type have no icon.
        return null;
    }

    /**
     * Price in gold of one bonus.
     */
    public static int getCost(int bonusType) {
        switch (bonusType) {
            case 1: return 100;
            case 2: return 150;
            case 3: return 200;
        }
        // Unknown types cost nothing.
        return 0;
    }
}
