/*
 * Tracks whether ad consent is needed and what the user chose, using the consent SDK's
 * ConsentInformation and ConsentForm. init resolves the info object, stored status and location
 * flag on a background thread. requestConsentUpdate then refreshes them on another thread and,
 * when consent is required but still unknown, shows the form on the UI thread. The answered flag
 * turns true once an update needs no form, an update fails, or the form closes; closing also
 * resets the activity's ads. The info, status, flags and activity fields are volatile because
 * those threads write them while callers poll them.
 */
package app.monetization;

import com.jalrinor.pirates_match.MainActivity;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.net.MalformedURLException;
import java.net.URL;

public class ConsentManager
{
    private ConsentForm consentForm;
    private static ConsentManager instance = null;
    private volatile ConsentInformation consentInfo;
    /**
     * Defaults to true, so until init or an update reads the location, showConsentForm treats
     * consent as required.
     */
    private volatile boolean consentRequired = true;
    private volatile ConsentStatus consentStatus = ConsentStatus.UNKNOWN;
    private volatile MainActivity activity;
    /**
     * Becomes true only through the update or form callbacks and is never set back to false in
     * this class.
     */
    private volatile boolean consentAnswered = false;

    public static void clearInstance()
    {
        instance = null;
    }

    public static ConsentManager getInstance()
    {
        if (instance == null)
        {
            instance = new ConsentManager();
        }
        return instance;
    }

    public void requestConsentUpdate()
    {
        // init fills consentInfo asynchronously, so calling this too early only prints a message
        // and returns without scheduling an update; isInitialized reports when the info is ready.
        if (consentInfo == null)
        {
            System.out.println("Cant check consent, null info");
            return;
        }
        (new Thread(new Runnable() {
            @Override
            public void run()
            {
                try
                {
                    String[] publisherIds = {"pub-0000000000000000"};
                    consentInfo.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
                        @Override
                        public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                            try
                            {
                                // ConsentManager.this is needed because the callback parameter
                                // shadows the field of the same name.
                                ConsentManager.this.consentStatus = consentStatus;
                                consentRequired = consentInfo.isRequestLocationInEeaOrUnknown();
                                System.out.println("CONSENT NEEDED ON UPDATE: " + consentRequired);
                                System.out.println("CONSENT ON UPD: " + consentStatus);
                                // Only a user whose status is still unknown in a required region
                                // sees the form; e.g. a known status, or a location outside the
                                // EEA, marks consent as answered at once.
                                if (consentRequired && consentStatus == ConsentStatus.UNKNOWN)
                                {
                                    showConsentForm();
                                }
                                else
                                {
                                    consentAnswered = true;
                                }
                            }
                            catch (Exception x)
                            {
                                x.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailedToUpdateConsentInfo(String errorDescription) {
                            // A failed update still counts as answered, so isConsentAnswered turns
                            // true even when the status could not be refreshed.
                            consentAnswered = true;
                        }
                    });
                }
                catch (Exception x)
                {
                    x.printStackTrace();
                }
            }
        })).start();
    }

    public void init(final MainActivity mainActivity)
    {
        (new Thread(new Runnable() {
            @Override
            public void run()
            {
                try
                {
                    // activity is assigned before consentInfo, so once isInitialized is true the
                    // activity that showConsentForm uses is already set.
                    activity = mainActivity;
                    consentInfo = ConsentInformation.getInstance(mainActivity.getContext());
                    consentStatus = consentInfo.getConsentStatus();
                    consentRequired = consentInfo.isRequestLocationInEeaOrUnknown();
                    System.out.println("CONSENT ON INIT: " + consentStatus);
                    System.out.println("CONSENT NEEDED ON INIT: " + consentRequired);
                }
                catch (Exception x)
                {
                    x.printStackTrace();
                }
            }
        })).start();
    }

    public boolean isConsentRequired()
    {
        return consentRequired;
    }

    public boolean isInitialized()
    {
        return consentInfo != null;
    }

    public boolean isConsentAnswered()
    {
        return consentAnswered;
    }

    public void showConsentForm()
    {
        try
        {
            // Returns without showing anything when the last location check said consent is not
            // required.
            if (!consentRequired) return;

            if (consentForm != null)
            {
                System.out.println("CONSENT SHOWING: " + consentForm.isShowing());
            }

            // Skips building a second form while one is already showing.
            if (consentForm != null && consentForm.isShowing()) return;
            // The form is built and loaded on the UI thread, because requestConsentUpdate reaches
            // this method from a background thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run()
                {
                    try
                    {
                        // If the URL cannot be parsed, the error is printed and the builder
                        // receives null.
                        URL privacyUrl = null;
                        try
                        {
                            privacyUrl = new URL("https://www.studio.example/privacy_policy/privacy_policy_game.html");
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }
                        // Offers both personalized and non-personalized options, and keeps the
                        // built form in consentForm so later calls can check isShowing.
                        consentForm = new ConsentForm.Builder(activity.getContext(), privacyUrl).withListener(new ConsentFormListener() {
                            @Override
                            public void onConsentFormLoaded()
                            {
                                try
                                {
                                    // Shows the form once its content has loaded, unless it is
                                    // already visible.
                                    if (!consentForm.isShowing())
                                    {
                                        consentForm.show();
                                    }
                                }
                                catch (Exception x)
                                {
                                    x.printStackTrace();
                                }
                            }

                            @Override
                            public void onConsentFormOpened()
                            {

                            }

                            @Override
                            public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                                // Records the user's choice and resets the activity's ads before
                                // marking consent as answered.
                                ConsentManager.this.consentStatus = consentStatus;
                                activity.resetAds();
                                consentAnswered = true;
                                System.out.println("CONSENT ON CLOSE: " + consentStatus);
                            }

                            @Override
                            public void onConsentFormError(String errorDescription) {

                            }
                        })
                                .withPersonalizedAdsOption()
                                .withNonPersonalizedAdsOption()
                                .build();
                        // Loading is asynchronous, and the form is displayed from
                        // onConsentFormLoaded.
                        consentForm.load();
                    }
                    catch (Exception x)
                    {
                        x.printStackTrace();
                    }
                }
            });
        }
        catch (Exception x)
        {
            x.printStackTrace();
        }
    }
}
