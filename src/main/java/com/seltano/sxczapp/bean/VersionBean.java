package com.seltano.sxczapp.bean;

/**
 * Latest app version. Its result code comes under the key "state", 1 meaning success.
 */
public class VersionBean extends BaseBean {
    private int state;
    /**
     * Dotted version name, e.g. "1.2.0".
     */
    private String version;
    /**
     * APK URL, either absolute or relative to the server root.
     */
    private String file;
    private String description;
    /**
     * "Y" when the update is forced.
     */
    private String forcetype;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getForcetype() {
        return forcetype;
    }

    public void setForcetype(String forcetype) {
        this.forcetype = forcetype;
    }
}
