/*
 * Decides whether a server certificate chain is accepted. In release builds, `checkServerTrusted`
 * checks the leaf certificate's dates and validates the chain against the system trust store. If
 * the system store rejects the chain, it falls back to a key store built from certificate files in
 * assets. In release builds the leaf subject name must then match one of those asset certificates
 * or contain a fixed host fragment; outside release builds these checks are skipped. Both trust
 * managers are created on first use and kept on the instance.
 */
package com.midelia.base.utils;

import com.midelia.base.http.o.SslRuntimeException;
import com.midelia.componentbase.ServiceFactory;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.lib.base.utils.LogUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class CustomX509TrustManager implements X509TrustManager {
    // certificate files in assets whose subject names are accepted
    private String[] mCertificateArray = new String[]{"1b.pem", "2h.pem", "3o.pem","4ps.pem"};

    /**
     * Trust manager over the system CA store, created on first use in `checkChainTrusted`.
     */
    private X509TrustManager mDefaultTrustManager;

    /**
     * Trust manager over the asset certificates only, built just after the system store first
     * rejects a chain.
     */
    private X509TrustManager mCertificateTrustManager;

    @Override
    public void checkClientTrusted(final X509Certificate[] chain, String authType) throws CertificateException {

    }

    @Override
    public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
        if (x509Certificates == null) {
            throw new SslRuntimeException("Check Server x509Certificates is isnull");
        }
        if (x509Certificates.length <= 0) {
            throw new SslRuntimeException("Check Server x509Certificates is empty");
        }
        if (x509Certificates.length > 0) {
            // Index 0 is taken as the server's own certificate; the rest of the chain is only used
            // in chain validation.
            X509Certificate x509Certificate = x509Certificates[0];
            if (ServiceFactory.getInstance().getAppConfigService().isRelease()) {
                // Throws if the current time is outside the certificate's validity period.
                x509Certificate.checkValidity();
                checkChainTrusted(x509Certificates, s);
            }
            // The subject name string is compared exactly against each asset certificate's subject
            // in `isVerify`.
            String dns = x509Certificate.getSubjectDN().getName();
            if (!isVerify(dns))
                throw new SslRuntimeException("证书异常");
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }

    /**
     * Synchronized so concurrent handshakes create each cached manager once. If the asset-backed
     * manager also rejects the chain, its exception propagates to the caller.
     */
    private synchronized void checkChainTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        try {
            if (mDefaultTrustManager == null)
                mDefaultTrustManager = createTrustManager(null);
            mDefaultTrustManager.checkServerTrusted(chain, authType);
        } catch (CertificateException e) {
            if (mCertificateTrustManager == null)
                mCertificateTrustManager = createTrustManager(loadCertificates());
            mCertificateTrustManager.checkServerTrusted(chain, authType);
        }
    }

    /**
     * A null key store makes the factory use the system default CA store; the first X509 manager
     * it offers is returned.
     */
    private static X509TrustManager createTrustManager(KeyStore keyStore) throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init(keyStore);
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager)
                    return (X509TrustManager) trustManager;
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        throw new CertificateException("No X509TrustManager available");
    }

    /**
     * Starts from an empty store and adds each asset under its file name as alias; a file that
     * cannot be read or parsed is logged and skipped, so the store may hold fewer entries.
     */
    private KeyStore loadCertificates() throws CertificateException {
        KeyStore keyStore;
        CertificateFactory certificateFactory;
        try {
            keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);
            certificateFactory = CertificateFactory.getInstance("X.509");
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        } catch (IOException e) {
            throw new CertificateException(e);
        }
        for (String certificat : mCertificateArray) {
            InputStream in = null;
            try {
                in = new BufferedInputStream(ApplicationUtils.getApplication().getResources().getAssets().open(certificat));
                keyStore.setCertificateEntry(certificat, certificateFactory.generateCertificate(in));
            } catch (IOException e) {
                LogUtils.e(e);
            } catch (GeneralSecurityException e) {
                LogUtils.e(e);
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        LogUtils.e(e);
                    }
                }
            }
        }
        return keyStore;
    }


    /**
     * Parses one asset certificate again on each call and returns its subject name, or null on any
     * failure.
     */
    private String getDns(String certificat) {
        String dns = null;
        InputStream in = null;
        try {
            in = new BufferedInputStream(ApplicationUtils.getApplication().getResources().getAssets().open(certificat));
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            X509Certificate cert = (X509Certificate) certificateFactory.generateCertificate(in);
            dns = cert.getSubjectDN().getName();
        } catch (IOException e) {
            LogUtils.e(e);
        } catch (CertificateException e) {
            LogUtils.e(e);
        } catch (Throwable e) {
            LogUtils.e(e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    LogUtils.e(e);
                }
            }
        }
        LogUtils.e("dns==" + dns);
        return dns;
    }


    /**
     * In release builds, an exact match with any asset subject passes; otherwise `filterDns`
     * decides. A null from `getDns` never matches. Every other build passes.
     */
    public boolean isVerify(String dns) {
        if (ServiceFactory.getInstance().getAppConfigService().isRelease()) {
            boolean isVerify = false;
            for (String certificat : mCertificateArray) {
                if (dns.equals(getDns(certificat))) {
                    isVerify = true;
                    break;
                }
            }
            if (!isVerify)
                isVerify = filterDns(dns);
            return isVerify;
        } else {
            return true;
        }
    }

    /**
     * Substring test over the whole subject name string, so the fragment matches in any of its
     * attributes.
     */
    private boolean filterDns(String dns) {
        String[] filters = new String[]{
                "oss-cn-shenzhen.aliyuncs.com",
        };
        for (String filter : filters) {
            if (dns.contains(filter))
                return true;
        }
        return false;
    }
}
