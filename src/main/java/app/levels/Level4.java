/*
 * Stone tutorial: initExtras places tiles at (4,6), (4,8) and (5,7) and an object at (4,7), and
 * buildBoard queues a stone hint and then two mode-1 effects.
 */
package app.levels;

import app.assets.LocalizedStrings;
import sprite.EffectConfig;

public class Level4 extends LevelBase {
	public Level4() {
		super(4);
	}
	protected void buildBoard() {
		EffectConfig objective = new EffectConfig();
		objective.setParams(LocalizedStrings.stoneHint[LocalizedStrings.counter], 0.9f, 0.5f, 0.4f);
		group.addConfig(objective);
//down
		objective = new EffectConfig(grid[5][7].getTarget());
		objective.addChild(grid[4][6].getTarget());
		objective.addChild(grid[4][5].getNeighbor(4));
		objective.addChild(grid[4][8].getTarget());
		objective.setMode(1);
		group.addConfig(objective);
//up
		objective = new EffectConfig(grid[4][7].getTarget());
		objective.addChild(grid[5][7].getTarget());
		objective.addChild(grid[4][6].getTarget());
		objective.addChild(grid[4][8].getTarget());
		objective.addChild(grid[4][5].getNeighbor(4));
		objective.setMode(1);
		group.addConfig(objective);
	}
	protected void initExtras() {
		//obstructions
		createTile(4, 6, 0);
		createTile(4, 8, 0);
		createTile(5, 7, 0);
		//objects
		createTile(4,7,1);
	}
}
