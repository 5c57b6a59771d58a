package app.levels;

import app.assets.LocalizedStrings;
import app.objectives.Objective;

public class Level4 extends LevelBase {
	public Level4() {
		super(4);
	}
	protected void buildBoard() {
		Objective objective = new Objective();
		objective.setText(LocalizedStrings.stoneHint[LocalizedStrings.counter], 0.9f, 0.5f, 0.4f);
		group.add(objective);
//down
		objective = new Objective(grid[5][7].getTarget());
		objective.addTile(grid[4][6].getTarget());
		objective.addTile(grid[4][5].getNeighbor(4));
		objective.addTile(grid[4][8].getTarget());
		objective.setCount(1);
		group.add(objective);
//up
		objective = new Objective(grid[4][7].getTarget());
		objective.addTile(grid[5][7].getTarget());
		objective.addTile(grid[4][6].getTarget());
		objective.addTile(grid[4][8].getTarget());
		objective.addTile(grid[4][5].getNeighbor(4));
		objective.setCount(1);
		group.add(objective);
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
