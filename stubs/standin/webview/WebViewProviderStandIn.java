/*
 * Stand-in for the device's WebView provider (the WebView package whose factory android.webkit.WebViewFactory loads
 * on a phone), which Robolectric's device does not have. Install it with WebViewProviderStandIn.install() before the
 * app starts: WebViewFactory's provider then gives a ServiceWorkerController (ServiceWorkerController.getInstance())
 * that keeps the ServiceWorkerClient and the ServiceWorkerWebSettings set on it, to be read back. Anything else asked
 * of the provider throws UnsupportedOperationException, as with no provider; WebView, CookieManager, WebSettings,
 * WebStorage and WebViewDatabase stay Robolectric's shadows, which do not ask WebViewFactory.
 */
package standin.webview;

import android.webkit.ServiceWorkerClient;
import android.webkit.ServiceWorkerController;
import android.webkit.ServiceWorkerWebSettings;
import android.webkit.WebSettings;
import android.webkit.WebViewFactory;
import android.webkit.WebViewFactoryProvider;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class WebViewProviderStandIn implements InvocationHandler {

	private final ServiceWorkerControllerStandIn serviceWorkerController = new ServiceWorkerControllerStandIn();

	private WebViewProviderStandIn() { }

	/** Gives the device a WebView provider of its own (a new one, as a new process has). */
	public static void install() {
		Object provider = Proxy.newProxyInstance(WebViewFactoryProvider.class.getClassLoader(),
				new Class<?>[]{WebViewFactoryProvider.class}, new WebViewProviderStandIn());
		try {
			Field instance = WebViewFactory.class.getDeclaredField("sProviderInstance");
			instance.setAccessible(true);
			instance.set(null, provider);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("WebViewFactory has no provider field", e);
		}
	}

	@Override public Object invoke(Object proxy, Method method, Object[] args) throws Exception {
		if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
		if (method.getName().equals("getServiceWorkerController")) return serviceWorkerController;
		throw new UnsupportedOperationException("the WebView provider stand-in has no " + method.getName());
	}

	/** Keeps the client and the settings of the app's service workers. */
	public static final class ServiceWorkerControllerStandIn extends ServiceWorkerController {

		private final Settings settings = new Settings();
		private ServiceWorkerClient client;

		@Override public ServiceWorkerWebSettings getServiceWorkerWebSettings() { return settings; }
		/**
		 * Only kept for getServiceWorkerClient, which the platform's ServiceWorkerController does
		 * not have; a real controller passes service workers' requests to the client.
		 */
		@Override public void setServiceWorkerClient(ServiceWorkerClient client) { this.client = client; }
		public ServiceWorkerClient getServiceWorkerClient() { return client; }
	}

	/** The service workers' settings as they were set (the cache mode LOAD_DEFAULT until then). */
	public static final class Settings extends ServiceWorkerWebSettings {

		private int cacheMode = WebSettings.LOAD_DEFAULT;
		private boolean allowContentAccess;
		private boolean allowFileAccess;
		private boolean blockNetworkLoads;

		/**
		 * Values are only kept to be read back; unlike a real provider's settings, they affect no
		 * load.
		 */
		@Override public void setCacheMode(int mode) { cacheMode = mode; }
		@Override public int getCacheMode() { return cacheMode; }
		@Override public void setAllowContentAccess(boolean allow) { allowContentAccess = allow; }
		@Override public boolean getAllowContentAccess() { return allowContentAccess; }
		@Override public void setAllowFileAccess(boolean allow) { allowFileAccess = allow; }
		@Override public boolean getAllowFileAccess() { return allowFileAccess; }
		@Override public void setBlockNetworkLoads(boolean flag) { blockNetworkLoads = flag; }
		@Override public boolean getBlockNetworkLoads() { return blockNetworkLoads; }
	}
}
