/*
 * Super bonus tutorial: initExtras builds four tiles in column 4 at rows 2, 3, 5 and 6 around
 * leftTile at (4,3) and rightTile at (4,4), and buildBoard queues a hint and one mode-1 effect per
 * object tile.
 */
package app.levels;

import app.assets.LocalizedStrings;
import app.board.Tile;
import sprite.EffectConfig;

public class Level8 extends LevelBase{

	private Tile leftTile;
	private Tile rightTile;

	public Level8() {
		super(8);
	}
	/**
	 * buildBoard reads leftTile and rightTile, so both must be set here before it runs.
	 */
	protected void initExtras() {
		//the cage
		createTile(2, 4, 1);
		createTile(3, 4, 1);
		createTile(5, 4, 1);
		createTile(6, 4, 1);
		//objects
		leftTile = createTile(4,3,1);
		rightTile = createTile(4,4,2);
	}
	protected void buildBoard() {
		//level message
		EffectConfig objective = new EffectConfig();
		objective.setParams(LocalizedStrings.superBonusHint[LocalizedStrings.counter], 0.9f, 0.5f, 0.4f);
		group.addConfig(objective);

		//left
		objective = new EffectConfig(leftTile);
		objective.addChild(grid[2][4].getTarget());
		objective.addChild(grid[3][4].getTarget());
		objective.addChild(grid[5][4].getTarget());
		objective.addChild(grid[6][4].getTarget());
		objective.addChild(rightTile);
		objective.setMode(1);
		group.addConfig(objective);

		//right
		objective = new EffectConfig(rightTile);
		objective.addChild(grid[2][4].getTarget());
		objective.addChild(grid[3][4].getTarget());
		objective.addChild(grid[5][4].getTarget());
		objective.addChild(grid[6][4].getTarget());
		objective.addChild(leftTile);
		objective.setMode(1);
		group.addConfig(objective);
	}

}
