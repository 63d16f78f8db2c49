/*
 * Pairs a video id with its title; toString gives the title, which list rows display and
 * favourites store.
 */
package com.sylelor.dirilisertugrul.yt;

public class Video {
    private String id;
    private String title;

    public Video(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return title;
    }
}
