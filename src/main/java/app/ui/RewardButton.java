/*
 * Button that offers a rewarded video ad. Instances come only from the static builders, which
 * attach the button to a parent, size and place it, and store the reward name and amount. On a
 * press with a video ready it logs the click, shows the video with the stored amount, then locks
 * itself and drops to zero alpha; with no video ready it sends a not-ready message instead.
 */
package app.ui;

import app.ads.AdService;
import app.assets.Fonts;
import app.assets.LocalizedStrings;
import app.scenes.Message;
import app.messaging.Messenger;
import app.monetization.EventLogger;
import app.scene.Actor;
import app.text.WrappedTextLabel;
import app.assets2.Textures;

public class RewardButton extends ButtonBase {
    private String rewardName;
    private int rewardAmount;

    private RewardButton() {
    }

    public static RewardButton createReward(Actor actor, float width, float x, float y, String rewardName, int amount) {
        RewardButton button = new RewardButton();
        actor.addChild(button);

        button.setRegion(Textures.rewardBackground);
        button.fitWidth(width);
        button.setCenter(x, y);

        button.rewardName = rewardName;
        button.rewardAmount = amount;

        return button;
    }

    public static boolean addRewardIfAvailable(Actor actor, float width, float x, float y, String rewardName) {
        // Builds nothing and returns false when no video is ready; otherwise the button gets
        // amount 0 and a wrapped hint, with every "%" in the localized text replaced by "50".
        if (AdService.isVideoReady()) {
            Actor reward = createReward(actor, width, x, y, rewardName, 0);

            String message = LocalizedStrings.videoGoldHint[LocalizedStrings.counter]
                    .replace("%", "50");

            // The hint wraps at 90% of the button width, read after fitWidth has sized the button.
            WrappedTextLabel label = new WrappedTextLabel(Fonts.labelFont, message, reward.getWidth() * 0.9f);
            reward.addChild(label);
            label.setCenter(0.5f, 0.5f);

            return true;
        }
        return false;
    }

    public static void addRewardUnavailable(Actor actor, float width, float x, float y, String rewardName) {
        RewardButton button = new RewardButton();
        actor.addChild(button);

        button.setRegion(Textures.rewardEmptyBackground);
        button.fitWidth(width);
        button.setCenter(x, y);

        button.rewardName = rewardName;
        // Unlike addRewardIfAvailable, this always builds the button, with the empty background,
        // amount 1 and "3" in place of each "%".
        button.rewardAmount = 1;

        String message = LocalizedStrings.videoBonusLabel[LocalizedStrings.counter]
                .replace("%", "3");

        WrappedTextLabel label = new WrappedTextLabel(Fonts.labelFont, message, button.getWidth() * 0.9f);
        button.addChild(label);
        label.setCenter(0.5f, 0.5f);
    }

    @Override
    public void update() {
        super.update();

        if (this.isActive()) {
            if (AdService.isVideoReady()) {
                EventLogger.getInstance().logError("Reward Video Click: " + this.rewardName);
                AdService.showVideo(this.rewardAmount);
                this.setLocked(true);
                // Alpha 0 is not the 0.5 that grow restores, so the button stays invisible after
                // the video starts.
                this.setAlpha(0.0f);
            } else {
                Messenger.getInstance().send(new Message(LocalizedStrings.videoNotReadyMessage[LocalizedStrings.counter]));
            }
        }
    }
}
