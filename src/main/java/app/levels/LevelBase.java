package app.levels;

import app.messaging.Messenger;
import app.objectives.ObjectiveGroup;
import app.progress.LevelSelector;
import game.GameScreen;

public class LevelBase extends GameScreen{
	

	private boolean built = false;
	protected ObjectiveGroup group;
	
	public LevelBase (int id){
		super();
		LevelSelector.selectLevel(id);
	}
	@Override
	public void update() {
		super.update();
		// The board is built on the first update rather than in the constructor, so subclass
		// fields set in initExtras exist before buildBoard reads them.
		if (!built){
			group = new ObjectiveGroup();
			buildBoard();
			Messenger.getInstance().register(group);
			built = true;
		}
		// Timer and hints follow the objective group each frame.
		setTimerEnabled(group.isEnabled());
		setHintsEnabled(group.isEnabled());
	}
	
	// every level supplies its own objectives
	protected void buildBoard(){
		throw null;
	}
	@Override
	protected void showLevelInfo() {
	}

}
