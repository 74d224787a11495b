/*
 * Returns a copy of the array made with clone, so writes to the copy leave the input unchanged.
 */
package CysaRio;

class ByteUtils
{
	public static byte[] copyBytes(byte[] bytes)
	{
		return bytes.clone();
	}
}
