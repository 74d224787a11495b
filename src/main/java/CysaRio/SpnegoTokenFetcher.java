/*
 * Produces a SPNEGO authentication token for the caller. fetchSpnegoToken builds an instance,
 * attaches the caller's debug buffer and hands the instance to the base class's initContext. It
 * then reads back the token that arrived through setInputToken. Debug messages are written into
 * the shared buffer as the context is set up.
 */
package CysaRio;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.Oid;

class SpnegoTokenFetcher extends GssAuthenticatorBase
{
	private static Oid	spnegoOid;
	private byte[]		token;
	private StringBuffer	debugLog;


	static
	{
		// Stays null if the OID string is rejected, so getMechanism then returns null.
		try
		{
			spnegoOid = new Oid("1.3.6.1.5.5.2");	// SPNEGO
		}
		catch (GSSException ignore)
		{
		}
	}


	public SpnegoTokenFetcher()
	{
		this.token = null;
		this.debugLog = null;
	}


	@Override
	public Oid getMechanism()
	{
		return spnegoOid;
	}


	@Override
	public Oid getNameType()
	{
		return null;
	}


	@Override
	public byte[] setInputToken(byte[] inToken)
	{
		// Stores a copy, so a later call replaces any earlier token and fetchSpnegoToken returns
		// the last one received.
		this.token = ByteUtils.copyBytes(inToken);
		return null;
	}


	@Override
	public void logDebug(String s)
	{
		// A null buffer turns logging off; otherwise each message becomes one CRLF-terminated
		// line.
		if (this.debugLog != null)
			this.debugLog.append(s).append("\r\n");
	}


	public static byte[] fetchSpnegoToken(String username, String password, String domain,
		String realm, String kdc, String authSpn, String clientSpn, boolean sign, StringBuffer debugLog)
	{
		SpnegoTokenFetcher authenticator = new SpnegoTokenFetcher();
		authenticator.debugLog = debugLog;
		GssAuthenticatorBase.initContext(authenticator, username, password, domain, realm, kdc, authSpn, clientSpn, sign);
		// If initContext leaves no token or an empty one, an AuthException is thrown instead of
		// returning an empty array.
		if (authenticator.token == null || authenticator.token.length <= 0)
			throw new AuthException(0, "Cannot get SPNEGO/Kerberos authentication token.");
		return authenticator.token;
	}
}
