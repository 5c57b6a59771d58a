/*
 * Each frame, update refreshes the score, moves and bonus labels, then stops while any gem is
 * moving. On a still board it first judges a pending player swap, else collects lines with the
 * chain counter raised, else checks for a win or loss, and only then shows hints and reads the
 * bonus buttons and a board tap. The cells own the gems through their targets; findLines, collect,
 * swapCells and findMove all read and change that shared grid, and gems learn their new places
 * through moveTo.
 */
package game;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Random;

import app.actions.PulseAction;
import app.assets.Fonts;
import app.assets.LocalizedStrings;
import app.assets.SoundManager;
import app.assets2.ResourceLoader;
import app.assets2.Textures;
import app.assets2.TileRegions;
import app.board.Tile;
import app.data.GameData;
import app.data.LevelTextures;
import app.events.BonusEvent;
import app.game.GameState;
import app.listeners.LevelFailedListener;
import app.messaging.Messenger;
import app.navigation.SceneManager;
import app.scene.Actor;
import app.scene.TextureSprite;
import app.scenes.LevelFailedScene;
import app.scenes.LevelStartScene;
import app.scenes.Message;
import app.scenes.ShopScreen;
import app.scoring.ComboTracker;
import app.screen.ScreenMetrics;
import app.screen.ScreenUpdater;
import app.text.FloatingText;
import app.text.TextLabel;
import app.ui.ButtonBase;
import sprite.WobbleSprite;

/**
 * The level being played (scene 1): a 9 x 9 board of gems, row 0 at the top. A swap stays only if
 * it makes a line of three or more; lines are collected, the gems above fall and new ones fill in,
 * and the lines this makes are collected in a chain. Reaching the target score wins; running out of
 * moves fails.
 */
public class GameScreen extends Actor implements LevelFailedListener {
    public static final int ROWS = 9, COLUMNS = 9, TYPES = 6;
    public static final int TARGET = 10000, MOVES = 25;
    /** Idle frames before a possible move is shown. */
    private static final float HINT_DELAY = 300;

    protected Cell[][] grid = new Cell[ROWS][COLUMNS];
    /** Hammer, swap and radius, in bonus-type order 1 to 3. */
    protected ArrayList<ButtonBase> bonusButtons = new ArrayList<>();

    private Actor board, cursor;
    private ButtonBase pauseButton;
    private TextLabel scoreLabel, movesLabel;
    private ArrayList<TextLabel> bonusLabels = new ArrayList<>();
    private ArrayList<Actor> popups = new ArrayList<>();
    private ArrayList<Actor> hints = new ArrayList<>();
    /**
     * Side of one cell in pixels, set in addBoard; gems sit at column * size, row * size.
     */
    private float size;
    /** Each level index fills its board from its own seed. */
    private Random random = new Random(GameState.getInstance().level);

    /**
     * selected carries the cursor; swapA and swapB hold a player swap until resolveSwap judges it.
     */
    private Tile selected, swapA, swapB;
    /**
     * chain counts collect passes since the board last had no line, and multiplies each line's
     * points.
     */
    private int score = 0, moves = MOVES, chain = 0;
    /** The bonus type the next tap uses, 0 for none. */
    private int bonusMode = 0;
    /**
     * finished stops end checks and input; continued marks that the extra moves were taken, and
     * checkEnd passes its negation on.
     */
    private boolean finished = false, continued = false;
    private boolean timerEnabled = true, hintsEnabled = true;
    /**
     * Sum of frame factors since the last board tap; HINT_DELAY 300 is about five seconds at 60
     * fps.
     */
    private float idle = 0;

    public GameScreen() {
        resetToScreen();
        addChild(new TextureSprite(ResourceLoader.background));
        addTopBar();
        addBoard();
        addBonusButtons();
        // initExtras needs the cells to exist, and must run before fillGrid, which fills only
        // cells still empty.
        initExtras();
        fillGrid();
        showLevelInfo();
    }

