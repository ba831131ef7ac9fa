/*
 * Keeps the app settings in one shared object filled by load from a Properties source.
 * MainActivity loads it from an asset before the home screen opens, and the tests reload it to
 * drive the version check, slides and shopping link.
 */
package app.data.common;

import java.util.Properties;

/**
 * The reseller's app settings: version, notices, slides and shopping link. One instance serves the
 * whole app; a setting that is not given is null.
 */
public class AppConfig {
    private static final AppConfig instance = new AppConfig();
    private String app_version, app_runningnotice, noticetext, app_shoppinglink;
    private String app_slideone, app_slidetwo, app_slidethree, app_slidefour, app_slidefive;
    private boolean istoshow;

    public static AppConfig getInstance() {
        return instance;
    }

    /**
     * Overwrites all fields on each call, so loading a Properties with only app_version, as the
     * tests do, leaves every other setting null and istoshow false.
     */
    public void load(Properties config) {
        app_version = config.getProperty("app_version");
        app_runningnotice = config.getProperty("app_runningnotice");
        noticetext = config.getProperty("noticetext");
        // Boolean.parseBoolean gives true only for "true" in any case; a missing key (null) or any
        // other text gives false.
        istoshow = Boolean.parseBoolean(config.getProperty("istoshow"));
        app_slideone = config.getProperty("app_slideone");
        app_slidetwo = config.getProperty("app_slidetwo");
        app_slidethree = config.getProperty("app_slidethree");
        app_slidefour = config.getProperty("app_slidefour");
        app_slidefive = config.getProperty("app_slidefive");
        app_shoppinglink = config.getProperty("app_shoppinglink");
    }

    public String getApp_version() {
        return app_version;
    }

    public String getApp_runningnotice() {
        return app_runningnotice;
    }

    public String getNoticetext() {
        return noticetext;
    }

    public boolean isIstoshow() {
        return istoshow;
    }

    /**
     * The next load overwrites whatever is set here.
     */
    public void setIstoshow(boolean istoshow) {
        this.istoshow = istoshow;
    }

    public String getApp_slideone() {
        return app_slideone;
    }

    public String getApp_slidetwo() {
        return app_slidetwo;
    }

    public String getApp_slidethree() {
        return app_slidethree;
    }

    public String getApp_slidefour() {
        return app_slidefour;
    }

    public String getApp_slidefive() {
        return app_slidefive;
    }

    public String getApp_shoppinglink() {
        return app_shoppinglink;
    }
}
