/*
 * Fills the shared request sink with the ad size, the bundle, a listener wrapper and, when a flag
 * is on, the policy holder. It then builds a component from the stored modules around that sink
 * and returns the result of running it. The sink is written in place, so c must run before the
 * component reads those fields.
 */
package unnamed;

import android.os.Bundle;

// 广告请求处理器
public final class AdRequestHandler extends gq7 {
    // 广告请求注入
    public final v57 contextModule;
    // 广告请求接收器
    public final ho8 adsRequestSink;
    // 广告请求提供者
    public final rd7 bundleProvider;
    public final mq7 listenerFactory;
    public final cp7 policyHolder;
    // 构造函数
    public AdRequestHandler(v57 contextModule, ho8 adsRequestSink, rd7 bundleProvider, mq7 listenerFactory, cp7 policyHolder) {
        this.contextModule = contextModule;
        this.adsRequestSink = adsRequestSink;
        this.bundleProvider = bundleProvider;
        this.listenerFactory = listenerFactory;
        this.policyHolder = policyHolder;
    }
    // 开始请求
    @Override
    public final rz7 c(gy7 adSize, Bundle safeBrowsingConfig, wx7 adLoadedListener, cy7 adShownListener) {
        // 1. 设置广告请求接收器
        ho8 sink = this.adsRequestSink;
        // 2. 设置广告大小和安全配置
        sink.p = adSize;
        sink.q = safeBrowsingConfig;
        sink.s = new k07(adShownListener, adLoadedListener, this.listenerFactory, (byte) 21);
        vm6 v4 = bn6.v4;
        // The policy holder is attached only when the value looked up through pf6.e.c for bn6.v4
        // is true; otherwise sink.o keeps whatever it held before.
        if ((Boolean) pf6.e.c.a(v4)) {
            sink.o = this.policyHolder;
        }
        // 3. 构建组件并返回结果
        v57 contextModule =
                this.contextModule.b;
        jb7 params =
                new jb7(sink);
        rd7 bundleProvider = this.bundleProvider;
        au5.J(bundleProvider, rd7.class);
        // The y57 builder receives the parent module, the checked bundle provider and params
        // wrapping the prepared sink.
        v97 component = new y57(contextModule, new ks6((byte) 27), bundleProvider, params, new l86((byte) 13), null, null).zza();
        // The component's own b() result is passed back into its c() to produce the returned rz7.
        return component.c(component.b());
    }
}