    private void addTopBar() {
        Actor bar = addRegion(Textures.banner, 0.96f, 0.5f, 0.065f);
        scoreLabel = bar.addLabel(Fonts.bodyFont, "", 0.45f, 0.5f);
        movesLabel = bar.addLabel(Fonts.bodyFont, "", 0.8f, 0.5f);
        pauseButton = addSprite(Textures.slotC, 0.12f, 0.1f, 0.065f);
    }

    private void addBoard() {
        board = new Actor();
        addChild(board);
        size = ScreenMetrics.width * 0.96f / COLUMNS;
        board.setSize(size * COLUMNS, size * ROWS);
        board.setPosition(ScreenMetrics.width * 0.02f, ScreenMetrics.height * 0.14f);
        for (int r = 0; r < ROWS; r++)
            for (int c = 0; c < COLUMNS; c++)
                board.addChild(grid[r][c] = new Cell(grid, r, c, size));
        cursor = new Actor(TileRegions.pieceG);
        cursor.setSize(size, size);
    }

    private void addBonusButtons() {
        for (int type = 1; type <= 3; type++) {
            // Types 1 to 3 sit at x 0.25, 0.5 and 0.75, so list index i holds type i + 1.
            ButtonBase button = addSprite(LevelTextures.getIcon(type), 0.16f, 0.25f * type, 0.86f);
            bonusLabels.add(button.addLabel(Fonts.mainFont, "", 0.85f, 0.85f));
            bonusButtons.add(button);
        }
    }

    /**
     * Levels put their own gems on the board here, before the rest is filled.
     */
    protected void initExtras() {
    }

    /**
     * Says the level's number, target and moves as it starts.
     */
    protected void showLevelInfo() {
        String level = "" + GameData.getInstance().displayedLevel(GameState.getInstance().level);
        Messenger.getInstance().send(new Message(LocalizedStrings.levelLabel[LocalizedStrings.counter].replace("%", level), Fonts.bodyFont,
                LocalizedStrings.reachScoreHint[LocalizedStrings.counter].replace("%", "" + TARGET) + "\n"
                        + LocalizedStrings.movesLeftHint[LocalizedStrings.counter].replace("%", "" + moves)));
    }

    public void setTimerEnabled(boolean enabled) {
        timerEnabled = enabled;
    }

    public void setHintsEnabled(boolean enabled) {
        hintsEnabled = enabled;
    }

    /**
     * Puts a gem of that type in the cell, in place of the one there.
     */
    public Tile createTile(int row, int column, int type) {
        Tile tile = new Tile(row, column, type, size);
        // A gem already in the cell is taken off the board first, so cell and board hold the same
        // gem.
        if (grid[row][column].getTarget() != null) board.removeChild(grid[row][column].getTarget());
        grid[row][column].setTarget(tile);
        board.addChild(tile);
        tile.setPosition(column * size, row * size);
        return tile;
    }

    /**
     * Fills the empty cells with gems that make no line.
     */
    private void fillGrid() {
        // Cells fill row by row from the top left, so run sees gems placed earlier and any from
        // initExtras.
        for (int r = 0; r < ROWS; r++)
            for (int c = 0; c < COLUMNS; c++) {
                if (grid[r][c].getTarget() != null) continue;
                int type;
                do {
                    type = random.nextInt(TYPES);
                } while (run(r, c, type, 0, 1) >= 3 || run(r, c, type, 1, 0) >= 3);
                createTile(r, c, type);
            }
    }

    private int typeAt(int r, int c) {
        // Off the board or an empty cell reads as -1, which ends every run.
        if (r < 0 || c < 0 || r >= ROWS || c >= COLUMNS || grid[r][c].getTarget() == null) return -1;
        return grid[r][c].getTarget().getType();
    }

    /**
     * Length of the line of that type through the cell along (dr, dc), the cell counted as that type.
     */
    private int run(int r, int c, int type, int dr, int dc) {
        // With type 2 gems at row 4, columns 1 and 2, run(4, 3, 2, 0, 1) counts two to the left:
        // 3.
        int n = 1;
        for (int i = 1; typeAt(r + dr * i, c + dc * i) == type; i++) n++;
        for (int i = 1; typeAt(r - dr * i, c - dc * i) == type; i++) n++;
        return n;
    }

