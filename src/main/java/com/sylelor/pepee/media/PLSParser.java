/*
 * Reads a playlist over a URLConnection and keeps, from each line containing "http", the trimmed
 * text beginning there. Entry keys are ignored. The connection's URL is appended last on each
 * returning path, and the string overload returns only its input when the URL cannot be built or
 * opened.
 */
package com.sylelor.pepee.media;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.LinkedList;

public class PLSParser {
	
	public LinkedList<String> getRawUrl(String url)
	{
		LinkedList<String> murls = new LinkedList<String>();
		try {
			murls = getRawUrl(getConnection(url));
		} catch (MalformedURLException e1) {
			murls.add(url);
		} catch (IOException e1) {
			murls.add(url);
		}
		
		return murls;
	}
	
	
	/**
	 * getInputStream performs the actual connect, so an unreachable host ends in the outer
	 * IOException catch with only the connection URL.
	 */
	public LinkedList<String> getRawUrl(URLConnection conn)
	{
		LinkedList<String> murls = new LinkedList<String>();
		BufferedReader br;
		try {
			br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			
			 String line;
				try {
					 while((line = br.readLine()) != null){
					    String murl = parseLine(line);
					    if (murl != null && !murl.equals("")){
					    	murls.add(murl);
					    }
					    
					 }
				} catch (IOException e) {
					// stop reading; the connection url is still added below
				}
				br.close();
			 
		} catch (MalformedURLException e1) {
			// fall through: only the connection url is returned
		} catch (IOException e) {
			murls.add(conn.getURL().toString());
			return murls;
		}
	 
		 murls.add(conn.getURL().toString());
		 
		return murls;
	}
	
	
	/**
	   * Returning the url entry of a line.
	   * On Empty or Comment line, ""
	   */
	  private String parseLine(String line){
	    if (line == null)
	      return null;
	 
	    line = line.trim();
	    if (line.indexOf("http") >= 0)
	      line = line.substring(line.indexOf("http"));
	    else
	      line = "";
	 
	    return line;
	  }
	 
	  private URLConnection getConnection(String url) throws MalformedURLException, IOException{
		    return new URL(url).openConnection();
	  }
}
