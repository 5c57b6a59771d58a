/*
 * Base for scripted tutorial levels: the constructor selects the level id, and the first update
 * fills an AnimationSequence through the subclass's buildBoard and registers it with Messenger.
 */
package app.levels;

import app.messaging.Messenger;
import sprite.AnimationSequence;
import app.progress.LevelSelector;
import game.GameScreen;

public class LevelBase extends GameScreen{
	

	private boolean built = false;
	protected AnimationSequence group;
	
	public LevelBase (int id){
		super();
		LevelSelector.selectLevel(id);
	}
	@Override
	public void update() {
		super.update();
		if (!built){
			group = new AnimationSequence();
			buildBoard();
			Messenger.getInstance().register(group);
			built = true;
		}
		// Timer and hints stay disabled until that sequence reports it is finished.
		setTimerEnabled(group.isFinished());
		setHintsEnabled(group.isFinished());
	}
	
	// every level supplies its own objectives
	protected void buildBoard(){
		throw null;
	}
	@Override
	protected void showLevelInfo() {
	}

}
