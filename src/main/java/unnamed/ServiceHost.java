/*
 * Serves several roles through two untyped fields, primary and secondary, which each method casts
 * to the types it needs. An instance only works with the methods that match how its constructor
 * filled those fields. The Context constructor suits storeValue and removeValue, byte 5 suits
 * getUnmodifiableMap, and the two-object constructors serve the others. A mismatched call fails at
 * a cast or on a null value.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class ServiceHost implements CmacSigner, EnumConverter, ConfigBuilder, ValueStore, CallbackMatcher, RequestStarter {

    public static ServiceHost instance;
    public Object primary;
    public Object secondary;

    public ServiceHost() {
    }

    /**
     * Stores the package name as the app id used in failure messages, and a private
     * SharedPreferences file as the backing store.
     */
    public ServiceHost(Context context) {
        primary = context.getPackageName();
        secondary = context.getSharedPreferences("paid_storage_sp", Context.MODE_PRIVATE);
    }

    /**
     * Byte 5 puts an empty HashMap in primary and leaves secondary null. Any other value snapshots
     * ServiceRegistry.instance, copying each array to length 10 (longer arrays are truncated,
     * shorter ones zero-padded), so later changes to the source stay unseen.
     */
    public ServiceHost(byte i) {
        if (i != 5) {
            ServiceHost source = ServiceRegistry.instance;
            IndicatorHolder indicatorHolder = (IndicatorHolder) source.primary;
            IndicatorHolder copy = new IndicatorHolder();
            copy.starts = Arrays.copyOf((long[]) indicatorHolder.starts, 10);
            copy.ends = Arrays.copyOf((long[]) indicatorHolder.ends, 10);
            copy.steps = Arrays.copyOf((long[]) indicatorHolder.steps, 10);
            primary = copy;
            secondary = Arrays.copyOf((long[]) source.secondary, 10);
            return;
        }
        primary = new HashMap();
    }

    public ServiceHost(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public ServiceHost(Object secondary, String primary) {
        this.secondary = secondary;
        this.primary = primary;
    }

    @Override
    public byte[] computeCmac(int outputLength, byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException {
        // AES-CMAC yields 16 bytes, so longer output cannot be produced. A shorter length returns
        // a prefix: 8 gives the first 8 bytes.
        if (outputLength > 16) {
            throw new InvalidAlgorithmParameterException("outputLength must not be larger than 16");
        }
        // Expects primary to hold the key and secondary the Provider. A fresh Mac is created on
        // every call, so calls share no state.
        Mac mac = Mac.getInstance("AESCMAC", (Provider) secondary);
        mac.init((SecretKeySpec) primary);
        byte[] doFinal = mac.doFinal(data);
        return outputLength == doFinal.length ? doFinal : Arrays.copyOf(doFinal, outputLength);
    }

    /**
     * The first call copies the primary HashMap, wraps the copy as unmodifiable and caches it in
     * secondary. Later changes to primary are therefore not seen. The method is synchronized so
     * that concurrent first calls build only one copy.
     */
    public synchronized Map getUnmodifiableMap() {
        Map map;
        map = (Map) this.secondary;
        if (map == null) {
            map = Collections.unmodifiableMap(new HashMap((HashMap) primary));
            secondary = map;
        }
        return map;
    }

    @Override
    public ConfigResult buildConfig() {
        AppHolder appHolder = (AppHolder) primary;
        return new ConfigResult((Application) appHolder.app, (AppConfig) ((ConfigSource) secondary).buildConfig(), (byte) 6);
    }

    /**
     * A missing key or a null mapping is turned into a GeneralSecurityException instead of
     * returning null. toProtoEnumValue does the same with the primary map.
     */
    public Enum toEnumValue(Object fromValue) throws GeneralSecurityException {
        Map metadata = (Map) secondary;
        Enum aEnum = (Enum) metadata.get(fromValue);
        if (aEnum == null) {
            throw new GeneralSecurityException("Unable to convert object enum: ".concat(String.valueOf(fromValue)));
        }
        return aEnum;
    }

    /**
     * Writes one value with a synchronous commit and accepts only String, Long, Boolean or
     * Integer. Any other type is logged and, because commit stays false, is also reported as a
     * failure. A null value throws at getClass.
     */
    public void storeValue(Object value, String key) {
        String appId = (String) primary;
        SharedPreferences sharedPreferences = (SharedPreferences) this.secondary;
        boolean commit = false;
        if (value instanceof String) {
            commit = sharedPreferences.edit().putString(key, (String) value).commit();
        } else if (value instanceof Long) {
            commit = sharedPreferences.edit().putLong(key, ((Long) value).longValue()).commit();
        } else if (value instanceof Boolean) {
            commit = sharedPreferences.edit().putBoolean(key, ((Boolean) value).booleanValue()).commit();
        } else if (value instanceof Integer) {
            commit = sharedPreferences.edit().putInt(key, ((Integer) value).intValue()).commit();
        } else {
            // The capacity constant 33 is the combined length of the two literals. Likewise, 25
            // and 26 below cover "Failed to store " or "Failed to remove " plus " for app ".
            Log.e("GpidLifecycleSPHandler", StringUtils.join(new StringBuilder(String.valueOf(value.getClass()).length() + 33 + String.valueOf(appId).length()), "Unexpected object class ", String.valueOf(value.getClass()), " for app ", appId));
        }
        if (commit) {
            return;
        }
        ErrorReporter.report(StringUtils.join(new StringBuilder(key.length() + 25 + String.valueOf(appId).length()), "Failed to store ", key, " for app ", appId));
    }

    public Object toProtoEnumValue(ProtoEnum fromValue) throws GeneralSecurityException {
        Object o = ((Map) primary).get(fromValue);
        if (o == null) {
            throw new GeneralSecurityException("Unable to convert proto enum: ".concat(String.valueOf(fromValue)));
        }
        return o;
    }

    public void removeValue(String key) {
        if (((SharedPreferences) secondary).edit().remove(key).commit()) {
            return;
        }
        String appId = (String) primary;
        ErrorReporter.report(StringUtils.join(new StringBuilder(key.length() + 26 + String.valueOf(appId).length()), "Failed to remove ", key, " for app ", appId));
    }

    /**
     * Returns 1 only when the candidate's name equals the app's name or its alternate name, and
     * the candidate is both enabled for the app and supports it; otherwise it returns 0.
     */
    @Override
    public int matchesTarget(Object event) {
        AppCandidate appCandidate = (AppCandidate) event;
        Context context = (Context) primary;
        AppInfo appInfo = (AppInfo) secondary;
        String name = appCandidate.name;
        if (!name.equals(appInfo.name) && !name.equals(PackageUtil.alternateName(appInfo))) {
            return 0;
        }
        if (appCandidate.isEnabled(context, appInfo, false) && appCandidate.supports(appInfo)) {
            return 1;
        }
        return 0;
    }

    /**
     * A failed task, a null result, or a result without the "google.messenger" key is returned
     * unchanged. Otherwise a new send built from the stored bundle replaces the task.
     */
    @Override
    public Object extractMessengerData(Deferred task) {
        MessengerClient messengerClient = (MessengerClient) primary;
        Bundle bundle = (Bundle) secondary;
        if (!task.isSuccessful()) {
            return task;
        }
        Bundle result = (Bundle) task.getResult();
        if (result != null && result.containsKey("google.messenger")) {
            return messengerClient.create(bundle).send(SendMode.DEFAULT, Callbacks.MAIN);
        }
        return task;
    }

    /**
     * Returns SUCCESS as soon as the task is launched, without waiting for its outcome.
     */
    @Override
    public RequestResult startRequest(String requestId) {
        new StartRequestTask((Context) secondary, (String) primary, requestId, null).execute();
        return RequestResult.SUCCESS;
    }

    /**
     * The event is not read. The stored callback is removed under the registry's lock, whatever
     * the outcome.
     */
    @Override
    public void removeCallback(Deferred event) {
        CallbackRegistry callbackRegistry = (CallbackRegistry) primary;
        ActionCallback callback = (ActionCallback) secondary;
        synchronized (callbackRegistry.lock) {
            callbackRegistry.callbacks.remove(callback);
        }
    }
}
