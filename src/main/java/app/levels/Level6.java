package app.levels;

import app.assets.LocalizedStrings;
import app.data.GameData;
import app.objectives.Objective;

public class Level6 extends LevelBase {

	public Level6() {
		super(6);
		// Grants item 1 three times before the board is built so the hammer objective has uses.
		GameData.getInstance().grantItem(1, 3);
	}
	
	protected void buildBoard() {
		//level message
		Objective objective = new Objective();
		objective.setText(LocalizedStrings.hammerGiftMessage[LocalizedStrings.counter], 0.9f, 0.5f, 0.4f);
		group.add(objective);
		// Targets the first bonus button, so bonusButtons must hold at least one entry; two uses
		// complete it.
		objective = new Objective(bonusButtons.get(0));
		objective.setText(LocalizedStrings.hammerHint[LocalizedStrings.counter], 0.75f, 0.35f, 0.65f);
		objective.setCount(2);
		group.add(objective);
	}
}
