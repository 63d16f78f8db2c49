/*
 * Wraps a byte array, storing the given reference without copying.
 */
package com.sylelor.dirilisertugrul.media;

public class AudioData 
{
	public  byte[] bytes;
	
	public AudioData(byte[] bytes)
	{
		this.bytes = bytes;
	}
	
	
}
