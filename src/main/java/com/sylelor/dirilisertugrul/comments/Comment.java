package com.sylelor.dirilisertugrul.comments;

/**
 * Plain holder; fields start at zero or null and nothing here checks them.
 */
public class Comment {
    public int id;

    public  int parentId;
    public String username;
    public String profileUrl;
    public String text;
    // Number of lines the comment consumes
    public int linesCount;
}
