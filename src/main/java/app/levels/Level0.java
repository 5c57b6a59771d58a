/*
 * Builds the first tutorial board. initExtras places tiles at (4,3) and (4,5) plus leftTile and
 * rightTile. buildBoard then adds to group, in this order, a goal message, a mode-1 effect on each
 * object tile, and a closing match message.
 */
package app.levels;

import app.assets.LocalizedStrings;
import app.board.Tile;
import sprite.EffectConfig;

public class Level0 extends LevelBase {

	private Tile leftTile;
	private Tile rightTile;

	public Level0() {
		super(0);
	}

	protected void buildBoard() {
		//level message
		EffectConfig objective = new EffectConfig();
		objective.setParams(LocalizedStrings.goalHint[LocalizedStrings.counter], 0.9f, 0.5f, 0.4f);
		group.addConfig(objective);

		//left
		objective = new EffectConfig(leftTile);
		objective.addChild(grid[4][3].getTarget());
		objective.addChild(grid[4][5].getTarget());
		objective.setMode(1);
		group.addConfig(objective);

		//right
		objective = new EffectConfig(rightTile);
		objective.addChild(grid[4][3].getTarget());
		objective.addChild(grid[4][5].getTarget());
		objective.addChild(leftTile);
		objective.setMode(1);
		group.addConfig(objective);
		
		//level message
		objective = new EffectConfig();
		objective.setParams(LocalizedStrings.matchHint[LocalizedStrings.counter], 0.9f, 0.5f, 0.4f);
		group.addConfig(objective);
	}
	protected void initExtras() {
		//obstructions
		createTile(4, 3, 0);
		createTile(4, 5, 0);
		
		//objects
		leftTile = createTile(5,4,0);
		rightTile = createTile(4,4,1);
	}

}
