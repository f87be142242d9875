package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

/**
 * Sustituto (stand-in) del servicio de anuncios, no es la biblioteca real: entrega el video
 * bonificado sustituto.
 */
public class MobileAds {

    private MobileAds() {
    }

    // cada pantalla recibe su propio video
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
