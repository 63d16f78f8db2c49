/*
 * Pairs a list of Video objects with a page token; both are stored and returned as given.
 */
package com.sylelor.dirilisertugrul.yt;

import java.util.ArrayList;

public class ReturnItem {
    private ArrayList<Video> list;
    private String pageToken;
    public ReturnItem(ArrayList<Video> list, String pageToken){
        this.list=list;
        this.pageToken=pageToken;
    }
    public String getPageToken(){
        return pageToken;
    }
    public ArrayList<Video> getList(){
        return list;
    }
}
