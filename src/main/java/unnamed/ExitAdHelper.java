/*
 * The home screen's exit ad: the same helper and the same interstitial unit, as its own type.
 */
package unnamed;

public class ExitAdHelper extends InterstitialAdHelper {
}
