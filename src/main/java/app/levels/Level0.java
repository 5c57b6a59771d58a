package app.levels;

import app.assets.LocalizedStrings;
import app.board.Tile;
import app.objectives.Objective;

public class Level0 extends LevelBase {

	private Tile leftTile;
	private Tile rightTile;

	public Level0() {
		super(0);
	}

	protected void buildBoard() {
		//level message
		Objective objective = new Objective();
		objective.setText(LocalizedStrings.goalHint[LocalizedStrings.counter], 0.9f, 0.5f, 0.4f);
		group.add(objective);

		//left
		objective = new Objective(leftTile);
		// Obstructions at row 4 columns 3 and 5 must match the tiles created in initExtras.
		objective.addTile(grid[4][3].getTarget());
		objective.addTile(grid[4][5].getTarget());
		objective.setCount(1);
		group.add(objective);

		//right
		objective = new Objective(rightTile);
		objective.addTile(grid[4][3].getTarget());
		objective.addTile(grid[4][5].getTarget());
		objective.addTile(leftTile);
		objective.setCount(1);
		group.add(objective);
		
		//level message
		objective = new Objective();
		objective.setText(LocalizedStrings.matchHint[LocalizedStrings.counter], 0.9f, 0.5f, 0.4f);
		group.add(objective);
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
