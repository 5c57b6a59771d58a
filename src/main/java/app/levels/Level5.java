package app.levels;

import app.assets.LocalizedStrings;
import app.objectives.Objective;

public class Level5 extends LevelBase {
	public Level5() {
		super(5);
	}
	protected void buildBoard() {
		// Two text-only objectives shown in order; no tiles or count.
		Objective objective = new Objective();
		objective.setText(LocalizedStrings.boxHint[LocalizedStrings.counter], 0.9f, 0.5f, 0.4f);
		group.add(objective);
		objective = new Objective();
		objective.setText(LocalizedStrings.boxBreakHint[LocalizedStrings.counter], 0.9f, 0.5f, 0.4f);
		group.add(objective);
	}
}
