/*
 * Decides whether each of four service-based HSDP features may be used by combining a per-feature
 * flag with two device checks. isFeatureEnabled maps the feature's ordinal to one of the four
 * shouldAttempt flag lookups. It then requires that the com.android.vending package is installed,
 * enabled, validly signed and at or above a minimum version code. Last, some service on the device
 * must resolve the intent built by HsdpDeepLinkServiceFactory. The checks run in that order and
 * stop at the first failure, so the package manager is not queried when the flag is off, and no
 * state is kept between calls.
 */
package com.google.android.play.core.hsdp.service;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

import unnamed.PlayStoreVerifier;
import unnamed.FeatureFlags;
import unnamed.VerifierConfig;

public final class HsdpFeatureHelper {
    public static boolean shouldAttemptServiceBasedHsdp(Context context) {
        return FeatureFlags.isEnabled(context, "flag_enable_hsdp_service");
    }
    public static boolean shouldAttemptHpoa(Context context) {
        return FeatureFlags.isEnabled(context, "flag_enable_hpoa");
    }
    public static boolean shouldAttemptPrewarm(Context context) {
        return FeatureFlags.isEnabled(context, "flag_enable_hsdp_service_prewarm");
    }
    public static boolean shouldAttemptServiceBasedHpoa(Context context) {
        return FeatureFlags.isEnabled(context, "flag_enable_hpoa_in_hsdp_service");
    }

    public static boolean isFeatureEnabled(Context context, HsdpFeature feature) {
        boolean isFlagEnabled;
        HsdpFeature defaultFeature = HsdpFeature.SERVICE_BASED_HSDP;
        // Dispatches on ordinal position rather than constant names, so reordering the HsdpFeature
        // constants changes which flag each feature reads; ordinal 2, for example, reads
        // flag_enable_hpoa, and any ordinal above 3 throws.
        switch (feature.ordinal()) {
            case 0:
                isFlagEnabled = shouldAttemptServiceBasedHsdp(context);
                break;
            case 1:
                isFlagEnabled = shouldAttemptPrewarm(context);
                break;
            case 2:
                isFlagEnabled = shouldAttemptHpoa(context);
                break;
            case 3:
                isFlagEnabled = shouldAttemptServiceBasedHpoa(context);
                break;
            default:
                throw new RuntimeException(null, null);
        }
        if (!isFlagEnabled) {
            return false;
        } else if (!isServiceBasedHsdpSupported(context)) {
            return false;
        } else if (isServiceAvailable(context)) {
            return true;
        }
        return false;
    }

    /**
     * True only when at least one service answers the HSDP service intent; a null or empty result
     * counts as unavailable.
     */
    private static boolean isServiceAvailable(Context context) {
        Intent serviceIntent = HsdpDeepLinkServiceFactory.createHsdpServiceIntent();
        List<ResolveInfo> resolveInfo = context.getPackageManager()
                .queryIntentServices(serviceIntent, 0);
        if (resolveInfo != null && !resolveInfo.isEmpty()) {
            return true;
        }
        return false;
    }

    private static boolean isServiceBasedHsdpSupported(Context context) {
        VerifierConfig PlayStoreConfig = PlayStoreVerifier.CONFIG;
        // Starting at 0 means a missing package, a null applicationInfo, a disabled application or
        // a failed signature check all leave the version below the threshold, so the method
        // returns false.
        int versionCode = 0;
        try {
            PackageInfo playStoreInfo = context
                    .getPackageManager()
                    .getPackageInfo("com.android.vending", 64);
            ApplicationInfo appInfo = playStoreInfo.applicationInfo;
            if (appInfo != null && appInfo.enabled && PlayStoreVerifier.hasValidSignature(playStoreInfo.signatures)) {
                versionCode = playStoreInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        // A version code of exactly 80512000 passes; anything lower, including the default 0, does
        // not.
        return versionCode >= 80512000;
    }

    private HsdpFeatureHelper() {}
}
