/*
 * A Message popup that shows the credits text for the current language index. Button handling is
 * left to Message.
 */
package app.scenes;

import app.assets.LocalizedStrings;

public class InfoScene extends Message {
    public InfoScene(){
        super(LocalizedStrings.creditsText[LocalizedStrings.counter]);
    }

    @Override
    protected void updateButtons() {
        super.updateButtons();
    }
}
