package com.seldafen.gergeh.bean;

import java.io.Serializable;

/**
 * One drawing: its title, its cover (a file name in fold) and its assets folder of steps.
 */
public class ImageItem implements Serializable {

    private String title;
    private String image;
    private String fold;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getFold() {
        return fold;
    }

    public void setFold(String fold) {
        this.fold = fold;
    }
}
