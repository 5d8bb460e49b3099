/*
 * Holds a notice article and doubles as a LitePal model, so a whole list can be cached in the
 * local database. setCacheData replaces the cached set and getCacheData reads it back; the string
 * getters return "" for null fields.
 */
package com.talravia.scyscz.beans;

import java.io.Serializable;
import java.util.List;

import lombok.Setter;
import lombok.experimental.Accessors;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

@Setter
@Accessors(chain = true)
public class NoticeInfo extends LitePalSupport implements Serializable {

    private String InfoTitle;
    private String InfokeyWord;
    private String InfoType;
    private String InfoAuthor;
    private String InfoOrigin;
    private String InfoIntrol;
    private String InfoContent;
    private String InfoImage;
    private String InfoDate;
    private String UserId;
    private String InfoTypeName;
    private String Id;

    /**
     * Deletes every stored NoticeInfo row before saving the new list, so the cache holds only the
     * latest list; an empty list leaves the table empty, and saving before deleting would wipe the
     * new rows too.
     */
    public static void setCacheData(List<NoticeInfo> list) {
        LitePal.deleteAll(NoticeInfo.class);
        LitePal.saveAll(list);
    }

    /**
     * Returns all cached rows as LitePal finds them, with no filter or sort applied.
     */
    public static List<NoticeInfo> getCacheData() {
        return LitePal.findAll(NoticeInfo.class);
    }


    public String getInfoTitle() {
        return (InfoTitle == null) ? "" : InfoTitle;
    }

    public String getInfokeyWord() {
        return (InfokeyWord == null) ? "" : InfokeyWord;
    }

    public String getInfoType() {
        return (InfoType == null) ? "" : InfoType;
    }

    public String getInfoAuthor() {
        return (InfoAuthor == null) ? "" : InfoAuthor;
    }

    public String getInfoOrigin() {
        return (InfoOrigin == null) ? "" : InfoOrigin;
    }

    public String getInfoIntrol() {
        return (InfoIntrol == null) ? "" : InfoIntrol;
    }

    public String getInfoContent() {
        return (InfoContent == null) ? "" : InfoContent;
    }

    public String getInfoImage() {
        return (InfoImage == null) ? "" : InfoImage;
    }

    public String getInfoDate() {
        return (InfoDate == null) ? "" : InfoDate;
    }

    public String getUserId() {
        return (UserId == null) ? "" : UserId;
    }

    public String getInfoTypeName() {
        return (InfoTypeName == null) ? "" : InfoTypeName;
    }

    public String getId() {
        return (Id == null) ? "" : Id;
    }
}
