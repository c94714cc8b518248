/*
 * Holds the texts used to build an invitation: a subject, a message body and a download link, all
 * read only.
 */
package com.galnevel.gemcity.Pojo.Response.Invite;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the referral info call (Customer/GetReferralInfo): the texts of an invitation.
 */
public class InviteResponse {
    @Expose
    @SerializedName("SubjectForInvite")
    private String subjectForInvite;
    @Expose
    @SerializedName("MessageForInvite")
    private String messageForInvite;
    /**
     * Kept as a plain string. Nothing here checks its format.
     */
    @Expose
    @SerializedName("DownloadLink")
    private String downloadLink;

    public String getSubjectForInvite() {
        return subjectForInvite;
    }

    public String getMessageForInvite() {
        return messageForInvite;
    }

    public String getDownloadLink() {
        return downloadLink;
    }
}
