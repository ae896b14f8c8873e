/*
 * Stand-in for the device's "AndroidKeyStore" (the key store that Android's keystore daemon provides), which
 * Robolectric does not have: a JCA provider whose key store keeps its entries in memory. Install it with
 * AndroidKeyStoreStandIn.install() before the app starts. Its RSA KeyPairGenerator, given a KeyGenParameterSpec,
 * keeps the pair under the spec's alias: the private key stays in the store (it gives no key material, as on a
 * phone) and a certificate gives the public key. Its cipher for those private keys has the padding defaults of a
 * phone's key store: OAEP with the transformation's digest (SHA-256) and MGF1 with SHA-1.
 */
package standin.keystore;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.MGF1ParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

/**
 * Keeps RSA keys for the process in MemoryKeyStore's static maps: RsaKeyPairGenerator puts a
 * StoredPrivateKey and a PublicKeyCertificate there under the spec's alias, and a KeyStore from
 * this provider reads them back. OaepSha256Cipher takes only a StoredPrivateKey and hands the work
 * to SunJCE. install() must run before the provider is looked up by name.
 */
public final class AndroidKeyStoreStandIn extends Provider {

	private static final String NAME = "AndroidKeyStore";

	public AndroidKeyStoreStandIn() {
		super(NAME, "1.0", "In-memory stand-in for the device key store");
		put("KeyStore." + NAME, MemoryKeyStore.class.getName());
		put("KeyPairGenerator.RSA", RsaKeyPairGenerator.class.getName());
		put("Cipher.RSA/ECB/OAEPWithSHA-256AndMGF1Padding", OaepSha256Cipher.class.getName());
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
		/**
		 * Gives the time of the call, not of the key's making, unlike the device store, which
		 * keeps each entry's creation date.
		 */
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
		/**
		 * Only key entries are listed and counted here, so a certificate-only entry is missing
		 * from aliases() and size(), unlike the KeyStore contract, which covers every entry.
		 */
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
		/**
		 * Accepts any stream and reads nothing, while the device store refuses a stream that is
		 * not null.
		 */
		@Override public void engineLoad(InputStream stream, char[] password) { }
	}

	/** Makes an RSA pair in the key store, under the alias of the KeyGenParameterSpec it is given. */
	public static final class RsaKeyPairGenerator extends KeyPairGeneratorSpi {

		private static final int DEFAULT_KEY_SIZE = 2048;
		private KeyGenParameterSpec spec;
		private SecureRandom random;

		@Override public void initialize(int keySize, SecureRandom random) {
			throw new InvalidParameterException("the key store makes keys from a KeyGenParameterSpec");
		}

		@Override public void initialize(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
			if (!(params instanceof KeyGenParameterSpec)) {
				throw new InvalidAlgorithmParameterException("a KeyGenParameterSpec is needed, not " + params);
			}
			this.spec = (KeyGenParameterSpec) params;
			this.random = random;
		}

		@Override public KeyPair generateKeyPair() {
			if (spec == null) {
				throw new IllegalStateException("not initialized");
			}
			try {
				KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
				// Only the alias and key size are read from the spec; its purposes, digests and
				// paddings are ignored, so a key can be used here in ways a device would refuse.
				int keySize = spec.getKeySize() > 0 ? spec.getKeySize() : DEFAULT_KEY_SIZE;
				if (random == null) generator.initialize(keySize); else generator.initialize(keySize, random);
				KeyPair pair = generator.generateKeyPair();
				StoredPrivateKey privateKey = new StoredPrivateKey(pair.getPrivate());
				MemoryKeyStore.KEYS.put(spec.getKeystoreAlias(), privateKey);
				MemoryKeyStore.CHAINS.put(spec.getKeystoreAlias(), new Certificate[]{new PublicKeyCertificate(pair.getPublic())});
				return new KeyPair(pair.getPublic(), privateKey);
			} catch (GeneralSecurityException e) {
				throw new IllegalStateException("no RSA pair could be made", e);
			}
		}
	}

	/** A private key kept in the key store: usable by the store's cipher, its material not given out. */
	public static final class StoredPrivateKey implements PrivateKey {
		private static final long serialVersionUID = 1L;
		private final transient PrivateKey key;

		StoredPrivateKey(PrivateKey key) { this.key = key; }

		@Override public String getAlgorithm() { return key.getAlgorithm(); }
		@Override public String getFormat() { return null; }
		@Override public byte[] getEncoded() { return null; }
	}

