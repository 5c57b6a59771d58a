/*
 * Queues the box hint and then the box break hint into group; this level places no tiles of its
 * own.
 */
package app.levels;

import app.assets.LocalizedStrings;
import sprite.EffectConfig;

public class Level5 extends LevelBase {
	public Level5() {
		super(5);
	}
	protected void buildBoard() {
		EffectConfig objective = new EffectConfig();
		objective.setParams(LocalizedStrings.boxHint[LocalizedStrings.counter], 0.9f, 0.5f, 0.4f);
		group.addConfig(objective);
		objective = new EffectConfig();
		objective.setParams(LocalizedStrings.boxBreakHint[LocalizedStrings.counter], 0.9f, 0.5f, 0.4f);
		group.addConfig(objective);
	}
}
