/*
 * Button that counts down three hours (10,800,000 ms) from GameData's last play time. While time
 * remains it is locked, dimmed, hides its timer icon and shows the time left as h:mm:ss; once the
 * count reaches zero it unlocks, shows the icon and the text "200", and a press calls
 * resetCooldown. refresh runs on every update, after the base press handling.
 */
package app.ui;

import app.assets.Fonts;
import app.data.GameData;
import app.scene.Actor;
import app.text.TextLabel;
import app.assets2.Textures;

public class CooldownButton extends ButtonBase {

    private String defaultText;
    private Actor icon;
    private TextLabel label;

    public CooldownButton(Actor actor, float width) {
        defaultText = "200";

        actor.addChild(this);

        this.setRegion(Textures.cooldownBackground);
        this.fitWidth(width);

        icon = this.addRegion(Textures.timerIcon, 0.22f, 0.75f, 0.5f);

        label = this.addLabel(Fonts.labelFont, "", 0.5f, 0.5f);

        this.refresh();
    }

    private long remainingMillis() {
        long elapsed = System.currentTimeMillis() - GameData.getInstance().lastPlayTime();
        long remaining = 10800000L - elapsed;

        // A last play time older than three hours would give a negative value, so it is clamped to
        // 0, the exact value isExpired tests for.
        if (remaining < 0L) {
            remaining = 0L;
        }

        return remaining;
    }

    private boolean isExpired() {
        return this.remainingMillis() == 0L;
    }

    private void refresh() {
        if (this.isExpired()) {
            this.setLocked(false);
            this.addChild(icon);

            this.label.setFont(Fonts.labelFont);
            this.label.setText(this.defaultText);
            this.label.setCenter(0.45f, 0.5f);
        } else {
            this.setLockedWithDim(true, true);
            this.removeChild(icon);

            // remaining time as h:mm:ss
            long remaining = this.remainingMillis() / 1000L;
            // Example: 3,725,000 ms left gives 3725 s, so seconds 5, then minutes 62 % 60 = 2 and
            // hours 1, shown as "1:02:05".
            long seconds = remaining % 60L;
            remaining /= 60L;
            long minutes = remaining % 60L;
            long hours = remaining / 60L % 60L;

            String timeText = hours + ":" +
                    ((minutes < 10L) ? ("0" + minutes) : minutes) + ":" +
                    ((seconds < 10L) ? ("0" + seconds) : seconds);

            this.label.setFont(Fonts.labelFont);
            this.label.setText(timeText);
            this.label.setCenter(0.5f, 0.45f);
        }
    }

    @Override
    public void update() {
        super.update();

        this.refresh();

        if (this.isExpired() && this.isActive()) {
            GameData.getInstance().resetCooldown();
        }
    }
}