	/** The certificate of a stored pair: it gives the public key (its encoding is the key's). */
	public static final class PublicKeyCertificate extends Certificate {
		/**
		 * This is a plain Certificate, not the X509Certificate a device gives, so a cast to
		 * X509Certificate fails.
		 */
		private final PublicKey publicKey;

		PublicKeyCertificate(PublicKey publicKey) {
			super("X.509");
			this.publicKey = publicKey;
		}

		@Override public byte[] getEncoded() { return publicKey.getEncoded(); }
		@Override public void verify(PublicKey key) { throw new UnsupportedOperationException("not signed"); }
		@Override public void verify(PublicKey key, String sigProvider) { throw new UnsupportedOperationException("not signed"); }
		@Override public String toString() { return "certificate of an RSA key in the key store"; }
		@Override public PublicKey getPublicKey() { return publicKey; }
	}

	/**
	 * RSA/ECB/OAEPWithSHA-256AndMGF1Padding for the store's private keys; without parameters it uses the key
	 * store's defaults, MGF1 with SHA-1. Other keys are refused, so that another provider's cipher takes them.
	 */
	public static final class OaepSha256Cipher extends CipherSpi {

		private static final OAEPParameterSpec KEY_STORE_DEFAULTS =
				new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT);
		private Cipher cipher;

		@Override protected void engineSetMode(String mode) throws NoSuchAlgorithmException {
			if (!"ECB".equalsIgnoreCase(mode)) throw new NoSuchAlgorithmException(mode);
		}

		@Override protected void engineSetPadding(String padding) throws NoSuchPaddingException {
			if (!"OAEPWithSHA-256AndMGF1Padding".equalsIgnoreCase(padding)) throw new NoSuchPaddingException(padding);
		}

		@Override protected void engineInit(int opmode, Key key, SecureRandom random) throws InvalidKeyException {
			try {
				engineInit(opmode, key, (AlgorithmParameterSpec) null, random);
			} catch (InvalidAlgorithmParameterException e) {
				throw new InvalidKeyException(e);
			}
		}

		@Override protected void engineInit(int opmode, Key key, AlgorithmParameters params, SecureRandom random)
				throws InvalidKeyException, InvalidAlgorithmParameterException {
			try {
				engineInit(opmode, key, params == null ? null : params.getParameterSpec(OAEPParameterSpec.class), random);
			} catch (java.security.spec.InvalidParameterSpecException e) {
				throw new InvalidAlgorithmParameterException(e);
			}
		}

		@Override protected void engineInit(int opmode, Key key, AlgorithmParameterSpec params, SecureRandom random)
				throws InvalidKeyException, InvalidAlgorithmParameterException {
			if (!(key instanceof StoredPrivateKey)) {
				throw new InvalidKeyException("not a key of the key store");
			}
			try {
				cipher = Cipher.getInstance("RSA/ECB/OAEPPadding", "SunJCE");
			} catch (GeneralSecurityException e) {
				throw new InvalidKeyException(e);
			}
			cipher.init(opmode, ((StoredPrivateKey) key).key, params == null ? KEY_STORE_DEFAULTS : params, random);
		}

		@Override protected byte[] engineUpdate(byte[] input, int offset, int length) { return cipher.update(input, offset, length); }
		@Override protected int engineUpdate(byte[] input, int offset, int length, byte[] output, int outputOffset)
				throws javax.crypto.ShortBufferException {
			return cipher.update(input, offset, length, output, outputOffset);
		}
		@Override protected byte[] engineDoFinal(byte[] input, int offset, int length)
				throws javax.crypto.IllegalBlockSizeException, javax.crypto.BadPaddingException {
			return cipher.doFinal(input, offset, length);
		}
		@Override protected int engineDoFinal(byte[] input, int offset, int length, byte[] output, int outputOffset)
				throws javax.crypto.ShortBufferException, javax.crypto.IllegalBlockSizeException, javax.crypto.BadPaddingException {
			return cipher.doFinal(input, offset, length, output, outputOffset);
		}
		@Override protected int engineGetBlockSize() { return 0; }
		@Override protected int engineGetOutputSize(int inputLength) { return cipher.getOutputSize(inputLength); }
		@Override protected byte[] engineGetIV() { return null; }
		@Override protected AlgorithmParameters engineGetParameters() { return cipher == null ? null : cipher.getParameters(); }
	}
}
