/*
 * Keeps a bonus streak: tryTrigger randomly plays a sound and sends a BonusEvent for the tile,
 * while levelFor checks a coin gain against RewardTable thresholds.
 */
package app.scoring;

import app.assets.SoundManager;
import app.board.Tile;
import app.data.GameData;
import app.events.BonusEvent;
import app.messaging.Messenger;

public class ComboTracker {

	private static ComboTracker instance = null;
	private int streak;

	public ComboTracker(){
		streak = 0;
	}

	public static ComboTracker getInstance(){
		if (instance == null)
			instance = new ComboTracker();
		return instance;
	}

	public int getStreak(){
		return streak;
	}

	public void tryTrigger(Tile source){
		// the chance gets smaller with every bonus already given
		if (Math.random() < 0.04f / (streak + 1)){
			streak++;
			playBonusEffect(source);
		}
	}

	public void reset(){
		resetStreak();
	}

	public void resetStreak(){
		streak = 0;
	}

	private void playBonusEffect(Tile source) {
		SoundManager.playSoundWithVolume(SoundManager.star1Sound, 0.75f);
		Messenger.getInstance().send(new BonusEvent(source.getRow(), source.getColumn()));
	}

	// returns the reward level whose threshold is crossed by adding the points, or -1
	public int levelFor(int points){
		final int currentScore = GameData.getInstance().getCoins();
		final int newScore = currentScore + points;
		// Returns the lowest threshold crossed. With 180 coins and 40 points, levels 0 to 2 are
		// already passed and 220 reaches 200, so the result is 3.
		for (int i = 0; i < 12; i++)
			if (currentScore < RewardTable.getPoints(i))
				if (newScore >= RewardTable.getPoints(i))
					return i;
		return -1;
	}
	
	public static void clearInstance() {
		instance = null;
	}
	
}
