/*
 * Holds up to fourteen static fallback ad-network objects and forwards Activity lifecycle events
 * to whichever of them have been created. onCreateNetworks, onResumeNetworks and onPauseNetworks
 * all visit the fields in the same fixed order and skip nulls, so a network gets lifecycle calls
 * only once something has assigned it. As the AdNetworkCallback given to SlideInAdView objects,
 * showNextFallback advances a shared static fallbackIndex to pick the next candidate, marks that
 * candidate as shown, and loads it into a view found under the given view. resetFallbackIndex
 * sends the walk back to the start. All state is static, so every instance shares the same index
 * and the same networks.
 */
package com.mivorio.dev393814.app374447;

import android.app.Activity;
import android.view.View;

public final class AdFallbackManager implements AdNetworkCallback {
    /**
     * Compile-time constant, set to false here; it picks 1 or 0 as the lower operand in
     * maxFallbackIndex.
     */
    private static final boolean isTestMode = false;
    private static final boolean isDebugMode = false;

    /**
     * Twenty-eight static int slots; each starts at -1 except adSlotSix, which starts at 0.
     */
    private static int adSlotOne = -1;
    private static int adSlotTwo = -1;
    private static int adSlotThree = -1;
    private static int adSlotFour = -1;
    private static int adSlotFive = -1;
    private static int adSlotSix = 0;
    private static int adSlotSeven = -1;
    private static int adSlotEight = -1;
    private static int adSlotNine = -1;
    private static int adSlotTen = -1;
    private static int adSlotEleven = -1;
    private static int adSlotTwelve = -1;
    private static int adSlotThirteen = -1;
    private static int adSlotFourteen = -1;
    private static int adSlotFifteen = -1;
    private static int adSlotSixteen = -1;
    private static int adSlotSeventeen = -1;
    private static int adSlotEighteen = -1;
    private static int adSlotNineteen = -1;
    private static int adSlotTwenty = -1;
    private static int adSlotTwentyOne = -1;
    private static int adSlotTwentyTwo = -1;
    private static int adSlotTwentyThree = -1;
    private static int adSlotTwentyFour = -1;
    private static int adSlotTwentyFive = -1;
    private static int adSlotTwentySix = -1;
    private static int adSlotTwentySeven = -1;
    private static int adSlotTwentyEight = -1;

    private static boolean isLoaded = false;

    /**
     * Upper bound of the fallback walk. With isTestMode false this is Math.max(0, 9) = 9, and with
     * it true it is Math.max(1, 9) = 9, so the bound is 9 in both cases.
     */
    private static final int maxFallbackIndex = Math.max(isTestMode ? 1 : 0, 9);

    /**
     * Start position of the fallback scan. showNextFallback increments it before each scan and
     * resetFallbackIndex puts it back to 0.
     */
    private static int fallbackIndex = 0;

    /**
     * Each network field stays null until something assigns it. Every lifecycle forwarder checks
     * for null before calling a network.
     */
    private static FallbackNetworkOne firstFallbackNetwork;
    private static NoOpNativeAd secondFallbackNetwork;
    private static NoOpRewardedAd thirdFallbackNetwork;
    private static FallbackNetworkFour fourthFallbackNetwork;
    private static NoOpBannerAd fifthFallbackNetwork;
    private static NoOpInterstitialAd leadBoltNetwork;
    private static FallbackNetworkSeven seventhFallbackNetwork;
    private static FallbackNetworkEight eighthFallbackNetwork;
    private static NoAdBannerStub ninthFallbackNetwork;
    private static EmptyAdView tenthFallbackNetwork;
    private static NoAdInterstitialStub eleventhFallbackNetwork;
    private static FallbackNetworkEleven twelfthFallbackNetwork;
    private static FallbackNetworkTwelve thirteenthFallbackNetwork;
    private static NoAdNativeStub fourteenthFallbackNetwork;

    /**
     * Calls onCreate with the Activity on each non-null network, from the first field to the
     * fourteenth. A network assigned after this call receives no onCreate from here.
     */
    static void onCreateNetworks(Activity activity) {
        if (firstFallbackNetwork != null) {
            firstFallbackNetwork.onCreate(activity);
        }
        if (secondFallbackNetwork != null) {
            secondFallbackNetwork.onCreate(activity);
        }
        if (thirdFallbackNetwork != null) {
            thirdFallbackNetwork.onCreate(activity);
        }
        if (fourthFallbackNetwork != null) {
            fourthFallbackNetwork.onCreate(activity);
        }
        if (fifthFallbackNetwork != null) {
            fifthFallbackNetwork.onCreate(activity);
        }
        if (leadBoltNetwork != null) {
            leadBoltNetwork.onCreate(activity);
        }
        if (seventhFallbackNetwork != null) {
            seventhFallbackNetwork.onCreate(activity);
        }
        if (eighthFallbackNetwork != null) {
            eighthFallbackNetwork.onCreate(activity);
        }
        if (ninthFallbackNetwork != null) {
            ninthFallbackNetwork.onCreate(activity);
        }
        if (tenthFallbackNetwork != null) {
            tenthFallbackNetwork.onCreate(activity);
        }
        if (eleventhFallbackNetwork != null) {
            eleventhFallbackNetwork.onCreate(activity);
        }
        if (twelfthFallbackNetwork != null) {
            twelfthFallbackNetwork.onCreate(activity);
        }
        if (thirteenthFallbackNetwork != null) {
            thirteenthFallbackNetwork.onCreate(activity);
        }
        if (fourteenthFallbackNetwork != null) {
            fourteenthFallbackNetwork.onCreate(activity);
        }
    }

