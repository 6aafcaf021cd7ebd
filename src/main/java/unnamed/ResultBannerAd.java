/*
 * The banner ad slot used when "Mediation" is not "0" (home screen, share dialog, quiz result).
 */
package unnamed;

public class ResultBannerAd extends AdSlot {

    @Override
    public String unitKey() {
        return "google_app_banner";
    }
}
