/*
 * Sets up the sand tutorial board. initExtras places tiles at (4,2) and (4,4), with leftTile at
 * (5,3) and rightTile at (4,3). buildBoard then adds to group two hint messages, one mode-1 effect
 * per object tile, and a final level message.
 */
package app.levels;

import app.assets.LocalizedStrings;
import app.board.Tile;
import sprite.EffectConfig;

public class Level1 extends LevelBase {

	private Tile leftTile;
	private Tile rightTile;

	public Level1() {
		super(1);
	}

	protected void buildBoard() {
		//ups message
		EffectConfig objective = new EffectConfig();
		objective.setParams(LocalizedStrings.obstaclesHint[LocalizedStrings.counter], 0.9f, 0.5f, 0.4f);
		group.addConfig(objective);
		//sand message
		objective = new EffectConfig();
		objective.setParams(LocalizedStrings.sandHint[LocalizedStrings.counter], 0.9f, 0.5f, 0.4f);
		group.addConfig(objective);
		//left
		objective = new EffectConfig(leftTile);
		objective.addChild(grid[4][2].getTarget());
		objective.addChild(grid[4][3].getTarget());
		// Besides the placed tiles, this also attaches the neighbor of cell (4,3) that
		// getNeighbor(2) returns; the right-hand effect attaches the same neighbor.
		objective.addChild(grid[4][3].getNeighbor(2));
		objective.addChild(grid[4][4].getTarget());
		objective.setMode(1);
		group.addConfig(objective);
		//right
		objective = new EffectConfig(rightTile);
		objective.addChild(leftTile);
		objective.addChild(grid[4][3].getNeighbor(2));
		objective.addChild(grid[4][2].getTarget());
		objective.addChild(grid[4][4].getTarget());
		objective.setMode(1);
		group.addConfig(objective);
		//level message
		objective = new EffectConfig();
		// This last message uses params 0.7, 0.5, 0.5, while the earlier messages use 0.9, 0.5,
		// 0.4.
		objective.setParams(LocalizedStrings.sandLevelHint[LocalizedStrings.counter], 0.7f, 0.5f, 0.5f);
		group.addConfig(objective);
	}

	@Override
	protected void initExtras() {
		//obstructions
		createTile(4, 2, 0);
		createTile(4, 4, 0);
		//objects
		leftTile = createTile(5,3,0);
		rightTile = createTile(4,3,1);
	}

}
