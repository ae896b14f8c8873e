/*
 * Stand-in for the device's "AndroidKeyStore" (the key store that Android's keystore daemon provides), which
 * Robolectric does not have: a JCA provider whose key store keeps its entries in memory. Install it with
 * AndroidKeyStoreStandIn.install() before the app starts.
 */
package standin.keystore;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.Security;
import java.security.cert.Certificate;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AndroidKeyStoreStandIn extends Provider {

	private static final String NAME = "AndroidKeyStore";

	public AndroidKeyStoreStandIn() {
		super(NAME, "1.0", "In-memory stand-in for the device key store");
		put("KeyStore." + NAME, MemoryKeyStore.class.getName());
	}

	public static synchronized void install() {
		if (Security.getProvider(NAME) == null) {
			Security.addProvider(new AndroidKeyStoreStandIn());
		}
	}

	/** One key store for the process, as the device has one. */
	public static final class MemoryKeyStore extends KeyStoreSpi {

		private static final Map<String, Key> KEYS = new ConcurrentHashMap<>();
		private static final Map<String, Certificate[]> CHAINS = new ConcurrentHashMap<>();

		@Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
		@Override public Certificate[] engineGetCertificateChain(String alias) { return CHAINS.get(alias); }
		@Override public Certificate engineGetCertificate(String alias) {
			Certificate[] chain = CHAINS.get(alias);
			return chain == null || chain.length == 0 ? null : chain[0];
		}
		@Override public Date engineGetCreationDate(String alias) { return KEYS.containsKey(alias) ? new Date() : null; }
		@Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
			KEYS.put(alias, key);
			if (chain != null) CHAINS.put(alias, chain);
		}
		@Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
			throw new UnsupportedOperationException("encoded keys are not kept");
		}
		@Override public void engineSetCertificateEntry(String alias, Certificate cert) { CHAINS.put(alias, new Certificate[]{cert}); }
		@Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); CHAINS.remove(alias); }
		@Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
		@Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias) || CHAINS.containsKey(alias); }
		@Override public int engineSize() { return KEYS.size(); }
		@Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
		@Override public boolean engineIsCertificateEntry(String alias) { return !KEYS.containsKey(alias) && CHAINS.containsKey(alias); }
		@Override public String engineGetCertificateAlias(Certificate cert) {
			for (Map.Entry<String, Certificate[]> entry : CHAINS.entrySet()) {
				if (entry.getValue().length > 0 && entry.getValue()[0].equals(cert)) return entry.getKey();
			}
			return null;
		}
		@Override public void engineStore(OutputStream stream, char[] password) { }
		@Override public void engineLoad(InputStream stream, char[] password) { }
	}
}