    @Override
    public void update() {
        super.update();
        showBonusEvents();
        for (int i = 0; i < popups.size(); i++) {
            if (popups.get(i).isFixed()) removeChild(popups.remove(i--));
        }
        scoreLabel.setText("" + score);
        movesLabel.setText(LocalizedStrings.turnsLabel[LocalizedStrings.counter] + ": " + moves);
        for (int i = 0; i < bonusLabels.size(); i++) {
            bonusLabels.get(i).setText("" + GameData.getInstance().getBonusCount(i + 1));
        }
        if (pauseButton.isActive()) SceneManager.getInstance().pause();

        // Everything below waits for a settled board, so swaps are judged and lines found only
        // once gems reach their cells.
        if (isMoving()) return;
        if (swapA != null) {
            resolveSwap();
            return;
        }
        // collectLines raises chain before searching, so when it finds nothing chain returns to 0
        // and the next cascade starts at 1.
        if (collectLines()) return;
        chain = 0;
        // The end is checked only when no line is left, so a win counts every point of the last
        // cascade.
        if (finished || checkEnd()) return;
        updateHint();
        readBonusButtons();
        readBoard();
    }

    /**
     * ComboTracker's bonuses show at their cells.
     */
    private void showBonusEvents() {
        for (BonusEvent e = Messenger.getInstance().nextEvent(); e != null; e = Messenger.getInstance().nextEvent()) {
            Cell cell = grid[e.getRow()][e.getColumn()];
            FloatingText text = new FloatingText(Fonts.largeFont, "+1", cell.getCenterX(), cell.getWorldY(), 0.002f);
            addChild(text);
            text.addRegion(Textures.chip, 1.5f, -0.8f, 0.5f);
            popups.add(text);
        }
    }

    private boolean isMoving() {
        for (int r = 0; r < ROWS; r++)
            for (int c = 0; c < COLUMNS; c++)
                if (grid[r][c].getTarget() != null && grid[r][c].getTarget().isMoving()) return true;
        return false;
    }

    /**
     * A swap that made no line goes back; one that did costs a move.
     */
    private void resolveSwap() {
        // This search only looks; a kept swap is scored next frame by collectLines.
        if (findLines(false).isEmpty()) {
            swap(swapA, swapB);
        } else {
            // Only a kept swap costs a move; bonus swaps never set swapA, so they cost none.
            moves--;
        }
        swapA = swapB = null;
    }

    private void swap(Tile a, Tile b) {
        swapCells(a, b);
        SoundManager.playSound(SoundManager.swapSound);
    }

    /**
     * The gems in lines of three or more; when scoring, each line gives its points and a streak
     * chance.
     */
    private LinkedHashSet<Tile> findLines(boolean scoring) {
        // The set keeps discovery order and holds a gem shared by a row line and a column line
        // once.
        LinkedHashSet<Tile> found = new LinkedHashSet<>();
        for (int d = 0; d < 2; d++) {
            // Pass 0 scans along rows (dc 1), pass 1 down columns (dr 1).
            int dr = d, dc = 1 - d;
            for (int r = 0; r < ROWS; r++)
                for (int c = 0; c < COLUMNS; c++) {
                    int type = typeAt(r, c);
                    // Only the first gem of a line starts it.
                    if (type < 0 || typeAt(r - dr, c - dc) == type) continue;
                    int n = 1;
                    while (typeAt(r + dr * n, c + dc * n) == type) n++;
                    if (n < 3) continue;
                    for (int i = 0; i < n; i++) found.add(grid[r + dr * i][c + dc * i].getTarget());
                    // n / 2 picks the middle: a run of five from column 2 scores at column 4.
                    if (scoring) scoreLine(grid[r + dr * (n / 2)][c + dc * (n / 2)].getTarget(), n);
                }
        }
        return found;
    }

    private void scoreLine(Tile middle, int length) {
        // A first-pass line of three gives 100 * 3 * 1 * 1 = 300; a line of four in the second
        // pass 100 * 4 * 2 * 2 = 1600.
        int points = 100 * length * (length - 2) * chain;
        score += points;
        SoundManager.playSound(length == 3 ? SoundManager.collect1Sound : length == 4 ? SoundManager.collect2Sound : SoundManager.collect3Sound);
        FloatingText text = new FloatingText(Fonts.mainFont, "+" + points, middle.getWorldX(), middle.getWorldY(), 0.001f);
        addChild(text);
        popups.add(text);
        ComboTracker.getInstance().tryTrigger(middle);
    }

