/*
 * Creates the TLS socket factory and trust manager that ApiClient hands to OkHttp. ApiClient
 * passes one bundled certificate and no key store, so only the trust side is built there. Bundled
 * certificates are loaded into an in-memory key store and wrapped in ChainTrustManager, which
 * tries the system trust first and the bundled certificates second. If the certificates cannot be
 * read, trust falls back to the system's own. Client keys come from a BKS store only when a stream
 * and a password are both supplied.
 */
package com.dormera.teacher.api;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslHelper {

    /**
     * Carries the two values that OkHttp's sslSocketFactory overload needs; both are set only on a
     * successful return.
     */
    public static class SslConfig {
        public SSLSocketFactory socketFactory;
        public X509TrustManager trustManager;
    }

    /**
     * Builds a TLS socket factory. Trust streams are parsed as X.509 certificates. A client key is
     * loaded only when both keyStoreStream and password are given. Setup exceptions are rethrown
     * as AssertionError.
     */
    public static SslConfig getSslSocketFactory(InputStream[] trustStreams,
                                                InputStream keyStoreStream, String password) {
        SslConfig sslConfig = new SslConfig();
        try {
            TrustManager[] trustManagers = loadTrustManagers(trustStreams);
            KeyManager[] keyManagers = loadKeyManagers(keyStoreStream, password);
            X509TrustManager trustManager;
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null here means the bundled certificates failed to load or none were given.
            if (trustManagers != null) {
                // Wraps the bundled manager so publicly issued certificates still validate
                // alongside the bundled one.
                trustManager = new ChainTrustManager(findX509TrustManager(trustManagers));
            } else {
                // 证书加载失败时使用系统默认的证书校验
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init((KeyStore) null);
                trustManager = findX509TrustManager(tmf.getTrustManagers());
            }
            // A null key manager array leaves the handshake without a client certificate, and a
            // null random source lets the context choose its default.
            sslContext.init(keyManagers, new TrustManager[]{trustManager}, null);
            SSLSocketFactory socketFactory = sslContext.getSocketFactory();
            sslConfig.socketFactory = socketFactory;
            sslConfig.trustManager = trustManager;
            return sslConfig;
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        } catch (KeyManagementException e) {
            throw new AssertionError(e);
        } catch (KeyStoreException e) {
            throw new AssertionError(e);
        }
    }

    // 创建TrustManager并返回，TrustManager管理中创造了信任的服务器端证书KeyStore。
    private static TrustManager[] loadTrustManagers(InputStream... trustStreams) {
        // A null or empty array returns null, which the caller treats as using system trust.
        if (trustStreams != null && trustStreams.length > 0) {
            try {
                // 初始化密钥KeyStore
                CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                keyStore.load(null);
                // Aliases are the stream positions, so two streams are stored as 0 and 1, and
                // every certificate is trusted equally.
                int index = 0;
                for (InputStream trustStream : trustStreams) {
                    //通过本地資源将证书给KeyStore
                    keyStore.setCertificateEntry(Integer.toString(index++),
                            certificateFactory.generateCertificate(trustStream));
                }

                TrustManagerFactory tmf = TrustManagerFactory.getInstance(
                        TrustManagerFactory.getDefaultAlgorithm());
                tmf.init(keyStore);
                return tmf.getTrustManagers();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (CertificateException e) {
                e.printStackTrace();
            } catch (KeyStoreException e) {
                e.printStackTrace();
            } catch (Exception e) {
                // Any failure, including one certificate that does not parse, is printed and ends
                // in null, so none of the bundled certificates is used.
                e.printStackTrace();
            } finally {
                // Runs on success and failure alike, so close is attempted on every non-null
                // stream and the caller cannot read them again.
                for (InputStream trustStream : trustStreams) {
                    if (trustStream != null) {
                        try {
                            trustStream.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        }
        // Reached both when no streams were given and after any caught failure above.
        return null;
    }


    /**
     * Needs both a stream and a password, otherwise it returns null. A load error is rethrown as
     * AssertionError, as a client certificate that was asked for must not be dropped silently.
     */
    private static KeyManager[] loadKeyManagers(InputStream inputStream, String password) {
        if (inputStream != null && password != null) {
            try {
                // Only the BKS format is accepted; a store in another format fails to load and
                // raises AssertionError.
                KeyStore keyStore = KeyStore.getInstance("BKS");
                keyStore.load(inputStream, password.toCharArray());
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory
                        .getDefaultAlgorithm());
                kmf.init(keyStore, password.toCharArray());
                return kmf.getKeyManagers();
            } catch (KeyStoreException e) {
                throw new AssertionError(e);
            } catch (NoSuchAlgorithmException e) {
                throw new AssertionError(e);
            } catch (UnrecoverableKeyException e) {
                throw new AssertionError(e);
            } catch (CertificateException e) {
                throw new AssertionError(e);
            } catch (IOException e) {
                throw new AssertionError(e);
            } catch (Exception e) {
                throw new AssertionError(e);
            } finally {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }
        return null;
    }

    /**
     * Returns the first X509TrustManager in the array, or null when none is present.
     */
    private static X509TrustManager findX509TrustManager(TrustManager[] trustManagers) {
        for (TrustManager tm : trustManagers) {
            if (tm instanceof X509TrustManager) {
                return (X509TrustManager) tm;
            }
        }
        return null;
    }


    /**
     * Accepts a server chain when either the system trust store or the bundled certificates accept
     * it.
     */
    private static class ChainTrustManager implements X509TrustManager {

        private X509TrustManager delegateTrustManager;

        private X509TrustManager systemTrustManager;

        /**
         * The system manager is built here from the platform default store; a failure surfaces
         * through getSslSocketFactory as AssertionError.
         */
        public ChainTrustManager(X509TrustManager delegateTrustManager) throws NoSuchAlgorithmException, KeyStoreException {
            final TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            TrustManager[] trustManagers = tmf.getTrustManagers();
            this.systemTrustManager = findX509TrustManager(trustManagers);
            this.delegateTrustManager = delegateTrustManager;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            try {
                // Order matters: the bundled check runs only after the system check fails, and if
                // it fails too, its exception is the one reported.
                systemTrustManager.checkServerTrusted(chain, authType);
            } catch (CertificateException e) {
                delegateTrustManager.checkServerTrusted(chain, authType);
            }
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }
}