    /**
     * Calls no network and changes no field.
     */
    static void ensureNetworksLoaded() {}

    /**
     * Makes the same null-checked walk, in the same order as onCreateNetworks, but forwards
     * onResume.
     */
    static void onResumeNetworks(Activity activity) {
        if (firstFallbackNetwork != null) {
            firstFallbackNetwork.onResume(activity);
        }
        if (secondFallbackNetwork != null) {
            secondFallbackNetwork.onResume(activity);
        }
        if (thirdFallbackNetwork != null) {
            thirdFallbackNetwork.onResume(activity);
        }
        if (fourthFallbackNetwork != null) {
            fourthFallbackNetwork.onResume(activity);
        }
        if (fifthFallbackNetwork != null) {
            fifthFallbackNetwork.onResume(activity);
        }
        if (leadBoltNetwork != null) {
            leadBoltNetwork.onResume(activity);
        }
        if (seventhFallbackNetwork != null) {
            seventhFallbackNetwork.onResume(activity);
        }
        if (eighthFallbackNetwork != null) {
            eighthFallbackNetwork.onResume(activity);
        }
        if (ninthFallbackNetwork != null) {
            ninthFallbackNetwork.onResume(activity);
        }
        if (tenthFallbackNetwork != null) {
            tenthFallbackNetwork.onResume(activity);
        }
        if (eleventhFallbackNetwork != null) {
            eleventhFallbackNetwork.onResume(activity);
        }
        if (twelfthFallbackNetwork != null) {
            twelfthFallbackNetwork.onResume(activity);
        }
        if (thirteenthFallbackNetwork != null) {
            thirteenthFallbackNetwork.onResume(activity);
        }
        if (fourteenthFallbackNetwork != null) {
            fourteenthFallbackNetwork.onResume(activity);
        }
    }

    /**
     * Like ensureNetworksLoaded: calls no network and changes no state.
     */
    static void ensureNetworksReady() {}

    /**
     * Makes the same null-checked walk, in the same order as onCreateNetworks, but forwards
     * onPause.
     */
    static void onPauseNetworks(Activity activity) {
        if (firstFallbackNetwork != null) {
            firstFallbackNetwork.onPause(activity);
        }
        if (secondFallbackNetwork != null) {
            secondFallbackNetwork.onPause(activity);
        }
        if (thirdFallbackNetwork != null) {
            thirdFallbackNetwork.onPause(activity);
        }
        if (fourthFallbackNetwork != null) {
            fourthFallbackNetwork.onPause(activity);
        }
        if (fifthFallbackNetwork != null) {
            fifthFallbackNetwork.onPause(activity);
        }
        if (leadBoltNetwork != null) {
            leadBoltNetwork.onPause(activity);
        }
        if (seventhFallbackNetwork != null) {
            seventhFallbackNetwork.onPause(activity);
        }
        if (eighthFallbackNetwork != null) {
            eighthFallbackNetwork.onPause(activity);
        }
        if (ninthFallbackNetwork != null) {
            ninthFallbackNetwork.onPause(activity);
        }
        if (tenthFallbackNetwork != null) {
            tenthFallbackNetwork.onPause(activity);
        }
        if (eleventhFallbackNetwork != null) {
            eleventhFallbackNetwork.onPause(activity);
        }
        if (twelfthFallbackNetwork != null) {
            twelfthFallbackNetwork.onPause(activity);
        }
        if (thirteenthFallbackNetwork != null) {
            thirteenthFallbackNetwork.onPause(activity);
        }
        if (fourteenthFallbackNetwork != null) {
            fourteenthFallbackNetwork.onPause(activity);
        }
    }

    /**
     * The body is empty, so no network gets a destroy call from here and the static fields keep
     * their references.
     */
    static void onDestroyNetworks() {}

    /**
     * After a reset to 0, the next showNextFallback call scans again from index 1.
     */
    @Override
    public final void resetFallbackIndex() {
        fallbackIndex = 0;
    }

    /**
     * Does nothing when currentView is null. Otherwise it scans from the incremented fallbackIndex
     * up to maxFallbackIndex and stops at the first matching candidate.
     */
    @Override
    public final void showNextFallback(Activity activity, View currentView) {
        if (currentView != null) {

            SlideInAdView fallbackAdView = null;
            // The index goes up even when no candidate is found, so the start keeps moving
            // forward. With the index at 0, the first call scans 1 to 9 and the next scans 2 to 9.
            // Once the index passes 9 the loop body is skipped until resetFallbackIndex is called.
            for (int i = ++fallbackIndex; i <= maxFallbackIndex; i++) {
                if (isTestMode && i == -1) {
                    // The network object is created on its first selection and reused on later
                    // selections.
                    if (leadBoltNetwork == null) {
                        leadBoltNetwork = new NoOpInterstitialAd();
                    }
                    fallbackAdView = leadBoltNetwork;
                    break;
                }
            }

            // The chosen view gets this manager as its callback and is flagged as shown before any
            // load is attempted.
            if (fallbackAdView != null) {
                fallbackAdView.network = this;
                fallbackAdView.isShown = true;
            }
            if (fallbackAdView != null) {
                // The ad loads only when a view with the candidate's layout id is found under
                // currentView. If no such view is found, the candidate stays flagged as shown but
                // is not loaded.
                final View v = ViewFinder.findView(currentView, fallbackAdView.getLayoutId());
                if (v != null) {
                    fallbackAdView.loadAd(activity, v);
                }
            }
        }
    }
}