    private boolean collectLines() {
        chain++;
        LinkedHashSet<Tile> lines = findLines(true);
        if (lines.isEmpty()) return false;
        if (chain > 1) SoundManager.playSound(SoundManager.chainSound);
        collect(lines);
        return true;
    }

    /**
     * Takes the gems off, lets the ones above fall and fills the top with new ones.
     */
    private void collect(Iterable<Tile> tiles) {
        for (Tile tile : tiles) {
            // Gems are cleared from their cells first, so the fall pass below sees those cells as
            // gaps.
            grid[tile.getRow()][tile.getColumn()].setTarget(null);
            board.removeChild(tile);
        }
        for (int c = 0; c < COLUMNS; c++) {
            // free is the lowest unfilled row; gems are taken bottom-up and each moves down to
            // free, keeping their order.
            int free = ROWS - 1;
            for (int r = ROWS - 1; r >= 0; r--) {
                Tile tile = grid[r][c].getTarget();
                if (tile == null) continue;
                grid[r][c].setTarget(null);
                grid[free][c].setTarget(tile);
                tile.moveTo(free--, c);
            }
            // New gems start above the board, as far up as they have to fall.
            for (int r = free; r >= 0; r--) {
                // With two gaps free ends at 1: row 1 starts at -size, row 0 at -2 * size, each
                // two rows above its cell.
                createTile(r, c, random.nextInt(TYPES)).setY((r - free - 1) * size);
            }
        }
        SoundManager.playSound(SoundManager.fallGemSound);
    }

    private boolean checkEnd() {
        if (score >= TARGET) {
            finished = true;
            // With MOVES 25: twelve or more moves left give three stars, six to eleven two, fewer
            // one.
            int stars = moves >= MOVES / 2 ? 3 : moves >= MOVES / 4 ? 2 : 1;
            GameData.getInstance().addCoins(stars);
            GameData.getInstance().completeLevel(GameState.getInstance().level, stars);
            Messenger.getInstance().send(new LevelStartScene(stars, stars));
            return true;
        }
        if (moves <= 0) {
            finished = true;
            Messenger.getInstance().send(new LevelFailedScene(!continued, this));
            return true;
        }
        return false;
    }

    /**
     * 10 adds ten moves (once a level), 3 restarts the level.
     */
    public void onChoice(int choice) {
        if (choice == 10) {
            moves += 10;
            continued = true;
            // Clearing finished lets the next settled frame read input and check the end again.
            finished = false;
        }
        if (choice == 3) GameState.getInstance().startLevel(0);
    }

    /**
     * With timer and hints on, an idle player is shown a possible move.
     */
    private void updateHint() {
        if (timerEnabled) idle += ScreenMetrics.deltaTime;
        if (!hintsEnabled || idle < HINT_DELAY || !hints.isEmpty()) return;
        Tile[] move = findMove();
        if (move == null) return;
        for (Tile tile : move) {
            Actor hint = new WobbleSprite(tile, 1);
            addChild(hint);
            hints.add(hint);
        }
    }

    /**
     * Two neighbouring gems whose swap makes a line, or null.
     */
    public Tile[] findMove() {
        for (int r = 0; r < ROWS; r++)
            for (int c = 0; c < COLUMNS; c++)
                for (int d = 0; d < 2; d++) {
                    // d 0 pairs a gem with its right neighbour, d 1 with the one below, so each
                    // adjacent pair is tried once.
                    int r2 = r + d, c2 = c + 1 - d;
                    if (r2 >= ROWS || c2 >= COLUMNS) continue;
                    Tile a = grid[r][c].getTarget(), b = grid[r2][c2].getTarget();
                    // A trial swap: the second call swaps back, restoring both cells and rows
                    // before the answer is returned.
                    swapCells(a, b);
                    boolean line = !findLines(false).isEmpty();
                    swapCells(b, a);
                    if (line) return new Tile[]{a, b};
                }
        return null;
    }

