package app.levels;

import app.assets.LocalizedStrings;
import app.board.Tile;
import app.objectives.Objective;

public class Level1 extends LevelBase {

	private Tile leftTile;
	private Tile rightTile;

	public Level1() {
		super(1);
	}

	protected void buildBoard() {
		//ups message
		Objective objective = new Objective();
		objective.setText(LocalizedStrings.obstaclesHint[LocalizedStrings.counter], 0.9f, 0.5f, 0.4f);
		group.add(objective);
		//sand message
		objective = new Objective();
		objective.setText(LocalizedStrings.sandHint[LocalizedStrings.counter], 0.9f, 0.5f, 0.4f);
		group.add(objective);
		//left
		objective = new Objective(leftTile);
		// These tiles are the obstructions at column 2 and 4 plus the object above them, listed as
		// the tiles this objective covers.
		objective.addTile(grid[4][2].getTarget());
		objective.addTile(grid[4][3].getTarget());
		objective.addTile(grid[4][3].getNeighbor(2));
		objective.addTile(grid[4][4].getTarget());
		// One completion finishes this objective.
		objective.setCount(1);
		group.add(objective);
		//right
		objective = new Objective(rightTile);
		// The right objective also lists the left object tile.
		objective.addTile(leftTile);
		objective.addTile(grid[4][3].getNeighbor(2));
		objective.addTile(grid[4][2].getTarget());
		objective.addTile(grid[4][4].getTarget());
		objective.setCount(1);
		group.add(objective);
		//level message
		objective = new Objective();
		objective.setText(LocalizedStrings.sandLevelHint[LocalizedStrings.counter], 0.7f, 0.5f, 0.5f);
		group.add(objective);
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
