package app.scoring;

import app.graphics.GiftTextures;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class RewardTable {

	/**
	 * Indices 0 to 11 map to the twelve gift textures; any other index yields null, so callers
	 * must check before drawing.
	 */
	public static TextureRegion getRegion(int i){
		switch (i) {
		case 0: return GiftTextures.gift0;
		case 1: return GiftTextures.gift1;
		case 2: return GiftTextures.gift2;
		case 3: return GiftTextures.gift3;
		case 4: return GiftTextures.gift4;
		case 5: return GiftTextures.gift5;
		case 6: return GiftTextures.gift6;
		case 7: return GiftTextures.gift7;
		case 8: return GiftTextures.gift8;
		case 9: return GiftTextures.gift9;
		case 10: return GiftTextures.gift10;
		case 11: return GiftTextures.gift11;
		default: return null;
		}
	}
	
	/**
	 * Thresholds rise strictly with the index, so levelFor can scan upward; any index outside 0 to
	 * 11 returns 0.
	 */
	public static int getPoints(int i){
		switch (i) {
		case 0: return 20;
		case 1: return 50;
		case 2: return 100;
		case 3: return 200;
		case 4: return 300;
		case 5: return 500;
		case 6: return 1000;
		case 7: return 1500;
		case 8: return 2000;
		case 9: return 2500;
		case 10: return 3000;
		case 11: return 3500;
		default: return 0;
		}
	}
}
