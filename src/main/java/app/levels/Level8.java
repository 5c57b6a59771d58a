package app.levels;

import app.assets.LocalizedStrings;
import app.board.Tile;
import app.objectives.Objective;

public class Level8 extends LevelBase{

	private Tile leftTile;
	private Tile rightTile;

	public Level8() {
		super(8);
	}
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
		Objective objective = new Objective();
		objective.setText(LocalizedStrings.superBonusHint[LocalizedStrings.counter], 0.9f, 0.5f, 0.4f);
		group.add(objective);

		//left
		objective = new Objective(leftTile);
		objective.addTile(grid[2][4].getTarget());
		objective.addTile(grid[3][4].getTarget());
		objective.addTile(grid[5][4].getTarget());
		objective.addTile(grid[6][4].getTarget());
		objective.addTile(rightTile);
		objective.setCount(1);
		group.add(objective);

		//right
		objective = new Objective(rightTile);
		objective.addTile(grid[2][4].getTarget());
		objective.addTile(grid[3][4].getTarget());
		objective.addTile(grid[5][4].getTarget());
		objective.addTile(grid[6][4].getTarget());
		objective.addTile(leftTile);
		objective.setCount(1);
		group.add(objective);
	}

}
