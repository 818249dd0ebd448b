/*
 * Plain holder for one listed app's name, icon string and package name, filled by setters and read
 * by AdLocalAdapre when it binds and opens a row; unset fields stay null.
 */
package com.drametra.camchatmakenewfriends.ChatUtililities;

public class ModelLop {
String iName,iImg,ipackage;


    public void setAppName(String iName) {
        this.iName = iName;
    }
    public void setAppIcon(String iImg) {
        this.iImg = iImg;
    }
    public void setAlpackage(String ipackage) {
        this.ipackage = ipackage;
    }
    public String getAlpackage() {
        return ipackage;
    }
    public String getAppIcon()
    {
        return iImg;
    }
    public String getAppName()
    {
        return iName;
    }
}
