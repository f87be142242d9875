package com.google.android.gms.ads.reward;

/**
 * Sustituto (stand-in) del servicio de anuncios, no es la biblioteca real: los avisos del video
 * bonificado que Jugar y Tienda atienden.
 */
public interface RewardedVideoAdListener {

    void onRewarded(RewardItem rewardItem);

    void onRewardedVideoAdLeftApplication();

    void onRewardedVideoAdClosed();

    void onRewardedVideoAdFailedToLoad(int i);

    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdOpened();

    void onRewardedVideoStarted();

    void onRewardedVideoCompleted();
}
