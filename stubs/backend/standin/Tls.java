// Stand-in back end for the tests and the start command (not the airline's server): the TLS material of its
// HTTPS listener, for the hosts that the code names in full. A run maps those hosts to 127.0.0.1 with the
// JVM's hosts file (-Djdk.net.hosts.file=stubs/backend/standin/hosts) and trusts the stand-in's self-signed
// certificate with -Djavax.net.ssl.trustStore=<file> -Djavax.net.ssl.trustStorePassword=standin. The key pair
// is made once with the JDK's keytool in standin.keyDir (default target/standin); the trust store is written
// to the file the run names (or to standin.keyDir, and then named for this JVM).
package standin;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;

final class Tls {

    /** The hosts the code calls by full URL; each is answered by the stand-in when the run maps it here. */
    static final String[] NAMED_HOSTS = {"api.airline.example", "inventory.example", "extreme-ip-lookup.com"};

    static final String PASSWORD = "standin";
    private static final String ALIAS = "standin";

    private Tls() {
    }

    static SSLContext serverContext() throws Exception {
        File directory = new File(System.getProperty("standin.keyDir", "target/standin"));
        File keyFile = new File(directory, "standin-key.p12");
        if (!keyFile.isFile()) {
            makeKeyPair(directory, keyFile);
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyFile)) {
            keys.load(in, PASSWORD.toCharArray());
        }
        writeTrustStore(keys.getCertificate(ALIAS), directory);

        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);
        // One engine made now sets up the provider's TLS tables with the security providers of this moment: the
        // JDK's, when a test starts the stand-in before Robolectric puts Conscrypt first (in @BeforeClass), which
        // would fail on them later, at the first handshake.
        context.createSSLEngine();
        return context;
    }

    private static void makeKeyPair(File directory, File keyFile) throws IOException, InterruptedException {
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        StringBuilder names = new StringBuilder("SAN=ip:127.0.0.1");
        for (String host : NAMED_HOSTS) {
            names.append(",dns:").append(host);
        }
        String keytool = new File(System.getProperty("java.home"), "bin/keytool").getPath();
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", ALIAS, "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "3650", "-dname", "CN=stand-in back end", "-ext", names.toString(),
                "-storetype", "PKCS12", "-keystore", keyFile.getPath(), "-storepass", PASSWORD, "-keypass", PASSWORD)
                .redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes());
        if (process.waitFor() != 0) {
            throw new IOException("keytool failed: " + output);
        }
    }

    /** The stand-in's certificate as the only trusted one, where the run's javax.net.ssl.trustStore names. */
    private static void writeTrustStore(Certificate certificate, File directory) throws Exception {
        String named = System.getProperty("javax.net.ssl.trustStore");
        File trustFile = named != null ? new File(named) : new File(directory, "standin-trust.p12");
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry(ALIAS, certificate);
        File parent = trustFile.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(trustFile)) {
            trust.store(out, PASSWORD.toCharArray());
        }
        if (named == null) {
            System.setProperty("javax.net.ssl.trustStore", trustFile.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        }
    }
}
