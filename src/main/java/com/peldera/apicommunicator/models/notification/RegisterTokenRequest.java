/*
 * Collects four strings, dev_id, reg_id, name and platform, into one request object.
 */
package com.peldera.apicommunicator.models.notification;

public class RegisterTokenRequest {
    public String dev_id;
    public String reg_id;
    public String name;
    public String platform;

    /**
     * This is the only constructor, so every field starts null and has to be filled through the
     * setters or the public fields.
     */
    public RegisterTokenRequest() {
    }

    public String getDev_id() {
        return dev_id;
    }

    public String getName() {
        return name;
    }

    public String getPlatform() {
        return platform;
    }

    public String getReg_id() {
        return reg_id;
    }

    public void setDev_id(String dev_id) {
        this.dev_id = dev_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setReg_id(String reg_id) {
        this.reg_id = reg_id;
    }

    @Override
    public String toString() {
        // Prints all four fields in single quotes, including reg_id, and shows a null as 'null'.
        return "RegisterTokenRequest{" +
                "dev_id='" + dev_id + '\'' +
                ", reg_id='" + reg_id + '\'' +
                ", name='" + name + '\'' +
                ", platform='" + platform + '\'' +
                '}';
    }
}
