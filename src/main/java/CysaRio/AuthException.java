/*
 * Unchecked exception whose message is handed to RuntimeException.
 */
package CysaRio;

class AuthException extends RuntimeException
{
	public AuthException(int code, String message)
	{
		super(message);
	}
}
