/*
 * Stand-in for the company back end (stubs/server), written for this project: the server side of
 * the NTLM handshake that the gateway asks for.
 */
package com.torvirel.server;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import jcifs.ntlmssp.Type1Message;
import jcifs.ntlmssp.Type2Message;
import jcifs.ntlmssp.Type3Message;
import jcifs.smb.NtlmPasswordAuthentication;
import jcifs.util.Base64;

/**
 * NTLM over HTTP, server side, with jcifs. One call takes up to three requests:
 * <pre>
 *   no Authorization header            -> 401, WWW-Authenticate: NTLM
 *   Authorization: NTLM &lt;Type 1&gt;   -> 401, WWW-Authenticate: NTLM &lt;Type 2&gt; (fresh challenge)
 *   Authorization: NTLM &lt;Type 3&gt;   -> user and NT response checked against the stored password:
 *                                         right: go on; wrong: 401, WWW-Authenticate: NTLM
 * </pre>
 * A challenge is not tied to a connection (a client may open a new one per step): a Type 3 is
 * checked against every challenge issued in the last two minutes, and the one it matches is used
 * up. NTLMv2, NTLMv1 and the NTLM2 session response are accepted.
 */
final class NtlmServerAuth {

    /** What to do with one request. */
    static final class Result {
        /** The authenticated user (as the Type 3 names it), or null: then answer 401. */
        final String user;
        /** The WWW-Authenticate value to send with the 401 (null when authenticated). */
        final String wwwAuthenticate;

        private Result(String user, String wwwAuthenticate) {
            this.user = user;
            this.wwwAuthenticate = wwwAuthenticate;
        }

        boolean authenticated() {
            return user != null;
        }
    }

    private static final long CHALLENGE_TTL_MS = 120000;
    private static final Result ASK_FOR_NTLM = new Result(null, "NTLM");

    private final SecureRandom random = new SecureRandom();
    /** Outstanding challenges (hex) and when they were issued, oldest first. */
    private final Map<String, Long> pending = new LinkedHashMap<String, Long>();
    /** User name to stored password; null for an unknown user. */
    private final Function<String, String> passwords;

    NtlmServerAuth(Function<String, String> passwords) {
        this.passwords = passwords;
    }

    /** @param authorization the request's Authorization header, or null */
    synchronized Result handle(String authorization) {
        if (authorization == null || !authorization.regionMatches(true, 0, "NTLM ", 0, 5)) {
            return ASK_FOR_NTLM;
        }
        try {
            byte[] msg = Base64.decode(authorization.substring(5).trim());
            int type = msg.length >= 12 ? (msg[8] & 0xff) : -1;
            if (type == 1) {
                Type1Message type1 = new Type1Message(msg);
                byte[] challenge = new byte[8];
                random.nextBytes(challenge);
                expire();
                pending.put(hex(challenge), System.currentTimeMillis());
                Type2Message type2 = new Type2Message(type1, challenge, null);
                return new Result(null, "NTLM " + Base64.encode(type2.toByteArray()));
            }
            if (type == 3) {
                Type3Message type3 = new Type3Message(msg);
                String user = type3.getUser();
                String password = user == null ? null : passwords.apply(user);
                if (password != null) {
                    expire();
                    for (Iterator<String> it = pending.keySet().iterator(); it.hasNext(); ) {
                        if (verify(type3, unhex(it.next()), password)) {
                            it.remove();
                            return new Result(user, null);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // a malformed message is answered like a wrong one
        }
        return ASK_FOR_NTLM;
    }

    /** True when the Type 3's NT response was computed from {@code password} over {@code challenge}. */
    static boolean verify(Type3Message type3, byte[] challenge, String password) throws Exception {
        byte[] nt = type3.getNTResponse();
        if (nt == null) {
            return false;
        }
        if (nt.length == 24) {
            // NTLMv1
            if (MessageDigest.isEqual(nt, NtlmPasswordAuthentication.getNTLMResponse(password, challenge))) {
                return true;
            }
            // NTLM2 session response: the client challenge is the first 8 bytes of the LM response
            byte[] lm = type3.getLMResponse();
            if (lm != null && lm.length == 24) {
                byte[] expected = NtlmPasswordAuthentication.getNTLM2Response(
                        NtlmPasswordAuthentication.nTOWFv1(password), challenge, Arrays.copyOf(lm, 8));
                return MessageDigest.isEqual(nt, expected);
            }
            return false;
        }
        if (nt.length > 24) {
            // NTLMv2: nt = HMAC-MD5(NTOWFv2, server challenge || blob) || blob
            String domain = type3.getDomain() == null ? "" : type3.getDomain();
            byte[] key = NtlmPasswordAuthentication.nTOWFv2(domain, type3.getUser(), password);
            Mac mac = Mac.getInstance("HmacMD5");
            mac.init(new SecretKeySpec(key, "HmacMD5"));
            mac.update(challenge);
            mac.update(nt, 16, nt.length - 16);
            return MessageDigest.isEqual(mac.doFinal(), Arrays.copyOf(nt, 16));
        }
        return false;
    }

    private void expire() {
        long now = System.currentTimeMillis();
        for (Iterator<Long> it = pending.values().iterator(); it.hasNext(); ) {
            if (now - it.next() > CHALLENGE_TTL_MS) {
                it.remove();
            }
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    private static byte[] unhex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }
}
