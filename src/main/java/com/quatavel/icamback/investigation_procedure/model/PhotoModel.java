/*
 * Holds one photo's path and whether it came from the server. If it did, the path is loaded as a
 * URL; if not, it is read as a local file.
 */
package com.quatavel.icamback.investigation_procedure.model;

public class PhotoModel {
    boolean isFromServer;
    String photoPath;


    public PhotoModel(String path, boolean isFromServer) {
        this.isFromServer = isFromServer;
        this.photoPath = path;
    }

    public boolean isFromServer() {
        return isFromServer;
    }

    public void setFromServer(boolean fromServer) {
        isFromServer = fromServer;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }
}
