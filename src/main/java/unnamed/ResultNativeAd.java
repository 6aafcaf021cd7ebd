/*
 * The native ad slot used when "Mediation" is "0" (home screen, share dialog, quiz result).
 */
package unnamed;

public class ResultNativeAd extends AdSlot {

    @Override
    public String unitKey() {
        return "google_native";
    }
}
