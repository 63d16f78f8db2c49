/*
 * Holds a byte array; the constructor stores the caller's reference.
 */
package com.sylelor.pepee.media;

public class FFTData {	
	
	public  byte[] bytes;
	
	public FFTData(byte[] bytes)
	{
		this.bytes = bytes;
	}
	
}
