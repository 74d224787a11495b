/*
 * Gets a first GSS-API context token for a service by logging the client in to Kerberos with a
 * password, then creating the context under that login's Subject. Subclasses supply the mechanism
 * and name-type Oids, receive the token through setInputToken, and receive any failure as a debug
 * string. initContext catches every exception, so callers never see it thrown.
 */
package CysaRio;

import com.sun.security.auth.module.Krb5LoginModule;
import java.security.PrivilegedExceptionAction;
import java.util.Collections;
import javax.security.auth.Subject;
import javax.security.auth.callback.PasswordCallback;
import org.ietf.jgss.GSSContext;
import org.ietf.jgss.GSSManager;
import org.ietf.jgss.Oid;

abstract class GssAuthenticatorBase
{
	abstract Oid getMechanism();


	abstract Oid getNameType();


	abstract byte[] setInputToken(byte[] inToken);


	abstract void logDebug(String s);


	static void initContext(GssAuthenticatorBase authenticator, String username, String password, String domain,
		String realm, String kdc, String authSpn, String clientSpn, boolean sign)
	{
		// These are JVM-wide properties; with no realm, a domain of "example.com" gives
		// "EXAMPLE.COM".
		System.setProperty("java.security.krb5.realm", realm != null ? realm : domain.toUpperCase());
		System.setProperty("java.security.krb5.kdc", kdc);
		try
		{
			Subject subject = new Subject();
			Krb5LoginModule login = new Krb5LoginModule();
			// The handler answers only the first callback, casting it to PasswordCallback; the
			// principal is clientSpn when given, otherwise username.
			login.initialize(subject, callbacks -> ((PasswordCallback) callbacks[0]).setPassword(password.toCharArray()),
				Collections.emptyMap(), Collections.singletonMap("principal", clientSpn != null ? clientSpn : username));
			login.login();
			login.commit();
			Subject.doAs(subject, (PrivilegedExceptionAction<?>) () ->
			{
				GSSManager manager = GSSManager.getInstance();
				GSSContext context = manager.createContext(manager.createName(authSpn, authenticator.getNameType()),
					authenticator.getMechanism(), null, 0);
				context.requestInteg(sign);
				// An initiator's first call takes an empty input token.
				return authenticator.setInputToken(context.initSecContext(new byte[0], 0, 0));
			});
		}
		catch (Exception e)
		{
			authenticator.logDebug(e.toString());
		}
	}
}
