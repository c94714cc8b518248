/*
 * Holds the picture upload reply: the image reference from ProfileImage and an error text. Each is
 * null when its key is missing from the JSON.
 */
package com.galnevel.gemcity.Pojo.Response.Profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of uploading a profile picture.
 */
public class UploadPicResponse {
    @Expose
    @SerializedName("ProfileImage")
    private String profileImage;
    @Expose
    @SerializedName("ErrorMessage")
    private String errorMessage;

    public String getProfileImage() {
        return profileImage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