    private void swapCells(Tile a, Tile b) {
        // Cells are set from the rows the tiles hold before moveTo changes them; a's place is
        // saved because a moves first.
        grid[b.getRow()][b.getColumn()].setTarget(a);
        grid[a.getRow()][a.getColumn()].setTarget(b);
        int row = a.getRow(), column = a.getColumn();
        a.moveTo(b.getRow(), b.getColumn());
        b.moveTo(row, column);
    }

    private void readBonusButtons() {
        for (int i = 0; i < bonusButtons.size(); i++) {
            if (!bonusButtons.get(i).isActive()) continue;
            int type = i + 1;
            select(null);
            if (GameData.getInstance().getBonusCount(type) > 0) {
                // The active bonus pressed again turns off; another one replaces it.
                bonusMode = bonusMode == type ? 0 : type;
                SoundManager.playSound(bonusMode != 0 ? SoundManager.activateSound : SoundManager.deactivateSound);
            } else {
                Messenger.getInstance().send(new ShopScreen(false));
            }
            for (int j = 0; j < bonusButtons.size(); j++) {
                bonusButtons.get(j).setAction(bonusMode == j + 1 ? new PulseAction(0.025f) : null);
                bonusButtons.get(j).setAlpha(1);
            }
        }
    }

    /**
     * A tap on a gem selects it; a tap on a neighbour then swaps them. In a bonus mode the tap uses
     * the bonus.
     */
    private void readBoard() {
        if (!ScreenUpdater.isJustReleased()) return;
        // Screen y and the board's world y both count down from the top; floor makes a tap just
        // above the board -1, so it is rejected.
        int r = (int) Math.floor((ScreenUpdater.getY() - board.getWorldY()) / size);
        int c = (int) Math.floor((ScreenUpdater.getX() - board.getWorldX()) / size);
        if (r < 0 || c < 0 || r >= ROWS || c >= COLUMNS) return;
        idle = 0;
        for (Actor hint : hints) removeChild(hint);
        hints.clear();
        Tile tile = grid[r][c].getTarget();

        if (bonusMode == 1 || bonusMode == 3) {
            LinkedHashSet<Tile> tiles = new LinkedHashSet<>();
            // Hammer (1) takes the tapped cell alone; radius (3) takes cells with dr * dr + dc *
            // dc at most 4, thirteen cells, fewer at edges.
            int reach = bonusMode == 1 ? 0 : 2;
            for (int dr = -reach; dr <= reach; dr++)
                for (int dc = -reach; dc <= reach; dc++)
                    if (dr * dr + dc * dc <= reach * reach && typeAt(r + dr, c + dc) >= 0)
                        tiles.add(grid[r + dr][c + dc].getTarget());
            // Each gem taken gives 100 points, so a full radius hit scores 1300.
            score += 100 * tiles.size();
            SoundManager.playSound(SoundManager.bonusCrashSound);
            collect(tiles);
            useBonus();
        } else if (selected == null) {
            select(tile);
        } else if (tile == selected) {
            select(null);
        } else if (bonusMode == 2) {
            // The swap bonus joins any two gems, neighbours or not, and stays whether or not it
            // makes a line.
            swap(selected, tile);
            select(null);
            useBonus();
        } else if (Math.abs(tile.getRow() - selected.getRow()) + Math.abs(tile.getColumn() - selected.getColumn()) == 1) {
            swap(selected, tile);
            // Kept for resolveSwap, which judges the swap once the gems stop moving.
            swapA = selected;
            swapB = tile;
            select(null);
        } else {
            select(tile);
        }
    }

    private void useBonus() {
        GameData.getInstance().addBonus(bonusMode, -1);
        bonusButtons.get(bonusMode - 1).setAction(null);
        bonusButtons.get(bonusMode - 1).setAlpha(1);
        bonusMode = 0;
    }

    private void select(Tile tile) {
        // The cursor rides on the selected tile as its child, so it leaves the old tile first.
        if (selected != null) selected.removeChild(cursor);
        selected = tile;
        if (selected != null) {
            selected.addChild(cursor);
            cursor.setPosition(0, 0);
        }
    }
}
