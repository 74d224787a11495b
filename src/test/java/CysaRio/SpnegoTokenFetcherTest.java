/*
 * Starts an in-process Kerby KDC, creates a user and a service principal, fetches a token for that
 * service and checks its leading bytes.
 */
package CysaRio;

import java.io.File;
import java.nio.ByteBuffer;
import org.apache.kerby.kerberos.kerb.server.SimpleKdcServer;

public class SpnegoTokenFetcherTest
{
	public void testFetchSpnegoToken() throws Exception
	{
		SimpleKdcServer kdc = new SimpleKdcServer();
		kdc.setWorkDir(new File("target"));
		kdc.setKdcUdpPort(88);
		kdc.init();
		kdc.start();
		kdc.createPrincipal("alice", "secret");
		kdc.createPrincipal("HTTP/localhost");
		byte[] token = SpnegoTokenFetcher.fetchSpnegoToken("alice", "secret", "example.com", null, "localhost",
			"HTTP/localhost", null, true, null);
		// Expects the 0x60 GSS-API framing tag, then the eight bytes read from offset 4: OID tag
		// 0x06, length 6, and the SPNEGO OID 1.3.6.1.5.5.2.
		assert token[0] == 0x60 && ByteBuffer.wrap(token).getLong(4) == 0x06062b0601050502L;
	}
}
