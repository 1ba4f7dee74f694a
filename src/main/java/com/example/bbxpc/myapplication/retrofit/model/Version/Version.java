/*
 * Response model for the version check: MyBaseModel plus four strings, each with a plain getter
 * and setter. VersionTask returns this class from returnClass(), so these field names are what its
 * reply is read into.
 */
package com.example.bbxpc.myapplication.retrofit.model.Version;

import com.example.bbxpc.myapplication.retrofit.MyBaseModel;
import com.obdalia.retrofit.Annotation.Description;

@Description("版本检测")
public class Version extends MyBaseModel {
    private String link;
    /**
     * minVersion and latestVersion are kept as the strings received; nothing here compares or
     * parses them.
     */
    private String minVersion;
    private String latestVersion;
    private String description;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getMinVersion() {
        return minVersion;
    }

    public void setMinVersion(String minVersion) {
        this.minVersion = minVersion;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
