/*
 * Carries app version details with non-null getters: an empty string for a missing Version, Url or
 * Description, and "0" for a missing ISAllUpload. All setters except setISAllUpload return this
 * for chaining.
 */
package com.talravia.scyscz.beans;

public class VersionInfo {
    private String Version;
    private String Url;
    private String Description;
    private String ISAllUpload;

    public String getVersion() {
        return Version==null?"":Version;
    }

    public VersionInfo setVersion(String version) {
        Version = version;
        return this;
    }

    public String getUrl() {
        return Url==null?"":Url;
    }

    public VersionInfo setUrl(String url) {
        Url = url;
        return this;
    }

    public String getDescription() {
        return Description==null?"":Description;
    }

    public VersionInfo setDescription(String description) {
        Description = description;
        return this;
    }

    public String getISAllUpload() {
        return ISAllUpload==null?"0":ISAllUpload;
    }

    /**
     * Returns void, so it cannot be chained like the other setters.
     */
    public void setISAllUpload(String ISAllUpload) {
        this.ISAllUpload = ISAllUpload;
    }
}
