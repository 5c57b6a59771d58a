/*
 * Queues the chain hint and then the chain break hint into group; this level places no tiles of
 * its own.
 */
package app.levels;

import app.assets.LocalizedStrings;
import sprite.EffectConfig;

public class Level3 extends LevelBase {
	public Level3() {
		super(3);
	}
	protected void buildBoard() {
		EffectConfig objective = new EffectConfig();
		objective.setParams(LocalizedStrings.chainHint[LocalizedStrings.counter], 0.9f, 0.5f, 0.4f);
		group.addConfig(objective);
		objective = new EffectConfig();
		objective.setParams(LocalizedStrings.chainBreakHint[LocalizedStrings.counter], 0.9f, 0.5f, 0.4f);
		group.addConfig(objective);
	}
}
