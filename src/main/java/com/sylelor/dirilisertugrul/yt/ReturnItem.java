package com.sylelor.dirilisertugrul.yt;

import java.util.ArrayList;

public class ReturnItem {
    private ArrayList<Video> list;
    private String pagetoken;
    /**
     * Stores both references as given; either may be null and neither is copied.
     */
    public ReturnItem(ArrayList<Video> ar, String s){
        list=ar;
        pagetoken=s;
    }
    public String getPageToken(){
        return pagetoken;
    }
    public ArrayList<Video> getList(){
        return list;
    }
}
