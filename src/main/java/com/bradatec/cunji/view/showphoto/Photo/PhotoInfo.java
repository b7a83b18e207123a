package com.bradatec.cunji.view.showphoto.Photo;

/**
 * One picture for MultiPhotoDialog.
 */
public class PhotoInfo {
    public String url;
}
