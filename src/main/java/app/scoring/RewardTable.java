/*
 * Maps reward levels 0 to 11 to a gem texture region and a point threshold; ComboTracker.levelFor
 * walks the same twelve levels, so both switches must keep that range.
 */
package app.scoring;

import app.assets2.GemRegions;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class RewardTable {

	public static TextureRegion getRegion(int level){
		switch (level) {
		case 0: return GemRegions.gemA;
		case 1: return GemRegions.gemB;
		case 2: return GemRegions.gemC;
		case 3: return GemRegions.gemD;
		case 4: return GemRegions.gemE;
		case 5: return GemRegions.gemF;
		case 6: return GemRegions.gemG;
		case 7: return GemRegions.gemH;
		case 8: return GemRegions.gemI;
		case 9: return GemRegions.jewelA;
		case 10: return GemRegions.jewelB;
		case 11: return GemRegions.jewelC;
		default: return null;
		}
	}
	
	/**
	 * Thresholds rise with the level, so the first one levelFor finds crossed is also the lowest;
	 * levels outside 0 to 11 give 0.
	 */
	public static int getPoints(int level){
		switch (level) {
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
