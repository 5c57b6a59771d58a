/*
 * Grants a bonus through GameData on construction, then shows a gift message and a mode-2 hint on
 * the first bonus button.
 */
package app.levels;

import app.assets.LocalizedStrings;
import app.data.GameData;
import sprite.EffectConfig;

public class Level6 extends LevelBase {

	public Level6() {
		super(6);
		GameData.getInstance().addBonus(1, 3);
	}
	
	protected void buildBoard() {
		//level message
		EffectConfig objective = new EffectConfig();
		objective.setParams(LocalizedStrings.hammerGiftMessage[LocalizedStrings.counter], 0.9f, 0.5f, 0.4f);
		group.addConfig(objective);
		// bonusButtons must hold at least one button when this runs, or get(0) throws.
		objective = new EffectConfig(bonusButtons.get(0));
		objective.setParams(LocalizedStrings.hammerHint[LocalizedStrings.counter], 0.75f, 0.35f, 0.65f);
		objective.setMode(2);
		group.addConfig(objective);
	}
}
