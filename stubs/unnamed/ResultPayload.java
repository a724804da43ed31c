/* Stand-in for a library internal that AdSdkBinderProxy, AppOpenLoader, NativeAppInstallAdStub, NoOpCallback and others name; only the members they use. */
package unnamed;

public class ResultPayload {
}
