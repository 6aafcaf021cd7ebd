/*
 * The full-screen ad used when "Mediation" is not "0": the same helper, reading the rewarded
 * unit id.
 */
package unnamed;

public class RewardedAdHelper extends InterstitialAdHelper {

    @Override
    public String unitKey() {
        return "google_rewarded";
    }
}
